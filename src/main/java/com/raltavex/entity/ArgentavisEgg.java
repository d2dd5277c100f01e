/*
 * Egg entity laid by a female Argentavis. It extends DinosaurEgg with its own hatching, pickup,
 * breaking and GeckoLib animation. On the server, each update checks whether the hatching time has
 * reached one less than the total while the egg is not golden, not too cold and m_20069_ is false.
 * If so, hatch replaces the egg with a baby Argentavis and the base update is skipped. Interacting
 * with an empty main hand picks the egg up, and damage drops it as an item; both paths remove the
 * entity.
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

public class ArgentavisEgg extends DinosaurEgg implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ArgentavisEgg(EntityType<ArgentavisEgg> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        // With a total of 1000, hatching happens once the time reaches 999. Returning early skips
        // super, so the base egg logic does not also run on that update.
        if (!this.m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold()
                && !m_20069_() && getHatchingTime() >= getTotalHatchingTime() - 1) {
            hatch();
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        // The cast relies on the caller having already excluded the client through f_46443_.
        var serverLevel = (ServerLevel) this.m_9236_();

        var baby = new Argentavis(RaltavexMod.ARGENTAVIS.get(), serverLevel);
        // The baby gets a random yaw from 0 to 360 and zero pitch.
        baby.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360, 0);
        baby.m_6518_(serverLevel, serverLevel.m_6436_(m_20183_()),
            MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(baby);

        // Four bursts are placed at random points within the egg's width around its base, slightly
        // above it.
        for (int i = 0; i < 4; i++) {
            double px = m_20185_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            double py = m_20186_() + 0.1;
            double pz = m_20189_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            // A count of 0 makes the offsets act as the particle's velocity
            serverLevel.m_8767_(
                new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(RaltavexMod.ARGENTAVIS_EGG.get())),
                px, py, pz, 0,
                (f_19796_.m_188501_() - 0.5) * 0.5, f_19796_.m_188501_() * 0.1, (f_19796_.m_188501_() - 0.5) * 0.5, 1.0);
        }
        serverLevel.m_5594_(null, m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7f, 1.0f);

        // Only the nearest player within 16 gets the message, and the baby is tamed to that player
        // only when its taming type is IMPRINTING.
        Player nearest = serverLevel.m_45930_(this, 16);
        if (nearest instanceof ServerPlayer serverPlayer) {
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_argentavis"), true);
        }

        // The egg is removed only after the baby has been added to the level.
        m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Requires an empty main hand and a false f_35937_ ability flag.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_) {
            // The egg is removed only if the inventory accepted the stack; otherwise the call
            // falls through to PASS.
            if (player.m_150109_().m_36054_(new ItemStack(RaltavexMod.ARGENTAVIS_EGG.get()))) {
                this.m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2f, ((f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7f + 1.0f));
                m_146870_();
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // On the server, any positive damage to a live egg drops one egg item offset 0.5, 1.0, 0.5
        // with a small upward motion and removes the entity. super is still called afterward.
        if (!m_9236_().f_46443_ && amount > 0 && m_6084_()) {
            m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_() + 0.5, m_20186_() + 1.0, m_20189_() + 0.5, new ItemStack(RaltavexMod.ARGENTAVIS_EGG.get()), 0, 0.1, 0));
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2f, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7f + 1.0f);
            m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.ARGENTAVIS_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController<>(this, "shake", 0, state -> {
            // Shake plays while the egg is not too cold and the hatching time is past 90% of the
            // total, so after 900 of 1000.
            if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin().thenPlay("animation.argentavis_egg.shake"));
                return PlayState.CONTINUE;
            }
            return PlayState.STOP;
        }));
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Returns the single cache created when the field was initialised.
        return cache;
    }
}
