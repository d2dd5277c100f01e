/*
 * Egg entity that hatches into an Atopodentatus through Atopodentatus.createBaby on the server
 * once its hatching time is one short of the total, can be picked up into a player's inventory,
 * and drops itself as an item when damaged. The hatch check runs before the parent's tick, and the
 * GeckoLib support registers no animation controllers.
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

public class AtopodentatusEgg extends DinosaurEgg implements GeoEntity {
    /**
     * Per-instance GeckoLib cache returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    
    public AtopodentatusEgg(EntityType<AtopodentatusEgg> type, Level level) {
        super(type, level);
    }
    
    @Override
    public void m_8119_() {
        // Hatching needs all of: server side, not golden, not too cold, m_20069_() false, and a
        // hatching time at least one below the total; with a total of 6000 it hatches at 5999.
        if (!m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold() && !m_20069_()
                && getHatchingTime() >= getTotalHatchingTime() - 1) {
            ServerLevel level = (ServerLevel) m_9236_();
            // Yaw is the value from f_19796_.m_188501_() scaled by 360.
            Atopodentatus baby = Atopodentatus.createBaby(level, m_20183_(), f_19796_.m_188501_() * 360);
            level.m_7967_(baby);
            // The egg is removed right after the baby is added, and the return skips
            // super.m_8119_() for this tick.
            m_146870_();
            return;
        }
        super.m_8119_();
    }
    
    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pickup succeeds only when all three checks on the player pass; the third receives a new
        // egg stack and must return true, so a false result leaves the egg in the world.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_ && player.m_150109_()
                .m_36054_(new ItemStack(RaltavexMod.ATOPODENTATUS_EGG.get()))) {
            // Pitch is 1 plus 0.7 times the difference of two random floats; for example 0.8 and
            // 0.3 give 0.5 × 0.7 + 1 = 1.35.
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F,
                    (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1);
            m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }
    
    @Override
    public boolean m_6469_(DamageSource damageSource, float damage) {
        // Only on the server, for positive damage, and while m_6084_() holds; the drop appears
        // offset by 0.5 on x and z and 1 above, moving upward at 0.1.
        if (!m_9236_().f_46443_ && damage > 0 && m_6084_()) {
            m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_() + 0.5, m_20186_() + 1, m_20189_() + 0.5,
                    new ItemStack(RaltavexMod.ATOPODENTATUS_EGG.get()), 0, 0.1, 0));
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F,
                    (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1);
            m_146870_();
        }
        // The parent's damage handling still runs after the egg has been removed, and its result
        // is returned.
        return super.m_6469_(damageSource, damage);
    }
    
    @Override
    public ItemStack m_142340_() {
        // Gives the same egg item used for pickup and damage drops.
        return new ItemStack(RaltavexMod.ATOPODENTATUS_EGG.get());
    }
    
    /**
     * Registers nothing, so the egg has no GeckoLib animations of its own.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }
    
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
