/*
 * Models a placed egg that, on the server, becomes a baby Polycotylus once its hatching counter is
 * one tick short of the total. Hatching spawns the baby with age 0, scatters item particles, plays
 * a sound, and imprints on and messages a nearby player before the egg is removed. Players can
 * recover the egg as an item either by using it with an empty main hand or by damaging it, and
 * both routes remove the entity. The same hatching counter drives a GeckoLib shake animation in
 * the last tenth of the hatch time, and the cache field holds GeckoLib's per-instance state.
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
 * Polycotylus egg — hatches into a Polycotylus.
 */
public class PolycotylusEgg extends DinosaurEgg implements GeoEntity {

    /**
     * GeckoLib per-instance animation state, created once per egg and handed back by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public PolycotylusEgg(EntityType<PolycotylusEgg> type, Level level) {
        super(type, level);
    }

    // -----------------------------------------------------------------------
    // Hatching
    // -----------------------------------------------------------------------

    /**
     * On the server, hatch a Polycotylus once the hatching time is reached,
     * unless the egg is golden, too cold or in water.
     */
    @Override
    public void m_8119_() {
        // The hatch check runs only on the server; the client, and the server whenever a condition
        // fails, fall through to the parent tick.
        if (!this.m_9236_().f_46443_) {
            // Hatches one tick early: with a total of 1000, a counter of 999 is enough. Returning
            // after hatch() skips the parent tick for the egg that has just been discarded.
            if (!this.isGoldenEgg() && !this.isTooCold() && !this.m_20069_()
                    && this.getHatchingTime() >= this.getTotalHatchingTime() - 1) {
                this.hatch();
                return;
            }
        }
        super.m_8119_();
    }

    private void hatch() {
        // The cast relies on hatch() being called only from the server branch of the tick.
        ServerLevel level = (ServerLevel) this.m_9236_();
        Polycotylus baby = new Polycotylus(RaltavexMod.POLYCOTYLUS.get(), level);
        // Places the baby at the egg's position with a random yaw in [0, 360) and zero pitch.
        baby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(),
                this.f_19796_.m_188501_() * 360f, 0f);
        // Age 0 group data makes Polycotylus.m_6518_ keep the baby young instead of applying the
        // adult default.
        baby.m_6518_(level, level.m_6436_(this.m_20183_()), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
        level.m_7967_(baby);

        // Four particles showing the egg item. Each starts within half the egg's width of its
        // centre (width 0.5 gives offsets from -0.25 to 0.25), 0.1 above its base, with horizontal
        // values in ±0.25 and an upward value of up to 0.1.
        for (int i = 0; i < 4; i++) {
            double px = this.m_20185_() + (this.f_19796_.m_188501_() - 0.5d) * this.m_20205_();
            double py = this.m_20186_() + 0.1d;
            double pz = this.m_20189_() + (this.f_19796_.m_188501_() - 0.5d) * this.m_20205_();
            level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.POLYCOTYLUS_EGG.get())),
                    px, py, pz, 0,
                    (this.f_19796_.m_188501_() - 0.5d) * 0.5d,
                    this.f_19796_.m_188501_() * 0.1d,
                    (this.f_19796_.m_188501_() - 0.5d) * 0.5d, 1.0d);
        }
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7f, 1f);

        // Imprint on (if the species imprints) and notify the nearest player within 16 blocks
        Player nearby = level.m_45930_(this, 16.0d);
        // Only a ServerPlayer is affected, and the baby is already in the level at this point;
        // m_21828_ runs only for IMPRINTING species, but the hatch message is sent whatever the
        // taming type.
        if (nearby instanceof ServerPlayer sp) {
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(sp);
            }
            sp.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_polycotylus"), true);
        }
        // The egg is removed last, after the baby is spawned and any player is handled.
        this.m_146870_();
    }

    // -----------------------------------------------------------------------
    // Player interactions
    // -----------------------------------------------------------------------

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pick the egg up with an empty main hand, outside creative mode
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(
                RaltavexMod.POLYCOTYLUS_EGG.get()))) {
            // Reached only when all three checks pass. m_36054_ is evaluated last, so the item is
            // offered to the inventory only after the hand and mode checks succeed; if the
            // inventory refuses it, the egg stays and PASS is returned. Pitch is 1 plus 0.7 times
            // the difference of two random floats, so it lies between 0.3 and 1.7; for example,
            // 0.9 and 0.1 give 1.56.
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_,
                    SoundSource.NEUTRAL, 0.2f,
                    (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7f + 1f);
            this.m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    /**
     * Client side, zero, negative or NaN damage, and an entity for which m_6084_ is false all go
     * straight to the parent without a drop; NaN is included because !(amount > 0) is true for it.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_9236_().f_46443_ || !(amount > 0) || !this.m_6084_()) {
            return super.m_6469_(source, amount);
        }
        // Drops one egg item offset half a block on x and z and one block up, moving upward at
        // 0.1.
        this.m_9236_().m_7967_(new ItemEntity(
                this.m_9236_(),
                this.m_20185_() + 0.5d, this.m_20186_() + 1d, this.m_20189_() + 0.5d,
                new ItemStack(RaltavexMod.POLYCOTYLUS_EGG.get()),
                0, 0.1d, 0));
        this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_,
                SoundSource.NEUTRAL, 0.2f, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7f + 1.0f);
        this.m_146870_();
        // The parent's damage handling still runs after the egg is discarded, and its result is
        // returned.
        return super.m_6469_(source, amount);
    }

    // -----------------------------------------------------------------------
    // Pick result
    // -----------------------------------------------------------------------

    @Override
    public ItemStack m_142340_() {
        // The pick result is a new stack of the egg item.
        return new ItemStack(RaltavexMod.POLYCOTYLUS_EGG.get());
    }

    // -----------------------------------------------------------------------
    // GeckoLib
    // -----------------------------------------------------------------------

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(
                new AnimationController(this, "shake", 0, state -> {
                    // Plays the shake loop once the counter passes 90% of the total (above 900 of
                    // 1000) and the egg is not too cold; otherwise the controller stops. The 0
                    // passed to the controller gives no transition ticks, so the shake starts and
                    // stops without blending.
                    if (!this.isTooCold() && this.getHatchingTime() > this.getTotalHatchingTime() * 0.9d) {
                        state.setAnimation(RawAnimation.begin().thenPlay("animation.polycotylus_egg.shake"));
                        return PlayState.CONTINUE;
                    }
                    return PlayState.STOP;
                }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
