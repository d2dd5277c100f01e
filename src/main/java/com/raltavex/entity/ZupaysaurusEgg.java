/*
 * Defines an egg entity for Zupaysaurus that hatches itself when incubation reaches its last tick.
 * Hatching spawns an age-0 baby, shell particles and a sound, and imprints the baby on the nearest
 * player within 16.0 when its taming type is IMPRINTING. A player with an empty main hand can take
 * the egg into their inventory, and damage drops it as an item; both paths end with m_146870_. A
 * "shake" controller plays during the last tenth of incubation.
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

public class ZupaysaurusEgg extends DinosaurEgg implements GeoEntity {
    /**
     * The GeckoLib cache is created once per egg and returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ZupaysaurusEgg(EntityType<ZupaysaurusEgg> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        // Hatch here on the last incubation tick, before the base egg logic runs.
        if (!this.m_9236_().f_46443_ && !this.isGoldenEgg() && !this.isTooCold()
                && !this.m_20069_() && this.getHatchingTime() >= this.getTotalHatchingTime() - 1) {
            this.hatch();
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        ServerLevel serverLevel = (ServerLevel) this.m_9236_();
        Zupaysaurus baby = new Zupaysaurus(RaltavexMod.ZUPAYSAURUS.get(), serverLevel);
        // The yaw is a random draw from m_188501_ scaled by 360, and the age-0 group data makes
        // the baby a newborn.
        baby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(),
                this.f_19796_.m_188501_() * 360.0F, 0.0F);
        baby.m_6518_(serverLevel, serverLevel.m_6436_(this.m_20183_()), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(baby);

        // Four shell particles are each offset in x and z by (draw minus 0.5) times m_20205_; for
        // example, a draw of 0.9 with a width of 0.5 shifts by 0.2.
        for (int i = 0; i < 4; i++) {
            double px = this.m_20185_() + (this.f_19796_.m_188501_() - 0.5) * this.m_20205_();
            double py = this.m_20186_() + 0.1;
            double pz = this.m_20189_() + (this.f_19796_.m_188501_() - 0.5) * this.m_20205_();
            serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.ZUPAYSAURUS_EGG.get())),
                    px, py, pz, 0,
                    (this.f_19796_.m_188501_() - 0.5) * 0.5,
                    this.f_19796_.m_188501_() * 0.1,
                    (this.f_19796_.m_188501_() - 0.5) * 0.5, 1.0);
        }

        serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12535_,
                SoundSource.NEUTRAL, 0.7F, 1.0F);

        // Only a ServerPlayer returned by m_45930_ within 16.0 gets the message. Imprinting also
        // needs the IMPRINTING taming type, so with no player nearby the baby stays untamed.
        Player nearest = serverLevel.m_45930_(this, 16.0);
        if (nearest instanceof ServerPlayer serverPlayer) {
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_zupaysaurus"), true);
        }
        this.m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pickup needs an empty main hand and f_35937_ false. Because m_36054_ is checked last,
        // the egg item is offered to the inventory only when the first two checks pass, and a
        // refused item leaves the egg in place with PASS.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.ZUPAYSAURUS_EGG.get()))) {
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_,
                    SoundSource.NEUTRAL, 0.2F,
                    (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7F + 1.0F);
            this.m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any positive damage while f_46443_ is false and m_6084_ holds drops the egg as an item
        // 0.5 over and 1.0 up, with an upward velocity of 0.1, then calls m_146870_. Super still
        // receives the damage afterwards.
        if (!this.m_9236_().f_46443_ && amount > 0.0F && this.m_6084_()) {
            this.m_9236_().m_7967_(new ItemEntity(this.m_9236_(),
                    this.m_20185_() + 0.5, this.m_20186_() + 1.0, this.m_20189_() + 0.5,
                    new ItemStack(RaltavexMod.ZUPAYSAURUS_EGG.get()), 0.0, 0.1, 0.0));
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_,
                    SoundSource.NEUTRAL, 0.2F,
                    (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7F + 1.0F);
            this.m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.ZUPAYSAURUS_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        registrar.add(new AnimationController<>(this, "shake", 0, state -> {
            // The egg shakes only when isTooCold is false and the hatching time is past 90% of the
            // total, for example after 5400 of 6000; otherwise the controller stops.
            if (!this.isTooCold() && this.getHatchingTime() > this.getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin()
                        .thenPlay("animation.zupaysaurus_egg.shake"));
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
