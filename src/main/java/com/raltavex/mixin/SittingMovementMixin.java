package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.entity.sleep.AddonSleep;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Keeps a sleeping prehistoric, or a sitting one the addon applies to, from drifting. Each of
 * its own moves loses the horizontal part and any upward part, so it can still fall; in water
 * the vertical part goes too. Its velocity is cut the same way.
 */
@Mixin(Entity.class)
public abstract class SittingMovementMixin {

    @ModifyVariable(method = "m_6478_", at = @At("HEAD"), argsOnly = true)
    private Vec3 raltavex$holdRestingCreature(Vec3 movement, MoverType type, Vec3 originalMovement) {
        // Only self-driven moves are held; player, piston and shulker pushes pass through
        // unchanged.
        if (type != MoverType.SELF || !((Object) this instanceof Prehistoric mob)) {
            return movement;
        }
        boolean sleeping = mob.m_5803_() || AddonSleep.isAsleep(mob);
        boolean addonSitting = AddonSleep.appliesTo(mob) && mob.sitSystem.isSitting();
        if (!sleeping && !addonSitting) {
            return movement;
        }
        // The navigation stop and reset run on the server only, while the movement below is
        // clamped on both sides.
        if (!mob.m_9236_().f_46443_) {
            // stop pathing so navigation doesn't keep pushing the mob
            mob.m_21573_().m_26573_();
            // only reset while sleeping
            if (sleeping) {
                mob.m_21310_(0);
            }
        }
        boolean inWater = mob.m_20069_();
        // Out of water only a downward part survives: -0.08 stays -0.08, +0.4 becomes 0; in water
        // both give 0.
        double fall = inWater ? 0.0D : Math.min(movement.f_82480_, 0.0D);
        // clear leftover velocity so the mob doesn't keep sliding
        Vec3 velocity = mob.m_20184_();
        mob.m_20334_(0.0D, inWater ? 0.0D : Math.min(velocity.f_82480_, 0.0D), 0.0D);
        // X and Z are always zero here, whatever movement was asked for.
        return new Vec3(0.0D, fall, 0.0D);
    }
}
