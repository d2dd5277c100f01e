/*
 * Attaches a saved pregnancy record to every Animal when its capabilities are gathered, and also
 * attaches Fossil's mammal capability to six of this mod's mammal classes. The record holds a
 * progress count, an active flag and an optional species id. It is served through PREGNANCY_CAP by
 * a per-entity Provider and is written to and read back from NBT with the entity. The static
 * setSpecies and getSpecies helpers reach the species id through the capability.
 */
package com.raltavex.item;

import com.github.teamfossilsarcheology.fossil.forge.capabilities.mammal.MammalCapProvider;
import com.raltavex.entity.Andrewsarchus;
import com.raltavex.entity.BisonLatifrons;
import com.raltavex.entity.Cronopio;
import com.raltavex.entity.Leptictidium;
import com.raltavex.entity.Miracinonyx;
import com.raltavex.entity.Thylacine;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = "raltavex")
public final class ThylacinePregnancyCapability {

    public static final Capability<ThylacinePregnancy> PREGNANCY_CAP = CapabilityManager.get(new CapabilityToken<ThylacinePregnancy>() {});
    /**
     * Name under which the record is attached and saved; changing it means records saved under the
     * old name are no longer loaded.
     */
    private static final ResourceLocation KEY = new ResourceLocation("raltavex", "thylacine_pregnancy");

    /**
     * Stamps the species identifier onto the target's pregnancy capability.
     */
    public static void setSpecies(Animal animal, String speciesId) {
        // If the animal lacks the capability, the lambda never runs and the call does nothing.
        animal.getCapability(PREGNANCY_CAP).ifPresent(cap -> cap.speciesId = speciesId);
    }

    /**
     * @return the species identifier stamped on this animal's pregnancy capability, or
     *         null if none was stamped.
     */
    public static String getSpecies(Animal animal) {
        // Returns null both when no id was stamped and when the capability is absent.
        return animal.getCapability(PREGNANCY_CAP).map(cap -> cap.speciesId).orElse(null);
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Every Animal gets the pregnancy record, not only thylacines.
        if (event.getObject() instanceof Animal animal) {
            Provider provider = new Provider();
            // Invalidating the optional when the entity's capabilities are dropped stops holders
            // from keeping a stale backend.
            event.addListener(provider.optional::invalidate);
            event.addCapability(KEY, provider);
            // Attach Fossil's mammal capability to this mod's mammal species.
            if (animal instanceof Thylacine
                    || animal instanceof Andrewsarchus
                    || animal instanceof Leptictidium
                    || animal instanceof Cronopio
                    || animal instanceof BisonLatifrons
                    || animal instanceof Miracinonyx) {
                // Each matching entity gets its own mammal provider, invalidated along with the
                // entity like the pregnancy one.
                MammalCapProvider mammalProvider = new MammalCapProvider();
                event.addListener(mammalProvider::invalidate);
                event.addCapability(MammalCapProvider.IDENTIFIER, mammalProvider);
            }
        }
    }

    @AutoRegisterCapability
    public static class ThylacinePregnancy implements INBTSerializable<CompoundTag> {
        private int progress;
        private boolean active;
        private String speciesId;

        public int getProgress() { return progress; }
        /**
         * Setting progress is what marks the record active, even at 0; in this class, only clear()
         * and loading a tag with Active false turn it inactive.
         */
        public void setProgress(int progress) { this.progress = progress; this.active = true; }
        public boolean isPresent() { return active; }
        public void clear() { this.progress = 0; this.active = false; this.speciesId = null; }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag tag = new CompoundTag();
            tag.m_128405_("Progress", progress);
            tag.m_128379_("Active", active);
            // The Species key is written only for a non-null id, so a missing key on load restores
            // null.
            if (speciesId != null) tag.m_128359_("Species", speciesId);
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag tag) {
            // A tag missing Progress or Active reads back as 0 and false, the same state clear()
            // leaves.
            this.progress = tag.m_128451_("Progress");
            this.active = tag.m_128471_("Active");
            this.speciesId = tag.m_128441_("Species") ? tag.m_128461_("Species") : null;
        }
    }

    /**
     * One Provider per entity owns a single backend, answers only PREGNANCY_CAP, and saves that
     * backend's NBT.
     */
    private static class Provider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
        private final ThylacinePregnancy backend = new ThylacinePregnancy();
        /**
         * Created once per Provider so every lookup gets the same wrapper, which the attach
         * listener can invalidate.
         */
        private final LazyOptional<ThylacinePregnancy> optional = LazyOptional.of(() -> backend);

        @Override
        public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
            // Every other capability, including Fossil's mammal one, gets an empty optional here;
            // that one comes from its own provider.
            return cap == PREGNANCY_CAP ? optional.cast() : LazyOptional.empty();
        }

        @Override
        public CompoundTag serializeNBT() {
            return backend.serializeNBT();
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) {
            backend.deserializeNBT(nbt);
        }
    }
}
