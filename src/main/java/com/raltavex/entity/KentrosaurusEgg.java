/*
 * Provides a GeckoLib-animated egg entity that, on the server, hatches a Kentrosaurus in place of
 * the inherited tick once hatching time is within one of the total. Hatching spawns the newborn at
 * age 0, shows egg particles and a sound, and notifies the nearest player within 16. When the
 * taming type is imprinting, it also passes that player to m_21828_, and then it calls m_146870_
 * on the egg. An empty-handed player can pick the egg up as an item, damage drops it as an item,
 * and a shake clip plays over the last tenth of hatching.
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

public class KentrosaurusEgg extends DinosaurEgg implements GeoEntity {
    /**
     * Per-instance GeckoLib state created in the constructor and returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache;

    public KentrosaurusEgg(EntityType<KentrosaurusEgg> type, Level level) {
        super(type, level);
        cache = GeckoLibUtil.createInstanceCache(this);
    }

    @Override
    public void m_8119_() {
        // Hatches one short of the total and skips the super tick; with a total of 1000 it hatches
        // at 999. The f_46443_ check also guards the ServerLevel cast in hatch(). Golden, too-cold
        // or m_20069_ eggs fall through to the inherited tick.
        if (!m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold() && !m_20069_() && getHatchingTime() >= getTotalHatchingTime() - 1) {
            hatch();
            return;
        }

        super.m_8119_();
    }

    private void hatch() {
        ServerLevel serverLevel = (ServerLevel) m_9236_();
        Kentrosaurus baby = new Kentrosaurus(RaltavexMod.KENTROSAURUS.get(), serverLevel);
        baby.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360.0F, 0.0F);
        // An age of 0 as PrehistoricGroupData makes the Kentrosaurus m_6518_ keep it instead of
        // falling back to adultAgeDays.
        baby.m_6518_(serverLevel, serverLevel.m_6436_(m_20183_()), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(baby);

        // Four particles are spread across the egg's width around its centre, 0.1 above its y,
        // each with a random sideways speed of up to 0.25 and an upward speed below 0.1.
        for (int i = 0; i < 4; i++) {
            double x = m_20185_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            double y = m_20186_() + 0.1;
            double z = m_20189_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(RaltavexMod.KENTROSAURUS_EGG.get())), x, y, z, 0, (f_19796_.m_188501_() - 0.5) * 0.5, f_19796_.m_188501_() * 0.1, (f_19796_.m_188501_() - 0.5) * 0.5, 1.0);
        }
        serverLevel.m_5594_(null, m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7F, 1.0F);

        // Only a ServerPlayer within 16 gets the message; other taming types skip m_21828_.
        Player nearest = serverLevel.m_45930_(this, 16.0);
        if (nearest instanceof ServerPlayer serverPlayer) {
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_kentrosaurus"), true);
        }

        m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pick-up needs an empty main hand and a false f_35937_ flag. If m_36054_ refuses the
        // stack, the egg stays and PASS is returned.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_) {
            if (player.m_150109_().m_36054_(new ItemStack(RaltavexMod.KENTROSAURUS_EGG.get()))) {
                m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F, ((f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F) + 1.0F);
                m_146870_();
                return InteractionResult.SUCCESS;
            }
        }

        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any positive damage drops one egg item and calls m_146870_. The superclass still receives
        // the hit. Zero damage drops nothing.
        if (!m_9236_().f_46443_ && amount > 0.0F && m_6084_()) {
            // The item appears 0.5 off in x and z and 1.0 up, moving 0.1 upward.
            m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_() + 0.5, m_20186_() + 1.0, m_20189_() + 0.5, new ItemStack(RaltavexMod.KENTROSAURUS_EGG.get()), 0.0, 0.1, 0.0));
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F, ((f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F) + 1.0F);
            m_146870_();
        }

        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.KENTROSAURUS_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // Has zero transition and plays while not too cold once hatching time passes 90% of the
        // total, e.g. above 900 of 1000.
        registrar.add(new AnimationController<>(this, "shake", 0, state -> {
            if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin().thenPlay("animation.kentrosaurus_egg.shake"));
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
