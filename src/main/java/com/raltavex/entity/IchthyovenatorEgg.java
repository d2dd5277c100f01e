/*
 * Defines an egg entity that hatches into an Ichthyovenator and also serves as the egg laid by
 * females. Its tick takes over hatching near the end of incubation and, under the set conditions,
 * runs its own hatch routine: it spawns an age-0 baby, shows shell particles and plays a sound,
 * may imprint the player found within 16 blocks and message them, then removes the egg. Picking it
 * up with an empty hand or damaging it turns the entity back into the egg item. A GeckoLib
 * controller plays a shake clip during the last tenth of incubation.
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

/**
 * Custom egg entity so we can spawn the Ichthyovenator (instead of the base
 * dinosaur) when the egg finishes hatching.
 */
public class IchthyovenatorEgg extends DinosaurEgg implements GeoEntity {
    /**
     * Created once per egg and returned by getAnimatableInstanceCache so GeckoLib keeps animation
     * state for this instance.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public IchthyovenatorEgg(EntityType<IchthyovenatorEgg> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        // Hatching is taken over when the timer reaches total minus one, for example 5999 of 6000;
        // golden, too-cold or m_20069_ eggs, and the f_46443_ side, always run the base tick
        // instead.
        if (!this.m_9236_().f_46443_ && !this.isGoldenEgg()
                && !this.isTooCold() && !this.m_20069_()
                && this.getHatchingTime() >= this.getTotalHatchingTime() - 1) {
            this.hatch();
        } else {
            super.m_8119_();
        }
    }

    private void hatch() {
        // This cast relies on the f_46443_ check in m_8119_, the only caller.
        ServerLevel serverLevel = (ServerLevel) this.m_9236_();

        Ichthyovenator baby = new Ichthyovenator(RaltavexMod.ICHTHYOVENATOR.get(), serverLevel);
        // The baby stands where the egg is, facing a yaw of m_188501_() times 360.
        baby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_19796_.m_188501_() * 360.0F, 0.0F);
        // Age 0 group data makes it a newborn and skips the adult default in
        // Ichthyovenator.m_6518_; this runs before the baby is added to the level.
        baby.m_6518_(serverLevel, serverLevel.m_6436_(this.m_20183_()), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(baby);

        // Egg-break particles
        for (int i = 0; i < 4; i++) {
            double px = this.m_20185_() + (this.f_19796_.m_188501_() - 0.5D) * this.m_20205_();
            double py = this.m_20186_() + 0.1D;
            double pz = this.m_20189_() + (this.f_19796_.m_188501_() - 0.5D) * this.m_20205_();
            // With a count of 0, the three values after it act as each particle's motion and are
            // scaled by the final 1.0, so every shell fragment flies in its own random direction.
            serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.ICHTHYOVENATOR_EGG.get())),
                    px, py, pz, 0,
                    (this.f_19796_.m_188501_() - 0.5D) * 0.5D, this.f_19796_.m_188501_() * 0.1D,
                    (this.f_19796_.m_188501_() - 0.5D) * 0.5D, 1.0D);
        }

        serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7F, 1.0F);

        // Imprinting and the message need a ServerPlayer from m_45930_ within 16 blocks; without
        // one the baby still hatches, untamed.
        if (serverLevel.m_45930_(this, 16D) instanceof ServerPlayer serverPlayer) {
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_ichthyovenator"), true);
        }

        // The egg is discarded last because the baby, particles and sound above all read its
        // position.
        this.m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // The checks short-circuit in order, so the egg item is only offered to the inventory when
        // the main hand is empty and f_35937_ is false; if m_36054_ refuses it, PASS is returned
        // and the egg stays.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.ICHTHYOVENATOR_EGG.get()))) {
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F,
                    (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7F + 1.0F);
            this.m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any positive damage while m_6084_ holds drops one egg item 0.5/1.0/0.5 blocks off the
        // entity's position and removes the entity; super still runs afterwards with the same
        // arguments.
        if (!this.m_9236_().f_46443_ && amount > 0 && this.m_6084_()) {
            this.m_9236_().m_7967_(new ItemEntity(this.m_9236_(),
                    this.m_20185_() + 0.5D, this.m_20186_() + 1.0D, this.m_20189_() + 0.5D,
                    new ItemStack(RaltavexMod.ICHTHYOVENATOR_EGG.get()), 0.0D, 0.1D, 0.0D));
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F,
                    (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7F + 1.0F);
            this.m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        // Returns a fresh stack each call, so callers can change it freely.
        return new ItemStack(RaltavexMod.ICHTHYOVENATOR_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "shake", 0, state -> {
            // Shaking starts past 90% of incubation, e.g. above 5400 of 6000, and stops when the
            // egg gets too cold.
            if (!this.isTooCold() && this.getHatchingTime() > this.getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin().thenPlay("animation.ichthyovenator_egg.shake"));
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
