package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.entity.ai.CacheMoveToBlockGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.MoveToFoodGoal;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.entity.sleep.AddonSleep;

import net.minecraft.core.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Always lets add-on mobs see the target of their food goals, skipping Fossil's
 * {@code canSeeTarget} check for them.
 */
@Mixin(CacheMoveToBlockGoal.class)
public abstract class FeederSightCacheMixin {

    /**
     * The instanceof below also matches subclasses of MoveToFoodGoal. For add-on mobs the check
     * returns true before Fossil's code runs.
     */
    @Inject(method = "canSeeTarget", at = @At("HEAD"), cancellable = true)
    private void raltavex$alwaysSeeFood(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // Food goals only: other cache goals share this method and stay unchanged.
        if (!((Object) this instanceof MoveToFoodGoal)) {
            return;
        }
        Prehistoric mob = ((CacheMoveToBlockGoalAccessor) this).raltavex$getEntity();
        if (AddonSleep.appliesTo(mob)) {
            cir.setReturnValue(true);
        }
    }
}
