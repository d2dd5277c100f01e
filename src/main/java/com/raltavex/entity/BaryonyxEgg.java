/*
 * Turns a placed egg into a newly hatched Baryonyx once its hatching counter reaches one short of
 * the total, as long as the egg is not golden, is not too cold and m_20069_ is false. Hatching
 * only runs where the level's f_46443_ flag is false. It creates the creature at the egg's
 * position as a zero-day-old, shows item particles, plays a sound and lets the nearest player
 * within 16 blocks imprint it, then removes the egg. An empty-handed interaction, or any positive
 * damage, turns the egg back into an item instead. A GeckoLib controller plays a shake animation
 * during roughly the last tenth of incubation.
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

public class BaryonyxEgg extends DinosaurEgg implements GeoEntity {

    /**
     * Per-instance GeckoLib animation state, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public BaryonyxEgg(EntityType<BaryonyxEgg> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        // The test uses total minus one, so with a total of 6000 the egg hatches here when the
        // counter reads 5999, ahead of the superclass update.
        if (!m_9236_().f_46443_
                && !isGoldenEgg()
                && !isTooCold()
                && !m_20069_()
                && getHatchingTime() >= getTotalHatchingTime() - 1
        ) {
            hatch();
            // Returning skips the superclass update for this pass; the egg has already been
            // removed by hatch.
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        // The cast relies on the caller having checked that f_46443_ is false.
        ServerLevel level = (ServerLevel) m_9236_();

        Baryonyx baryonyx = new Baryonyx(RaltavexMod.BARYONYX.get(), level);
        // Yaw is a random float times 360 and pitch is zero, so each hatchling faces a random
        // heading.
        baryonyx.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360f, 0f);
        // Group data with age 0 starts the creature as a newborn; BisonLatifrons passes the same
        // value for its babies.
        baryonyx.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        level.m_7967_(baryonyx);

        // Four shell particles are each offset by up to half the egg's width on x and z, and sit
        // 0.1 above its base.
        for (int i = 0; i < 4; i++) {
            double x = m_20185_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            double y = m_20186_() + 0.1;
            double z = m_20189_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            // With a count of 0, sendParticles reads the three following values as one particle's
            // direction, scaled by the final 1.0.
            level.m_8767_(
                    new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.BARYONYX_EGG.get())),
                    x, y, z, 0,
                    (f_19796_.m_188501_() - 0.5) * 0.5,
                    f_19796_.m_188501_() * 0.1,
                    (f_19796_.m_188501_() - 0.5) * 0.5, 1.0
            );
        }
        level.m_5594_(null, m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7f, 1.0f);

        // This can be null when no player is in range, and the instanceof test below also handles
        // that.
        Player nearest = level.m_45930_(this, 16.0);
        if (nearest instanceof ServerPlayer serverPlayer) {
            // Only IMPRINTING creatures are tamed to that player, but the hatch message is sent
            // either way.
            if (baryonyx.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baryonyx.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_baryonyx"), true);
        }

        m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pickup needs an empty main hand, a false f_35937_ ability flag and room in the
        // inventory; if the item cannot be added, the egg stays and PASS is returned.
        if (player.m_21205_().m_41619_()
                && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.BARYONYX_EGG.get()))) {
            // The pitch is 1.0 plus 0.7 times the difference of two random floats, so it varies
            // around 1.0.
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2f,
                    (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7f + 1.0f);
            m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any positive hit drops one egg item half a block over on x and z and one block up,
        // moving upward at 0.1, then removes the egg.
        if (!m_9236_().f_46443_ && amount > 0f && m_6084_()) {
            m_9236_().m_7967_(new ItemEntity(
                    m_9236_(), m_20185_() + 0.5, m_20186_() + 1.0, m_20189_() + 0.5,
                    new ItemStack(RaltavexMod.BARYONYX_EGG.get()), 0, 0.1, 0));
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2f,
                    (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7f + 1.0f);
            m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.BARYONYX_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "shake", 0, state -> {
            // With a total of 6000 the shake starts once the counter passes 5400, and it stops
            // whenever the egg is too cold.
            if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin().thenPlay("animation.baryonyx_egg.shake"));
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
