/*
 * Implements a syringe that implants a prehistoric mammal embryo into a supported animal and runs
 * the pregnancy to a birth on the server. Progress in ticks lives in the PREGNANCY_CAP capability
 * and is mirrored in a weak-keyed static cache. The item interaction starts it at 1, and the
 * living-tick handler adds one per tick and spawns the baby once it reaches the configured
 * duration. Progress is pushed to clients over a dedicated channel every 20 ticks, at implant and
 * birth, when a player starts tracking the animal, and when a Dinopedia is used on it. The client
 * handler writes it into the same capability.
 */
package com.raltavex.item;

import com.github.teamfossilsarcheology.fossil.capabilities.ModCapabilities;
import com.github.teamfossilsarcheology.fossil.config.FossilConfig;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.EntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.Andrewsarchus;
import com.raltavex.entity.BisonLatifrons;
import com.raltavex.entity.Cronopio;
import com.raltavex.entity.Discokeryx;
import com.raltavex.entity.Leptictidium;
import com.raltavex.entity.Miracinonyx;
import com.raltavex.entity.Paraceratherium;
import com.raltavex.entity.Thylacine;
import com.raltavex.entity.Tylocephalonyx;

import dev.architectury.networking.NetworkChannel;
import dev.architectury.networking.NetworkManager;
import dev.architectury.utils.Env;

import java.util.List;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "raltavex")
public class MammalSyringeItem extends Item {
    /**
     * Cache of progress per animal, used only by the non-client paths below: getProgress fills it
     * lazily from the capability, and setProgress and clearProgress keep it in step. Weak keys let
     * animals that are no longer referenced drop out without explicit removal.
     */
    private static final WeakHashMap<Animal, Integer> PREGNANCIES = new WeakHashMap<>();
    /**
     * Carries PregnancyProgressMessage from server to clients; registerPregnancyNetwork must have
     * run before anything is sent on it.
     */
    private static final NetworkChannel PREGNANCY_CHANNEL =
        NetworkChannel.create(new ResourceLocation("raltavex", "pregnancy_sync"));
    protected final Supplier<EntityType<? extends Prehistoric>> babyType;
    /**
     * Written into the capability on implant and later mapped to the baby's entity type by
     * birthType.
     */
    protected final String speciesId;
    /**
     * Translation key that names the embryo in progress messages when the capability holds no
     * species.
     */
    protected final String speciesKey;
    /**
     * Translation key of the single tooltip line this item adds.
     */
    protected final String tooltipKey;

    /**
     * The configured duration is floored at 1, so a zero or negative setting cannot produce an
     * empty pregnancy or a zero divisor in showProgress.
     */
    private static int pregnancyDuration() {
        return Math.max(1, FossilConfig.getInt("pregnancyDuration"));
    }

    public static void registerPregnancyNetwork() {
        PREGNANCY_CHANNEL.register(PregnancyProgressMessage.class, PregnancyProgressMessage::write,
            PregnancyProgressMessage::new, PregnancyProgressMessage::handle);
    }

    /**
     * Sends progress to every player tracking the animal and does nothing off the server; a
     * progress of 0 makes clients clear their copy.
     */
    private static void syncProgress(Animal animal, int progress) {
        if (animal.m_9236_() instanceof ServerLevel) {
            PacketDistributor.TRACKING_ENTITY.with(() -> animal).send(PREGNANCY_CHANNEL.toPacket(NetworkManager.s2c(),
                new PregnancyProgressMessage(animal.m_19879_(), progress)));
        }
    }

