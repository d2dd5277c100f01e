/*
 * An egg entity that hatches into a Thalassodromeus, gives its item back when picked up
 * empty-handed or when damaged, and shakes through GeckoLib as hatching nears its end. Each tick
 * checks whether hatching time has reached one short of the total. If it has, hatch spawns the
 * baby, particles and a sound, offers imprinting to a nearby player, and ends the egg without
 * running the parent tick.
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

public class ThalassodromeusEgg extends DinosaurEgg implements GeoEntity {

    /**
     * GeckoLib animation state for this egg, built once per instance and returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ThalassodromeusEgg(EntityType<ThalassodromeusEgg> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        // Hatches only when the f_46443_ flag is false, the egg is not golden or too cold, and
        // m_20069_ is false. It also needs hatching time of at least total minus one; for a total
        // of 100, that is from 99 upward.
        if (!this.m_9236_().f_46443_
                && !this.isGoldenEgg()
                && !this.isTooCold()
                && !this.m_20069_()
                && this.getHatchingTime() >= this.getTotalHatchingTime() - 1) {
            this.hatch();
            // Returning here skips the parent tick on the hatching tick, so the parent's own
            // handling does not also run for an egg that has just been ended.
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        // The cast relies on the check in m_8119_, which only calls hatch when the level flag is
        // false.
        final var level = (ServerLevel) this.m_9236_();
        var baby = new Thalassodromeus(RaltavexMod.THALASSODROMEUS.get(), level);
        // The baby faces a random yaw: a float from m_188501_ times 360.
        baby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_19796_.m_188501_() * 360.0F, 0.0F);
        // Group data of age 0 makes the hatchling start as a baby, matching m_142606_ in
        // Thalassodromeus.
        baby.m_6518_(level, level.m_6436_(this.m_20183_()), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        level.m_7967_(baby);

        for (var i = 0; i < 4; i++) {
            // Offsets each of the 4 particles by up to half the egg's width either way; for a
            // width of 0.5, X and Z vary by ±0.25 around the centre.
            double particleX = this.m_20185_() + (this.f_19796_.m_188501_() - 0.5) * this.m_20205_();
            double particleY = this.m_20186_() + 0.1;
            double particleZ = this.m_20189_() + (this.f_19796_.m_188501_() - 0.5) * this.m_20205_();
            level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(RaltavexMod.THALASSODROMEUS_EGG.get())), particleX, particleY, particleZ, 0, (this.f_19796_.m_188501_() - 0.5) * 0.5, this.f_19796_.m_188501_() * 0.1, (this.f_19796_.m_188501_() - 0.5) * 0.5, 1.0);
        }

        level.m_5594_(null, this.m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7F, 1.0F);
        // Only the nearest player within 16 blocks is considered, and only a ServerPlayer gets
        // imprinting or the message.
        var nearestPlayer = level.m_45930_(this, 16.0);
        if (nearestPlayer instanceof ServerPlayer serverPlayer) {
            // The player is passed to m_21828_ only when the baby's taming type is IMPRINTING; any
            // other type still gets the message but no such call.
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(serverPlayer);
            }

            serverPlayer.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_thalassodromeus"), true);
        }

        this.m_146870_();
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pick-up requires an empty main hand and the f_35937_ ability flag to be false.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_) {
            var eggStack = new ItemStack(RaltavexMod.THALASSODROMEUS_EGG.get());
            // The egg is only ended if the stack was added to the inventory; with no room, the
            // call falls through to PASS and the egg stays.
            if (player.m_150109_().m_36054_(eggStack)) {
                // The pitch is 1 plus 0.7 times the difference of two random floats, so it falls
                // between about 0.3 and 1.7.
                this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7F + 1.0F);
                this.m_146870_();
                return InteractionResult.SUCCESS;
            }
        }

        return InteractionResult.PASS;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // Any positive damage on the flag-false side drops the egg as an item 0.5 and 1.0 blocks
        // offset with a small upward push, then ends the entity; the parent hurt handling still
        // runs afterwards.
        if (!this.m_9236_().f_46443_ && amount > 0.0F && this.m_6084_()) {
            this.m_9236_().m_7967_(new ItemEntity(this.m_9236_(), this.m_20185_() + 0.5, this.m_20186_() + 1.0, this.m_20189_() + 0.5, new ItemStack(RaltavexMod.THALASSODROMEUS_EGG.get()), 0.0, 0.1, 0.0));
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7F + 1.0F);
            this.m_146870_();
        }

        return super.m_6469_(source, amount);
    }

    public ItemStack m_142340_() {
        // Returns a new stack of the egg item on every call.
        return new ItemStack(RaltavexMod.THALASSODROMEUS_EGG.get());
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        registrar.add(new AnimationController[]{new AnimationController(this, "shake", 0, state -> {
            // The shake controller plays while the egg is not too cold and hatching time is above
            // 90% of the total. For a total of 100 that is above 90, and it lasts until hatching
            // at 99.
            if (!this.isTooCold() && this.getHatchingTime() > this.getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin().thenPlay("animation.thalassodromeus_egg.shake"));
                return PlayState.CONTINUE;
            } else {
                return PlayState.STOP;
            }
        })}
        );
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
