/*
 * Implements the eryops egg entity, which hatches into an Eryops on its own, can be picked up by
 * hand, and turns back into an egg item when damaged. m_8119_ hatches through Eryops.createBaby on
 * the side where f_46443_ is false and then removes itself; otherwise the inherited tick runs.
 * Pickup and damage both play the same sound and remove the entity after giving or dropping one
 * ERYOPS_EGG stack. No GeckoLib controllers are registered; only the instance cache is kept.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.DinosaurEgg;
import com.raltavex.RaltavexMod;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EryopsEgg extends DinosaurEgg implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public EryopsEgg(EntityType<EryopsEgg> type, Level level) {
        super(type, level);
    }


    @Override
    public void m_8119_() {
        // Hatching here needs an egg that is not golden, not too cold and not in water. If any
        // condition fails, control falls through to the inherited tick.
        if (!m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold() && !m_20069_()) {
            // Fires one count short of the total. With a total of 6000, the baby appears once
            // getHatchingTime() reports 5999.
            if (getHatchingTime() >= getTotalHatchingTime() - 1) {
                ServerLevel serverLevel = (ServerLevel) m_9236_();
                Eryops baby = Eryops.createBaby(serverLevel, m_20183_(), f_19796_.m_188501_() * 360f);
                serverLevel.m_7967_(baby);
                // Returning here skips super.m_8119_(), so the removed egg runs no inherited tick
                // work on its last call.
                m_146870_();
                return;
            }
        }
        super.m_8119_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // The conditions short-circuit in order, so the inventory add runs only for an empty main
        // hand without the f_35937_ ability. If the add fails, the egg stays and PASS is returned.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_ &&
                player.m_150109_().m_36054_(new ItemStack(RaltavexMod.ERYOPS_EGG.get()))) {
            // The pitch is 1.0 plus 0.7 times the difference of two random draws, so it varies
            // around 1.0.
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL,
                    0.2f, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7f + 1.0f);
            m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_9236_().f_46443_ && amount > 0f && m_6084_()) {
            // Any positive damage on the side where f_46443_ is false drops one egg item offset by
            // 0.5 on x and z and 1 on y, with a 0.1 upward push. The entity is then removed, and
            // super still runs afterwards.
            m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_() + .5, m_20186_() + 1, m_20189_() + .5,
                    new ItemStack(RaltavexMod.ERYOPS_EGG.get()), 0, 0.1, 0));
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL,
                    0.2f, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7f + 1.0f);
            m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        // A fresh ERYOPS_EGG stack is built on every call.
        return new ItemStack(RaltavexMod.ERYOPS_EGG.get());
    }


    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