    /**
     * A player who starts tracking a pregnant animal misses the earlier broadcasts, so the current
     * value is sent to that player alone. This runs after other handlers of the event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (event.getEntity() instanceof ServerPlayer player && event.getTarget() instanceof Animal animal) {
            Integer progress = getProgress(animal);
            if (progress != null) {
                PREGNANCY_CHANNEL.sendToPlayer(player, new PregnancyProgressMessage(animal.m_19879_(), progress));
            }
        }
    }

    /**
     * Sends the current progress to a server player who uses a Dinopedia on a pregnant animal,
     * ahead of other handlers of the event; the interaction itself is not cancelled.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onDinopediaUse(PlayerInteractEvent.EntityInteract event) {
        if (event.getEntity() instanceof ServerPlayer player && event.getTarget() instanceof Animal animal
            && event.getItemStack().m_150930_(ModItems.DINOPEDIA.get())) {
            Integer progress = getProgress(animal);
            if (progress != null) {
                PREGNANCY_CHANNEL.sendToPlayer(player, new PregnancyProgressMessage(animal.m_19879_(), progress));
            }
        }
    }

    public MammalSyringeItem(Item.Properties properties, Supplier<EntityType<? extends Prehistoric>> babyType,
            String speciesId, String speciesKey, String tooltipKey) {
        super(properties);
        this.babyType = babyType;
        this.speciesId = speciesId;
        this.speciesKey = speciesKey;
        this.tooltipKey = tooltipKey;
    }

    /**
     * On the client this reads the capability that the channel handler fills; elsewhere it goes
     * through the cache. It returns null when no pregnancy is present.
     */
    public static Integer getPregnancyProgressForDinopedia(Animal animal) {
        if (animal.m_9236_().f_46443_) {
            return animal.getCapability(ThylacinePregnancyCapability.PREGNANCY_CAP)
                .filter(ThylacinePregnancyCapability.ThylacinePregnancy::isPresent)
                .map(ThylacinePregnancyCapability.ThylacinePregnancy::getProgress).orElse(null);
        }
        return getProgress(animal);
    }

    private static Integer getProgress(Animal animal) {
        // Cached progress first, falling back to the value stored in the capability.
        Integer cached = PREGNANCIES.get(animal);
        if (cached != null) return cached;
        Integer storedProgress = animal.getCapability(ThylacinePregnancyCapability.PREGNANCY_CAP)
            .filter(ThylacinePregnancyCapability.ThylacinePregnancy::isPresent)
            .map(ThylacinePregnancyCapability.ThylacinePregnancy::getProgress).orElse(null);
        // Only a present value is cached, so an animal with no pregnancy is looked up in the
        // capability again on every call.
        if (storedProgress != null) PREGNANCIES.put(animal, storedProgress);
        return storedProgress;
    }

    /**
     * Writes the capability and the cache together; if the animal lacks the capability, neither
     * changes and getProgress keeps returning null.
     */
    protected static void setProgress(Animal animal, int progress) {
        animal.getCapability(ThylacinePregnancyCapability.PREGNANCY_CAP).ifPresent(pregnancy -> {
            pregnancy.setProgress(progress);
            PREGNANCIES.put(animal, progress);
        });
    }

    /**
     * Drops the cache entry even when the capability is absent.
     */
    protected static void clearProgress(Animal animal) {
        animal.getCapability(ThylacinePregnancyCapability.PREGNANCY_CAP)
            .ifPresent(ThylacinePregnancyCapability.ThylacinePregnancy::clear);
        PREGNANCIES.remove(animal);
    }

    /**
     * Stops any pregnancy tracked by the Fossil capabilities so it does not run alongside this
     * one; stopPregnancy is called only when Fossil reports an embryo or some progress.
     */
    private static void clearFossilPregnancy(Animal animal) {
        if (ModCapabilities.getEmbryoProgress(animal) > 0 || ModCapabilities.hasEmbryo(animal)) {
            ModCapabilities.stopPregnancy(animal);
        }
    }

