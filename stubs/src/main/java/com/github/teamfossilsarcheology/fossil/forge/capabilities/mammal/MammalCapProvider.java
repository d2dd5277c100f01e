// Stand-in for Fossils and Archeology Revival's (Forge) MammalCapProvider: a mammal's pregnancy (the embryo it carries and its progress) as a saved capability.
package com.github.teamfossilsarcheology.fossil.forge.capabilities.mammal;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

public class MammalCapProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    public static final ResourceLocation IDENTIFIER = FossilMod.location("mammal");
    public static final Capability<MammalCap> MAMMAL_CAPABILITY = CapabilityManager.get(new CapabilityToken<MammalCap>() {});

    private final MammalCap backend = new MammalCap();
    private final LazyOptional<MammalCap> optional = LazyOptional.of(() -> backend);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == MAMMAL_CAPABILITY ? optional.cast() : LazyOptional.empty();
    }

    public void invalidate() {
        optional.invalidate();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("EmbryoProgress", backend.embryoProgress);
        if (backend.embryo != null) {
            tag.m_128359_("Embryo", backend.embryo.name());
        }
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        backend.embryoProgress = tag.m_128451_("EmbryoProgress");
        backend.embryo = tag.m_128441_("Embryo") ? PrehistoricEntityInfo.valueOf(tag.m_128461_("Embryo")) : null;
    }

    /** The embryo a mammal carries and how far along it is. */
    public static class MammalCap {
        private int embryoProgress;
        private PrehistoricEntityInfo embryo;

        public int getEmbryoProgress() {
            return embryoProgress;
        }

        public void setEmbryoProgress(int embryoProgress) {
            this.embryoProgress = embryoProgress;
        }

        public PrehistoricEntityInfo getEmbryo() {
            return embryo;
        }

        public void setEmbryo(PrehistoricEntityInfo embryo) {
            this.embryo = embryo;
        }
    }
}
