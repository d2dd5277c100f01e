/*
 * Egg entity that hatches a Haidomyrmex by itself instead of relying only on the DinosaurEgg base
 * behaviour, and plays a GeckoLib shake animation near the end of incubation. The m_8119_ override
 * checks the hatching counter and, one step before the total, runs hatch(). hatch() spawns and
 * sets up the baby, shows egg-item particles, plays a sound, may imprint the baby on a player and
 * messages that player. Player interaction and damage both end in m_146870_, and the animation
 * controller reads the same hatching counters as the hatch check.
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

public class HaidomyrmexEgg extends DinosaurEgg implements GeoEntity {
    /**
     * Animation state owned by this entity, handed to GeckoLib through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public HaidomyrmexEgg(EntityType<HaidomyrmexEgg> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        // Hatching is handled here only when m_9236_().f_46443_ is false, the egg is not golden,
        // it is not too cold and m_20069_() is false; otherwise control goes straight to the
        // superclass.
        if (!m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold() && !m_20069_()) {
            // Fires one step before the total, so with a total of 6000 the egg hatches when the
            // counter reaches 5999; the return skips super.m_8119_(), so the base class does not
            // run for that call.
            if (getHatchingTime() >= getTotalHatchingTime() - 1) {
                hatch();
                return;
            }
        }
        super.m_8119_();
    }

    private void hatch() {
        // The cast assumes a ServerLevel; the only caller shown reaches this behind the f_46443_
        // check in m_8119_.
        ServerLevel level = (ServerLevel) m_9236_();
        Haidomyrmex baby = new Haidomyrmex(RaltavexMod.HAIDOMYRMEX.get(), level);
        // The baby takes the egg's position and a random yaw of m_188501_() times 360 degrees.
        baby.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360f, 0.0f);
        // PrehistoricGroupData(0) is the same age value the spawn overrides in this package use
        // for babies.
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
        level.m_7967_(baby);

        // Four particles, each offset up to half of m_20205_() either side in x and z (a draw of
        // 0.9 with m_20205_() of 0.5 gives +0.2) and 0.1 above the egg, each with a small random
        // push.
        for (int i = 0; i < 4; i++) {
            double dx = m_20185_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            double dy = m_20186_() + 0.1;
            double dz = m_20189_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.HAIDOMYRMEX_EGG.get())),
                    dx, dy, dz, 0,
                    (f_19796_.m_188501_() - 0.5) * 0.5,
                    f_19796_.m_188501_() * 0.1,
                    (f_19796_.m_188501_() - 0.5) * 0.5, 1.0);
        }

        level.m_5594_(null, m_20183_(), SoundEvents.f_12535_,
                SoundSource.NEUTRAL, 0.7f, 1f);

        // Only a ServerPlayer result gets the imprint and the message; a null result fails the
        // instanceof check and skips both.
        Player player = level.m_45930_(this, 16);
        if (player instanceof ServerPlayer serverPlayer) {
            // Taming through m_21828_ happens only when the baby's aiTameType is IMPRINTING; the
            // hatch message is sent either way.
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_haidomyrmex"), true);
        }

        // Runs last, after the baby has been added and the effects played.
        m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // All three checks must pass; by && order m_36054_ is called only after the first two
        // hold, and if it returns false the result is PASS with no sound.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(
                RaltavexMod.HAIDOMYRMEX_EGG.get()))) {
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_,
                    SoundSource.NEUTRAL, 0.2f,
                    (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7f + 1.0f);
            m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Zero or negative amounts, and calls where f_46443_ is true, skip the drop; super.m_6469_
        // still runs in every case.
        if (!m_9236_().f_46443_ && amount > 0) {
            if (m_6084_()) {
                // The egg item entity appears 0.5 over in x and z and 1.0 up, moving 0.1 upward.
                m_9236_().m_7967_(new ItemEntity(m_9236_(),
                        m_20185_() + 0.5, m_20186_() + 1.0, m_20189_() + 0.5,
                        new ItemStack(RaltavexMod.HAIDOMYRMEX_EGG.get()), 0, 0.1, 0));

                m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_,
                        SoundSource.NEUTRAL, 0.2f,
                        (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7f + 1.0f);
                m_146870_();
            }
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        // A new stack on every call, so changes a caller makes to it reach no other caller.
        return new ItemStack(RaltavexMod.HAIDOMYRMEX_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Controller named shake with a transition length of 0.
        controllers.add(new AnimationController<>(this, "shake", 0, state -> {
            // Plays while the counter is above 90% of the total and the egg is not too cold, e.g.
            // above 5400 of 6000; any other state returns STOP.
            if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin().thenPlay("animation.haidomyrmex_egg.shake"));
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
