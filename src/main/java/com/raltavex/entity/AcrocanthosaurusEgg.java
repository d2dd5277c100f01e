/*
 * Egg entity that hatches an Acrocanthosaurus from its m_8119_ override once the hatching time
 * reaches one below the total, spawning the baby through the same PrehistoricGroupData(0) path as
 * breeding. A player with an empty main hand can pick it up, and positive damage on the server
 * drops it as an item. Both paths end in m_146870_. A GeckoLib shake animation plays over the last
 * tenth of the hatching time.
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

public class AcrocanthosaurusEgg extends DinosaurEgg implements GeoEntity {
    /**
     * GeckoLib instance cache created once per egg and returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AcrocanthosaurusEgg(EntityType<AcrocanthosaurusEgg> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        // Hatching needs f_46443_ false, a non-golden egg that is not too cold and not in water
        // (m_20069_), and getHatchingTime() at least getTotalHatchingTime() - 1. With a total of
        // 100 that is from 99 on. On that tick super.m_8119_() is skipped.
        if (!m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold() && !m_20069_()
                && getHatchingTime() >= getTotalHatchingTime() - 1) {
            hatch();
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        // hatch is called only from m_8119_ after the f_46443_ check, and this cast relies on
        // that.
        ServerLevel serverLevel = (ServerLevel)m_9236_();
        Acrocanthosaurus baby = new Acrocanthosaurus(RaltavexMod.ACROCANTHOSAURUS.get(), serverLevel);
        // The yaw is m_188501_() scaled by 360, with pitch 0.
        baby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_19796_.m_188501_() * 360, 0);
        // PrehistoricGroupData(0) makes Acrocanthosaurus.m_6518_ keep age 0 and never read the
        // null tag.
        baby.m_6518_(serverLevel, serverLevel.m_6436_(this.m_20183_()), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(baby);

        for (int i = 0; i < 4; i++) {
            // Offsets are (value - 0.5) times m_20205_(). A value of 0.8 at a width of 1.0 gives
            // +0.3.
            double px = this.m_20185_() + (this.f_19796_.m_188501_() - 0.5D) * this.m_20205_();
            double py = this.m_20186_() + 0.1D;
            double pz = this.m_20189_() + (this.f_19796_.m_188501_() - 0.5D) * this.m_20205_();
            // Four egg item particles, each sent with count 0, speed 1.0 and its own random x, y
            // and z values.
            serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_,
                    new ItemStack(RaltavexMod.ACROCANTHOSAURUS_EGG.get())),
                    px, py, pz, 0,
                    (this.f_19796_.m_188501_() - 0.5D) * 0.5D, this.f_19796_.m_188501_() * 0.1D, (this.f_19796_.m_188501_() - 0.5D) * 0.5D, 1.0D);
        }

        serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL,
                0.7F, 1.0F);

        // Only a ServerPlayer found within 16 of the egg is messaged. IMPRINTING babies are also
        // passed to m_21828_ for that player; other taming types are not.
        Player nearest = serverLevel.m_45930_(this, 16);
        if (nearest instanceof ServerPlayer serverPlayer) {
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(
                    Component.m_237115_("message.raltavex.egg_hatched_acrocanthosaurus"), true);
        }
        // m_146870_ runs last, so every position read above still comes from this egg.
        m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pickup needs an empty m_21205_() stack, f_35937_ false, and m_36054_ accepting a new egg
        // stack. That call sits last in the &&, so the inventory is touched only after the first
        // two checks pass. A refused stack leaves the egg in place and returns PASS.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.ACROCANTHOSAURUS_EGG.get()))) {
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL,
                    0.2F, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F);
            m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any positive amount, with f_46443_ false and m_6084_() true, drops one egg item offset
        // 0.5/1.0/0.5 from the egg and then calls m_146870_. super.m_6469_ still runs afterwards
        // in every case.
        if (!m_9236_().f_46443_ && amount > 0 && m_6084_()) {
            m_9236_().m_7967_(new ItemEntity(m_9236_(),
                    m_20185_() + 0.5D, m_20186_() + 1.0D, m_20189_() + 0.5D,
                    new ItemStack(RaltavexMod.ACROCANTHOSAURUS_EGG.get()), 0.0D, 0.1D, 0.0D));
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL,
                    0.2F, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F);
            m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        // Returns a fresh egg stack on each call.
        return new ItemStack(RaltavexMod.ACROCANTHOSAURUS_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "shake", 0, state -> {
            // Too cold stops the shake at any time. Otherwise it plays only above 90% of the
            // total: with a total of 1000 it starts at 901.
            if (isTooCold() || getHatchingTime() <= getTotalHatchingTime() * 0.9) {
                return PlayState.STOP;
            }
            state.setAnimation(RawAnimation.begin().thenPlay("animation.acrocanthosaurus_egg.shake"));
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