    /**
     * Accepts anything Fossil classifies as a mammal, plus nine listed species checked by class.
     */
    private static boolean isSupportedMammal(Animal animal) {
        return PrehistoricEntityInfo.isMammal(animal) || animal instanceof Thylacine
            || animal instanceof Andrewsarchus || animal instanceof Leptictidium || animal instanceof Cronopio
            || animal instanceof BisonLatifrons || animal instanceof Discokeryx || animal instanceof Tylocephalonyx
            || animal instanceof Miracinonyx || animal instanceof Paraceratherium;
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Non-animals, animals for which m_6162_ is true, and unsupported animals are passed on
        // untouched.
        if (!(target instanceof Animal animal) || animal.m_6162_() || !isSupportedMammal(animal))
            return InteractionResult.PASS;
        if (animal.m_9236_() instanceof ServerLevel level) {
            Integer progress = getProgress(animal);
            if (progress != null) {
                // A null stored species falls back to this syringe's own key; otherwise the key is
                // built from the stored id, so "cronopio" gives entity.raltavex.cronopio.
                String implantedSpecies = ThylacinePregnancyCapability.getSpecies(animal);
                Component embryoName = Component.m_237115_(implantedSpecies == null ? speciesKey : "entity.raltavex." + implantedSpecies);
                showProgress(player, animal, embryoName, progress);
                return InteractionResult.m_19078_(animal.m_9236_().f_46443_);
            }
            // A Fossil embryo is reported with Fossil's own progress value, and an embryo with no
            // EntityInfo shows the unknown name.
            if (ModCapabilities.hasEmbryo(animal)) {
                EntityInfo embryo = ModCapabilities.getEmbryo(animal);
                showProgress(player, animal,
                    embryo == null ? Component.m_237115_("entity.raltavex.unknown")
                        : embryo.displayName().get(),
                    ModCapabilities.getEmbryoProgress(animal));
                return InteractionResult.m_19078_(animal.m_9236_().f_46443_);
            }
            // Fossil progress without an embryo is left as it is and not overwritten.
            if (ModCapabilities.getEmbryoProgress(animal) > 0) return InteractionResult.PASS;
            // Implanting clears leftover Fossil state, stores this syringe's species and starts
            // progress at 1. That value is synced at once because tick syncs only fire on
            // multiples of 20.
            clearFossilPregnancy(animal);
            ThylacinePregnancyCapability.setSpecies(animal, speciesId);
            setProgress(animal, 1);
            syncProgress(animal, 1);
            // Seven particles spread over half the width and a third of the height, centred at 60%
            // of the animal's height.
            level.m_8767_(ParticleTypes.f_123762_, animal.m_20185_(),
                animal.m_20186_() + animal.m_20206_() * 0.6, animal.m_20189_(), 7, animal.m_20205_() / 2,
                animal.m_20206_() / 3, animal.m_20205_() / 2, 0.01);
            // One syringe is used up unless the player's ability flag f_35937_ is set.
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        }
        // Also reached on the client, where none of the server-side work above runs.
        return InteractionResult.m_19078_(animal.m_9236_().f_46443_);
    }

    /**
     * Progress is clamped to 0..total before use. With a duration of 6000 and progress 1500, this
     * gives 4500 ticks left (shown as 3m 45s), a total of 5m 00s, and 25 percent; an overdue value
     * shows 0m 00s left and 100.
     */
    protected static void showProgress(Player player, Animal animal, Component embryoName, int progress) {
        int total = Math.max(1, pregnancyDuration());
        int clamped = Math.min(Math.max(progress, 0), total);
        player.m_5661_(Component.m_237110_("message.raltavex.embryo_progress", embryoName,
            formatTime(total - clamped), formatTime(total), clamped * 100 / total), true);
    }

    /**
     * Counts whole seconds at 20 ticks per second: 1250 ticks is 62 s, formatted as 1m 02s.
     * Minutes are not capped, so 72000 ticks gives 60m 00s.
     */
    protected static String formatTime(int ticks) {
        int totalSeconds = ticks / 20;
        return (totalSeconds / 60) + "m " + String.format("%02d", totalSeconds % 60) + "s";
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        // Only server-side animals with a pregnancy go on; the Fossil state is then cleared on
        // every tick while this pregnancy runs.
        if (!(event.getEntity() instanceof Animal animal) || animal.m_9236_().f_46443_) return;
        Integer progress = getProgress(animal);
        if (progress == null) return;
        clearFossilPregnancy(animal);
        // At or past the duration, the species is read before clearProgress so the stored id is
        // captured before the capability is cleared. Clients are then told 0 and the baby is
        // spawned.
        if (progress >= pregnancyDuration()) {
            String species = ThylacinePregnancyCapability.getSpecies(animal);
            clearProgress(animal);
            syncProgress(animal, 0);
            giveBirth(animal, species);
        } else {
            // Otherwise one tick is added, and only multiples of 20 are broadcast. The step from
            // 19 to 20 sends and 20 to 21 does not, so clients can be up to 19 ticks behind.
            int nextProgress = progress + 1;
            setProgress(animal, nextProgress);
            if (nextProgress % 20 == 0) syncProgress(animal, nextProgress);
        }
    }

