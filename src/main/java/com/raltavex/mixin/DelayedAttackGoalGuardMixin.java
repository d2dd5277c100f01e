/*
 * Guards the attack check of Fossil's delayed attack goal so that it runs only when the goal's mob
 * has a next attack animation.
 */
package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.entity.ai.DelayedAttackGoal;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DelayedAttackGoal.class)
public abstract class DelayedAttackGoalGuardMixin {

    /**
     * The goal's own mob, read to look up its next attack animation.
     */
    @Shadow
    @Final
    protected Prehistoric mob;

    /**
     * Skips the attack check entirely when the mob has no next attack animation.
     */
    @Inject(method = "checkAndPerformAttack", at = @At("HEAD"), cancellable = true)
    private void raltavex$skipWithoutAttackAnimation(LivingEntity target, boolean canAttack, CallbackInfo ci) {
        // Cancelling at the head returns before the original body runs.
        if (mob.nextAttackAnimation() == null) {
            ci.cancel();
        }
    }
}
