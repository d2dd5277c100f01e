/*
 * An incubating Arizonasaurus egg entity that runs its own hatching step in place of the parent
 * DinosaurEgg tick. Hatching happens once the counter is within one tick of the total, but only
 * when f_46443_ is false and the egg is not golden, too cold or in water. hatch spawns a baby at
 * age 0, shows egg particles and a sound, and removes the egg. It binds the baby to the nearest
 * player within 16 blocks only for IMPRINTING tame types. Empty-handed players can take the egg
 * back as an item, damage drops it as an item, and a GeckoLib shake animation plays in the last
 * tenth of incubation.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.DinosaurEgg;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfoAI;
import com.raltavex.RaltavexMod;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ArizonasaurusEgg extends DinosaurEgg implements GeoEntity {

    /**
     * One GeckoLib cache per egg, created at construction and returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ArizonasaurusEgg(EntityType<ArizonasaurusEgg> type, Level world) {
        super(type, world);
    }

    @Override
    public void m_8119_() {
        // With a total of 100, hatch fires once the counter reaches 99, and the return skips
        // super.m_8119_ for that tick; golden, cold or wet eggs go through the parent tick
        // instead.
        if (!m_9236_().f_46443_
                && !isGoldenEgg()
                && !isTooCold()
                && !m_20069_()
                && getHatchingTime() >= getTotalHatchingTime() - 1) {
            hatch();
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        // hatch is only reached from m_8119_ after its f_46443_ check has passed.
        ServerLevel serverLevel = (ServerLevel) m_9236_();

        Arizonasaurus baby = new Arizonasaurus(RaltavexMod.ARIZONASAURUS.get(), serverLevel);
        // The baby sits at the egg's exact coordinates, with no 0.5 centering, a random yaw and
        // zero pitch.
        baby.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360.0f, 0.0f);
        baby.m_6518_(serverLevel, serverLevel.m_6436_(m_20183_()),
                MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(baby);

        for (int i = 0; i < 4; i++) {
            // Particles are spread up to half of m_20205_ either side on x and z and start 0.1
            // above the egg.
            double x = m_20185_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            double y = m_20186_() + 0.1;
            double z = m_20189_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            // Count 0 makes the next three values each particle's motion: up to ±0.25 horizontally
            // and up to 0.1 upward.
            serverLevel.m_8767_(
                    new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.ARIZONASAURUS_EGG.get())),
                    x, y, z, 0,
                    (f_19796_.m_188501_() - 0.5) * 0.5,
                    f_19796_.m_188501_() * 0.1,
                    (f_19796_.m_188501_() - 0.5) * 0.5, 1.0);
        }

        serverLevel.m_5594_(null, m_20183_(), SoundEvents.f_12535_,
                SoundSource.NEUTRAL, 0.7F, 1.0F);

        // Only a ServerPlayer found within 16.0 counts; if there is none, the baby is neither
        // bound to a player nor announced.
        Player nearest = serverLevel.m_45930_(this, 16.0);
        if (nearest instanceof ServerPlayer serverPlayer) {
            // Only IMPRINTING babies are bound to that player, but the hatch message goes to them
            // whatever the tame type.
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(
                    Component.m_237115_(
                            "message.raltavex.egg_hatched_arizonasaurus"), true);
        }

        m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // The m_36054_ call inside the condition already inserts the egg item, so the sound and
        // removal follow only a successful insert. A held item, a full inventory or the
        // m_150110_().f_35937_ flag leaves the egg in place and returns PASS.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(
                new ItemStack(RaltavexMod.ARIZONASAURUS_EGG.get()))) {
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_,
                    SoundSource.NEUTRAL, 0.2F,
                    ((f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F) + 1.0F);
            m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any positive damage on the server turns the egg into a dropped item at offset (0.5, 1,
        // 0.5) with a small upward push, then removes the entity; the parent's m_6469_ still runs
        // afterwards.
        if (!m_9236_().f_46443_ && amount > 0.0f && m_6084_()) {
            m_9236_().m_7967_(new ItemEntity(m_9236_(),
                    m_20185_() + 0.5, m_20186_() + 1, m_20189_() + 0.5,
                    new ItemStack(RaltavexMod.ARIZONASAURUS_EGG.get()),
                    0, 0.1, 0));
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_,
                    SoundSource.NEUTRAL, 0.2F,
                    ((f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F) + 1.0F);
            m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.ARIZONASAURUS_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "shake", 0, state -> {
            // Shaking starts once the counter passes 90% of the total, for example after 90 of
            // 100, and stops while the egg is too cold; this check does not exclude golden or wet
            // eggs.
            if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin()
                        .thenPlay("animation.arizonasaurus_egg.shake"));
                return PlayState.CONTINUE;
            }
            return PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
