/*
 * Egg entity for Alaskacephale, animated through GeckoLib with a single shake controller. Each
 * tick checks whether it should hatch; hatching spawns an age-zero Alaskacephale at the egg with
 * particles and a sound, calls m_21828_ with a nearby ServerPlayer when the taming type is
 * IMPRINTING, and removes the egg. A player interaction that passes its checks, or any positive
 * damage, also removes the entity, the damage path dropping an egg item in the world.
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
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AlaskacephaleEgg extends DinosaurEgg implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AlaskacephaleEgg(EntityType<AlaskacephaleEgg> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        // Hatches one step early, when hatching time reaches total minus one (total 1000 hatches
        // at 999), only where f_46443_ is false and never for a golden egg, a cold egg or while
        // m_20069_; returning after hatch skips super.m_8119_ for the removed egg.
        if (!m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold() && !m_20069_() && getHatchingTime() >= getTotalHatchingTime() - 1) {
            hatch();
            return;
        }

        super.m_8119_();
    }

    private void hatch() {
        // The cast relies on m_8119_ calling hatch only after checking that f_46443_ is false.
        var level = (ServerLevel) m_9236_();
        var alaskacephale = new Alaskacephale(RaltavexMod.ALASKACEPHALE.get(), level);
        
        // Placed at the egg's position with a random yaw of the f_19796_ value times 360 and a
        // pitch of 0.
        alaskacephale.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360, 0);
        // Age-zero PrehistoricGroupData is kept by Alaskacephale.m_6518_, so the hatchling starts
        // at age zero.
        alaskacephale.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        
        level.m_7967_(alaskacephale);
        
        // Four particles, each offset by (r - 0.5) times m_20205_ in x and z, so with r between 0
        // and 1 they stay within half of m_20205_ either side of the centre.
        for (int i = 0; i < 4; i++) {
            double x = m_20185_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            double y = m_20186_() + 0.1;
            double z = m_20189_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            
            level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(RaltavexMod.ALASKACEPHALE_EGG.get())), x, y, z, 0,
                    (f_19796_.m_188501_() - 0.5) * 0.5, f_19796_.m_188501_() * 0.1, (f_19796_.m_188501_() - 0.5) * 0.5, 1.0);
        }
        
        level.m_5594_(null, m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7F, 1.0F);
        
        // Searches within 16 for the nearest player; only a ServerPlayer gets the message and, for
        // IMPRINTING, m_21828_, and with no such player neither happens.
        var nearestPlayer = level.m_45930_(this, 16);
        if (nearestPlayer instanceof ServerPlayer serverPlayer) {
            if (alaskacephale.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                alaskacephale.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_alaskacephale"), true);
        }
        
        // The egg is removed only after the creature has been added to the level.
        m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // All three checks must pass, the last being m_36054_ with a fresh egg stack; otherwise
        // the result is PASS and the egg stays.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_ && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.ALASKACEPHALE_EGG.get()))) {
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F);
            m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Only where f_46443_ is false, for positive damage and while m_6084_; the item spawns 0.5
        // over in x and z and 1 up with upward motion 0.1, and super.m_6469_ still runs
        // afterwards.
        if (!m_9236_().f_46443_ && amount > 0 && m_6084_()) {
            m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_() + 0.5, m_20186_() + 1, m_20189_() + 0.5, new ItemStack(RaltavexMod.ALASKACEPHALE_EGG.get()), 0, 0.1, 0));
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F);
            this.m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.ALASKACEPHALE_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(
            new AnimationController<AlaskacephaleEgg>(this, "shake", 0, event -> {
                // Shakes once hatching time passes 90 percent of the total, for example above 900
                // of 1000, unless the egg is too cold; water is not checked here.
                if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9) {
                    event.setAnimation(RawAnimation.begin().thenPlay("animation.alaskacephale_egg.shake"));
                    return PlayState.CONTINUE;
                }
                return PlayState.STOP;
            })
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