    /**
     * Spawns the newborn at the mother's position with a random yaw, finalised as a breeding
     * spawn, then shows particles and plays a sound. If the type creates no entity, nothing
     * spawns, and because the caller has already cleared the pregnancy it ends without a baby.
     */
    private static void giveBirth(Animal mother, @Nullable String speciesId) {
        clearFossilPregnancy(mother);
        Supplier<EntityType<? extends Prehistoric>> type = birthType(speciesId);
        ServerLevel level = (ServerLevel) mother.m_9236_();
        Prehistoric baby = type.get().m_20615_(level);
        if (baby == null) return;
        baby.m_7678_(mother.m_20185_(), mother.m_20186_(), mother.m_20189_(),
            mother.m_217043_().m_188501_() * 360f, 0f);
        baby.m_6518_(level, level.m_6436_(mother.m_20183_()), MobSpawnType.BREEDING,
            new Prehistoric.PrehistoricGroupData(0), null);
        baby.grow(0);
        level.m_7967_(baby);
        level.m_8767_(ParticleTypes.f_123750_, mother.m_20185_(),
            mother.m_20186_() + mother.m_20206_() * 0.8, mother.m_20189_(), 7, mother.m_20205_() / 2,
            mother.m_20206_() / 3, mother.m_20205_() / 2, 0);
        level.m_5594_(null, mother.m_20183_(), SoundEvents.f_11944_, SoundSource.NEUTRAL, 0.6F, 1.0F);
    }

    /**
     * Maps a stored species id to a deferred entity-type lookup: "paraceratherium" gives
     * PARACERATHERIUM, while null or any unmatched id such as "xyz" gives THYLACINE.
     */
    private static Supplier<EntityType<? extends Prehistoric>> birthType(@Nullable String speciesId) {
        if ("andrewsarchus".equals(speciesId)) return () -> RaltavexMod.ANDREWSARCHUS.get();
        if ("leptictidium".equals(speciesId)) return () -> RaltavexMod.LEPTICTIDIUM.get();
        if ("cronopio".equals(speciesId)) return () -> RaltavexMod.CRONOPIO.get();
        if ("bisonlatifrons".equals(speciesId)) return () -> RaltavexMod.BISONLATIFRONS.get();
        if ("discokeryx".equals(speciesId)) return () -> RaltavexMod.DISCOKERYX.get();
        if ("tylocephalonyx".equals(speciesId)) return () -> RaltavexMod.TYLOCEPHALONYX.get();
        if ("miracinonyx".equals(speciesId)) return () -> RaltavexMod.MIRACINONYX.get();
        if ("paraceratherium".equals(speciesId)) return () -> RaltavexMod.PARACERATHERIUM.get();
        return () -> RaltavexMod.THYLACINE.get();
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_(tooltipKey));
    }

    /**
     * Payload of an entity id and a progress in ticks; a progress of 0 or less tells the client to
     * clear.
     */
    private record PregnancyProgressMessage(int entityId, int progress) {
        private PregnancyProgressMessage(FriendlyByteBuf buffer) {
            this(buffer.m_130242_(), buffer.m_130242_());
        }

        /**
         * Writes both values in the same order the buffer constructor reads them back.
         */
        private void write(FriendlyByteBuf buffer) {
            buffer.m_130130_(entityId);
            buffer.m_130130_(progress);
        }

        private void handle(Supplier<NetworkManager.PacketContext> context) {
            NetworkManager.PacketContext ctx = context.get();
            // Applied only in the client environment, and queued through the packet context
            // instead of being run on receipt.
            if (ctx.getEnvironment() != Env.CLIENT) return;
            ctx.queue(() -> {
                // The id is resolved in the receiving player's current level, and an id with no
                // matching animal is ignored.
                Entity entity = ctx.getPlayer().m_9236_().m_6815_(entityId);
                if (entity instanceof Animal animal) {
                    animal.getCapability(ThylacinePregnancyCapability.PREGNANCY_CAP).ifPresent(pregnancy -> {
                        if (progress > 0) pregnancy.setProgress(progress);
                        else pregnancy.clear();
                    });
                }
            });
        }
    }
}
