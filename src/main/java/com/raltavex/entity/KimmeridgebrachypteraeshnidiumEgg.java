/*
 * Implements the egg laid by Kimmeridgebrachypteraeshnidium and the one that hatches into it,
 * animated through GeckoLib. Each tick checks whether hatching is due: if not, the DinosaurEgg
 * base ticks as usual, and if so, hatch() spawns a newborn, shows shell particles and a sound, may
 * imprint the nearest player and removes the egg. Players can pick it up by hand, and damage turns
 * it back into an item drop. A "shake" animation plays in the last tenth of incubation while the
 * egg is warm enough.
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

public class KimmeridgebrachypteraeshnidiumEgg extends DinosaurEgg implements GeoEntity {

    /**
     * GeckoLib animation state for this egg, created once per entity and returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public KimmeridgebrachypteraeshnidiumEgg(EntityType<KimmeridgebrachypteraeshnidiumEgg> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        // Hatches on the server when the egg is not golden, not too cold and m_20069_ is false,
        // once hatching time reaches one below the total. For example, with a total of 6000 it
        // hatches at 5999. In every other case the base tick runs instead.
        if (!this.m_9236_().f_46443_ && !this.isGoldenEgg() && !this.isTooCold()
                && !this.m_20069_() && this.getHatchingTime() >= this.getTotalHatchingTime() - 1) {
            this.hatch();
        } else {
            super.m_8119_();
        }
    }

    private void hatch() {
        // The cast holds because m_8119_ calls hatch only when f_46443_ is false.
        ServerLevel level = (ServerLevel) this.m_9236_();

        Kimmeridgebrachypteraeshnidium baby = new Kimmeridgebrachypteraeshnidium(
                RaltavexMod.KIMMERIDGEBRACHYPTERAESHNIDIUM.get(), level);
        // The newborn takes the egg's position with a random yaw from 0 to 360 degrees.
        baby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_19796_.m_188501_() * 360.0f, 0.0f);
        // Age-0 group data sets the newborn's starting age through the creature's spawn override.
        baby.m_6518_(level, level.m_6436_(this.m_20183_()), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
        level.m_7967_(baby);

        // Four particles showing the egg item, scattered within half the egg's width on x and z
        // and 0.1 above its base, each with a small random speed.
        for (int i = 0; i < 4; i++) {
            double px = this.m_20185_() + (this.f_19796_.m_188501_() - 0.5) * this.m_20205_();
            double py = this.m_20186_() + 0.1;
            double pz = this.m_20189_() + (this.f_19796_.m_188501_() - 0.5) * this.m_20205_();
            level.m_8767_(
                    new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.KIMMERIDGEBRACHYPTERAESHNIDIUM_EGG.get())),
                    px, py, pz, 0,
                    (this.f_19796_.m_188501_() - 0.5) * 0.5,
                    this.f_19796_.m_188501_() * 0.1,
                    (this.f_19796_.m_188501_() - 0.5) * 0.5, 1.0);
        }

        level.m_5594_(null, this.m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7f, 1.0f);

        // Only a player within 16 blocks counts. That player gets the hatch message, and becomes
        // the owner only when the newborn's taming type is IMPRINTING.
        Player nearest = level.m_45930_(this, 16);
        if (nearest instanceof ServerPlayer sp) {
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(sp);
            }
            sp.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_kimmeridgebrachypteraeshnidium"), true);
        }

        // The egg entity is removed after the newborn is added, so each egg hatches once.
        this.m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pickup needs an empty m_21205_ stack, f_35937_ unset on the player's abilities, and room
        // in the inventory for one egg item. Only then is the egg removed. Otherwise the result is
        // PASS.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.KIMMERIDGEBRACHYPTERAESHNIDIUM_EGG.get()))) {
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2f,
                    (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7f + 1.0f);
            this.m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any positive damage on the server while the egg is alive drops one egg item and removes
        // the entity. super still runs afterwards and its result is returned.
        if (!this.m_9236_().f_46443_ && amount > 0 && this.m_6084_()) {
            this.m_9236_().m_7967_(new ItemEntity(this.m_9236_(),
                    this.m_20185_() + 0.5, this.m_20186_() + 1.0, this.m_20189_() + 0.5,
                    new ItemStack(RaltavexMod.KIMMERIDGEBRACHYPTERAESHNIDIUM_EGG.get()), 0.0, 0.1, 0.0));
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2f,
                    (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7f + 1.0f);
            this.m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.KIMMERIDGEBRACHYPTERAESHNIDIUM_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController<>(this, "shake", 0, event -> {
            // Shakes only while not too cold and past 90% of the total hatching time, for example
            // after 5400 of 6000. Otherwise the controller stops.
            if (!this.isTooCold() && this.getHatchingTime() > this.getTotalHatchingTime() * 0.9) {
                event.setAnimation(RawAnimation.begin().thenPlay("animation.kimmeridgebrachypteraeshnidium_egg.shake"));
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
