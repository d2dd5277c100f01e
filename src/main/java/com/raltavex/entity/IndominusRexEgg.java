/*
 * Defines a GeckoLib-animated egg entity, built on DinosaurEgg, that hatches an IndominusRex. Each
 * tick either runs doHatch, once the hatch conditions are met, or the inherited tick. doHatch
 * spawns an age-0 IndominusRex with shell particles and a sound, may call m_21828_ for a nearby
 * player, and removes the egg. An empty-hand click puts an egg item into the player's inventory
 * via m_36054_, and positive damage drops an egg ItemEntity; both then remove the entity. A shake
 * animation plays once hatching time passes 90 percent of the total.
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

public class IndominusRexEgg extends DinosaurEgg implements GeoEntity {
    /**
     * This per-entity GeckoLib cache is returned from getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public IndominusRexEgg(EntityType<IndominusRexEgg> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        // Hatching requires f_46443_ to be false, the egg not to be golden or too cold, m_20069_
        // to be false, and the hatching time to have reached the total minus 1. With a total of
        // 100, for example, a time of 99 hatches. In that tick super.m_8119_ is skipped.
        if (!m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold() && !m_20069_()
                && getHatchingTime() >= (getTotalHatchingTime() - 1)) {
            doHatch();
        } else {
            super.m_8119_();
        }
    }

    private void doHatch() {
        // The cast relies on the guard in m_8119_ that f_46443_ is false.
        ServerLevel serverLevel = (ServerLevel) m_9236_();
        IndominusRex newRex = new IndominusRex(RaltavexMod.INDOMINUSREX.get(), serverLevel);
        // The hatchling gets a random first angle of f_19796_.m_188501_() × 360 and 0 for the
        // second.
        newRex.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360.0F, 0.0F);
        // The age-0 group data makes the hatchling start at age 0 and bypasses the baby-tag branch
        // of IndominusRex.m_6518_.
        newRex.m_6518_(serverLevel, serverLevel.m_6436_(m_20183_()),
                MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(newRex);

        // Four egg-item particles appear horizontally within half of m_20205_ around the egg and
        // 0.1 above its base, each with a random motion.
        for (int i = 0; i < 4; ++i) {
            double px = m_20185_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            double py = m_20186_() + 0.1;
            double pz = m_20189_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            serverLevel.m_8767_(
                    new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.INDOMINUSREX_EGG.get())),
                    px, py, pz, 0,
                    (f_19796_.m_188501_() - 0.5) * 0.5,
                    f_19796_.m_188501_() * 0.1,
                    (f_19796_.m_188501_() - 0.5) * 0.5, 1.0);
        }

        serverLevel.m_5594_(null, m_20183_(), SoundEvents.f_12535_,
                SoundSource.NEUTRAL, 0.7f, 1.0f);

        // Only the player returned by m_45930_ within 16.0 is considered, and it must be a
        // ServerPlayer. It gets the hatch message, and m_21828_ is applied only for the IMPRINTING
        // taming type. With no such player, neither happens.
        Player nearby = serverLevel.m_45930_(this, 16.0);
        if (nearby instanceof ServerPlayer serverPlayer) {
            if (newRex.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                newRex.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(
                    Component.m_237115_("message.raltavex.egg_hatched_indominus_rex"),
                    true);
        }
        // The egg is removed in the same tick, after the hatchling has been added.
        m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // The click succeeds only with an empty m_21205_ stack, with the f_35937_ ability flag
        // false, and when m_36054_ accepts a new egg stack. Any other case returns PASS and leaves
        // the egg in place.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.INDOMINUSREX_EGG.get()))) {
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2f,
                    (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7f + 1.0f);
            m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // When f_46443_ is false, any positive amount while m_6084_ holds drops one egg item
        // offset by 0.5, 1.0 and 0.5 and removes the entity, and super is still called afterwards.
        // Zero or negative damage goes straight to super.
        if (!m_9236_().f_46443_ && amount > 0 && m_6084_()) {
            m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_() + 0.5, m_20186_() + 1.0, m_20189_() + 0.5,
                    new ItemStack(RaltavexMod.INDOMINUSREX_EGG.get()), 0, 0.1, 0));
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2f,
                    (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7f + 1.0f);
            m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.INDOMINUSREX_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The shake plays once, with a transition of 0, while the egg is not too cold and the
        // hatching time exceeds 90 percent of the total. With a total of 1000, for example, it
        // starts at 901. Otherwise the controller stops.
        controllers.add(new AnimationController<>(this, "shake", 0, state -> {
            if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin()
                        .thenPlay("animation.carcharodontosaurus_egg.shake"));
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
