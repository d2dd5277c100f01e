/*
 * Implements a Machairoceratops egg entity that hatches into a baby Machairoceratops. Each tick
 * checks the hatch conditions before the base egg logic runs. Hatching spawns the baby at age
 * zero, adds particles and a sound, and may bind the baby to a player within 16 blocks. An
 * empty-handed interaction or any positive damage turns the egg back into an item. A GeckoLib
 * controller shakes the egg near the end of incubation.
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

public class MachairoceratopsEgg extends DinosaurEgg implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public MachairoceratopsEgg(EntityType<MachairoceratopsEgg> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        // Hatches once hatching time reaches one less than the total, for example 99 of 100, if
        // the level's f_46443_ flag is clear, the egg is not golden, not too cold and m_20069_ is
        // false. Returning skips the base tick, since hatch() discards this egg.
        if (!m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold() && !m_20069_() && getHatchingTime() >= getTotalHatchingTime() - 1) {
            hatch();
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        // The cast relies on the f_46443_ check in the caller having routed only that side here.
        ServerLevel serverLevel = (ServerLevel) m_9236_();
        Machairoceratops babyDino = new Machairoceratops(RaltavexMod.MACHAIROCERATOPS.get(), serverLevel);
        // Places the baby on the egg with a random yaw, the random value times 360, and zero
        // pitch.
        babyDino.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360F, 0);

        // Age-zero group data makes the baby spawn young instead of at adult age.
        babyDino.m_6518_(
                serverLevel,
                serverLevel.m_6436_(m_20183_()),
                MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0),
                null
        );

        serverLevel.m_7967_(babyDino);

        // Four egg-item particles spread horizontally across the egg's m_20205_ width and just
        // above its base.
        for (int i = 0; i < 4; i++) {
            double x = this.m_20185_() + (this.f_19796_.m_188501_() - 0.5D) * this.m_20205_();
            double y = this.m_20186_() + 0.1D;
            double z = this.m_20189_() + (this.f_19796_.m_188501_() - 0.5D) * this.m_20205_();

            serverLevel.m_8767_(
                    new ItemParticleOption(
                            ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.MACHAIROCERATOPS_EGG.get())
                    ),
                    x, y, z, 0,
                    (this.f_19796_.m_188501_() - 0.5D) * 0.5D,
                    this.f_19796_.m_188501_() * 0.1D,
                    (this.f_19796_.m_188501_() - 0.5D) * 0.5D,
                    1.0D
            );
        }

        serverLevel.m_5594_(
                null, this.m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7F, 1.0F
        );

        // Only a ServerPlayer found within the range of 16 is messaged, and it is passed to
        // m_21828_ only when the baby's taming type is IMPRINTING.
        Player player = serverLevel.m_45930_(this, 16);
        if (player instanceof ServerPlayer serverPlayer) {
            if (babyDino.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                babyDino.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_machairoceratops"), true);
        }

        this.m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pickup happens only when the main-hand stack is m_41619_ and the player's f_35937_
        // ability flag is clear; otherwise the interaction passes.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_) {
            // The egg is removed only if m_36054_ accepts the item, so a refused stack leaves the
            // egg in the world and returns PASS.
            if (player.m_150109_().m_36054_(new ItemStack(RaltavexMod.MACHAIROCERATOPS_EGG.get()))) {
                m_9236_().m_5594_(
                        null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F
                );
                m_146870_();
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // On the side where f_46443_ is clear, any positive damage to a live egg drops it as an
        // item with a small upward push and discards the entity; super still runs afterwards and
        // its result is returned.
        if (!m_9236_().f_46443_ && amount > 0.0F && m_6084_()) {
            m_9236_().m_7967_(new ItemEntity(
                    m_9236_(),
                    m_20185_() + 0.5,
                    m_20186_() + 1.0,
                    m_20189_() + 0.5,
                    new ItemStack(RaltavexMod.MACHAIROCERATOPS_EGG.get()),
                    0,
                    0.1,
                    0
            ));
            m_9236_().m_5594_(
                    null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F
            );
            m_146870_();
        }
        return super.m_6469_(damageSource, amount);
    }

    @Override
    public ItemStack m_142340_() {
        // A fresh stack of the egg item each call.
        return new ItemStack(RaltavexMod.MACHAIROCERATOPS_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        data.add(new AnimationController<>(this, "shake", 0, state -> {
            // The shake plays after 90 percent of incubation; with a total of 100 it starts above
            // 90 and lasts until hatching at 99. A cold egg never shakes.
            if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin().thenPlay("animation.machairoceratops_egg.shake"));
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
