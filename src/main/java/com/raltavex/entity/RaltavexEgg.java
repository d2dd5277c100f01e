/*
 * Egg entity placed by a female Raltavex. Each m_8119_ call with f_46443_ false checks whether
 * hatching is due and, if so, replaces the egg with a baby Raltavex, particles, a sound and a
 * message to a nearby player instead of running the inherited tick. Interacting with an empty main
 * hand, or any positive damage, turns it back into an egg item. A GeckoLib controller plays a
 * shake animation near the end of incubation.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.DinosaurEgg;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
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
 * Egg entity that spawns a baby Raltavex itself once hatching is due.
 */
public class RaltavexEgg extends DinosaurEgg implements GeoEntity {

    /**
     * Created once per egg and returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public RaltavexEgg(EntityType<RaltavexEgg> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        // Hatches one step before the total: with a total of 6000, hatching starts at 5999. Golden
        // eggs, too-cold eggs and eggs where m_20069_ holds fall through to super. The return
        // keeps super.m_8119_ from running for the removed egg.
        if (!this.m_9236_().f_46443_
                && !this.isGoldenEgg()
                && !this.isTooCold()
                && !this.m_20069_()
                && this.getHatchingTime() >= this.getTotalHatchingTime() - 1) {
            this.hatch();
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        // The cast relies on hatch being called only from m_8119_ behind the f_46443_ check.
        ServerLevel serverLevel = (ServerLevel) this.m_9236_();
        Raltavex baby = new Raltavex(RaltavexMod.RALTAVEX.get(), serverLevel);
        baby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(),
                this.f_19796_.m_188501_() * 360f, 0.0f);
        // Age-0 group data makes Raltavex.m_6518_ keep the hatchling a baby rather than
        // applying adultAgeDays.
        baby.m_6518_(serverLevel, serverLevel.m_6436_(this.m_20183_()),
                MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(baby);

        // Four particles, each offset by (m_188501_() - 0.5) times m_20205_ on both horizontal
        // axes, with count 0 and fresh random values per particle.
        for (int i = 0; i < 4; i++) {
            double ox = this.m_20185_() + (this.f_19796_.m_188501_() - 0.5) * this.m_20205_();
            double oy = this.m_20186_() + 0.1;
            double oz = this.m_20189_() + (this.f_19796_.m_188501_() - 0.5) * this.m_20205_();
            serverLevel.m_8767_(
                    new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.RALTAVEX_EGG.get())),
                    ox, oy, oz, 0,
                    (this.f_19796_.m_188501_() - 0.5) * 0.5,
                    this.f_19796_.m_188501_() * 0.1,
                    (this.f_19796_.m_188501_() - 0.5) * 0.5, 1.0);
        }
        serverLevel.m_5594_(null, this.m_20183_(),
                SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7f, 1.0f);
        // Only the player returned by m_45930_ within 16 gets the message, and only as a
        // ServerPlayer; a null result fails the instanceof test.
        Player nearPlayer = serverLevel.m_45930_(this, 16);
        if (nearPlayer instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_5661_(
                    Component.m_237115_("message.raltavex.egg_hatched_raltavex"), true);
        }
        // Removal comes last, after every position has been read from this egg.
        this.m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pickup needs m_21205_ to report m_41619_, f_35937_ false, and m_36054_ accepting the
        // item; if the add fails the egg stays and PASS is returned.
        if (player.m_21205_().m_41619_()
                && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(
                new ItemStack(RaltavexMod.RALTAVEX_EGG.get()))) {
            this.m_9236_().m_5594_(null, this.m_20183_(),
                    SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2f,
                    (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7f + 1.0f);
            this.m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The item drops 0.5, 1.0 and 0.5 off the egg's position and m_146870_ follows right
        // after; super.m_6469_ still runs afterwards either way.
        if (!this.m_9236_().f_46443_
                && amount > 0
                && this.m_6084_()) {
            this.m_9236_().m_7967_(new ItemEntity(
                    this.m_9236_(),
                    this.m_20185_() + 0.5,
                    this.m_20186_() + 1.0,
                    this.m_20189_() + 0.5,
                    new ItemStack(RaltavexMod.RALTAVEX_EGG.get()),
                    0.0, 0.1, 0.0));
            this.m_9236_().m_5594_(null, this.m_20183_(),
                    SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2f,
                    (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7f + 1.0f);
            this.m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        // Same RALTAVEX_EGG item as the pickup and the damage drop.
        return new ItemStack(RaltavexMod.RALTAVEX_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "shake", 0, state -> {
            // Shakes only past 90% of the total and not while too cold: with a total of 6000, from
            // hatching time 5401.
            if (!this.isTooCold() && this.getHatchingTime() > this.getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin().thenPlay("animation.raltavex_egg.shake"));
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
