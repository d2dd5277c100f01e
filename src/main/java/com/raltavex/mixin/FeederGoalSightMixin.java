/*
 * Forces EatFromFeederGoal's canSeeTarget to true for mobs covered by AddonSleep, so those mobs
 * never reject a feeder for lack of sight.
 */
package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.entity.ai.EatFromFeederGoal;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.entity.sleep.AddonSleep;

import net.minecraft.core.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Always lets add-on mobs see the feeder they're targeting.
 */
@Mixin(EatFromFeederGoal.class)
public abstract class FeederGoalSightMixin {

    @Inject(method = "canSeeTarget", at = @At("HEAD"), cancellable = true)
    private void raltavex$alwaysSeeFeeder(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        Prehistoric mob = ((CacheMoveToBlockGoalAccessor) this).raltavex$getEntity();
        // Setting a return value at HEAD cancels the original check. For other mobs nothing is
        // set, and the original sight test runs.
        if (AddonSleep.appliesTo(mob)) {
            cir.setReturnValue(true);
        }
    }
}
