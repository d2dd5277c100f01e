/*
 * Adds an egg entity that hatches on its own check instead of leaving every tick to DinosaurEgg.
 * On the side where f_46443_ is false, each tick tests the hatching conditions. When they are met,
 * it spawns a young AllosaurusAnax, throws shell particles, plays a sound, offers the baby to a
 * nearby player and removes itself. A player can also pick the egg up with an empty hand, or
 * damage it to drop it as an item. A GeckoLib controller shakes the egg late in hatching.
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
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AllosaurusAnaxEgg extends DinosaurEgg implements GeoEntity {

    private final AnimatableInstanceCache cache;

    public AllosaurusAnaxEgg(EntityType<AllosaurusAnaxEgg> type, Level level) {
        super(type, level);
        // The cache is built after super returns, and getAnimatableInstanceCache serves this
        // single instance.
        this.cache = GeckoLibUtil.createInstanceCache(this);
    }

    @Override
    public void m_8119_() {
        // Hatching needs f_46443_ false, a non-golden egg, isTooCold() false, m_20069_() false,
        // and a hatching time of at least the total minus 1. For example, with a total of 1000 it
        // hatches once the time reaches 999. All other ticks go to super.
        if (!this.m_9236_().f_46443_ && !this.isGoldenEgg() && !this.isTooCold() && !this.m_20069_() && this.getHatchingTime() >= this.getTotalHatchingTime() - 1) {
            this.hatch();
        } else {
            super.m_8119_();
        }
    }

    private void hatch() {
        // The cast depends on the caller's f_46443_ check.
        ServerLevel serverLevel = (ServerLevel) this.m_9236_();
        AllosaurusAnax baby = new AllosaurusAnax(RaltavexMod.ALLOSAURUSANAX.get(), serverLevel);
        // The baby takes the egg's position, a yaw of m_188501_() times 360, and zero pitch.
        baby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_19796_.m_188501_() * 360.0F, 0.0F);
        // Age-0 group data keeps the baby young, matching m_142606_ in AllosaurusAnax.
        baby.m_6518_(serverLevel, serverLevel.m_6436_(this.m_20183_()), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(baby);

        for(int i = 0; i < 4; ++i) {
            // Each of the 4 particles is offset by (m_188501_() - 0.5) times m_20205_() on x and
            // z; for example, a width of 0.5 gives offsets of at most 0.25 from the centre.
            double px = this.m_20185_() + (this.f_19796_.m_188501_() - 0.5) * this.m_20205_();
            double py = this.m_20186_() + 0.1;
            double pz = this.m_20189_() + (this.f_19796_.m_188501_() - 0.5) * this.m_20205_();
            serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(RaltavexMod.ALLOSAURUSANAX_EGG.get())), px, py, pz, 0, (this.f_19796_.m_188501_() - 0.5) * 0.5, this.f_19796_.m_188501_() * 0.1, (this.f_19796_.m_188501_() - 0.5) * 0.5, 1.0);
        }

        serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7F, 1.0F);
        // Only a ServerPlayer within 16 blocks gets the message, and the baby is tamed to it only
        // for IMPRINTING. With nobody nearby, the baby stays untamed.
        Player nearest = serverLevel.m_45930_(this, 16.0);
        if (nearest instanceof ServerPlayer player) {
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(player);
            }

            player.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_allosaurus_anax"), true);
        }

        // The egg is removed only after the baby has been added to the level.
        this.m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pickup needs an empty main hand, f_35937_ false, and m_36054_ accepting a new egg stack.
        // Because the insert runs inside the condition, removal happens only after it succeeds.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_ && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.ALLOSAURUSANAX_EGG.get()))) {
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7F + 1.0F);
            this.m_146870_();
            return InteractionResult.SUCCESS;
        } else {
            // Any other case passes, so the hand item can act normally.
            return InteractionResult.PASS;
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // On the server, positive damage to a live egg drops an egg item offset by 0.5, 1 and 0.5,
        // with an upward speed of 0.1, and removes the egg. super.m_6469_ still runs afterwards.
        if (!this.m_9236_().f_46443_ && amount > 0.0F && this.m_6084_()) {
            this.m_9236_().m_7967_(new ItemEntity(this.m_9236_(), this.m_20185_() + 0.5, this.m_20186_() + 1.0, this.m_20189_() + 0.5, new ItemStack(RaltavexMod.ALLOSAURUSANAX_EGG.get()), 0.0, 0.1, 0.0));
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7F + 1.0F);
            this.m_146870_();
        }

        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        // Each call builds a fresh stack of the egg item.
        return new ItemStack(RaltavexMod.ALLOSAURUSANAX_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController[]{new AnimationController(this, "shake", 0, (state) -> {
                // Shaking starts once the hatching time passes 90% of the total, so with a total
                // of 1000 it runs from 901 on. It stops whenever isTooCold() is true.
                if (!this.isTooCold() && (double) this.getHatchingTime() > (double) this.getTotalHatchingTime() * 0.9) {
                    state.setAnimation(RawAnimation.begin().thenPlay("animation.allosaurus_anax_egg.shake"));
                    return PlayState.CONTINUE;
                } else {
                    return PlayState.STOP;
                }
            })});
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
