/*
 * After SitSystem's server tick, calls keepDown on the mob's sleep system, but only when that
 * system is the addon's.
 */
package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.system.SitSystem;
import com.raltavex.entity.sleep.AddonSleepSystem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * After each SitSystem server tick, lets the addon sleep system keep a resting creature down.
 */
@Mixin(SitSystem.class)
public abstract class SitSystemRestMixin {

    /**
     * TAIL means keepDown gets the final word over whatever SitSystem changed this tick.
     */
    @Inject(method = "serverTick", at = @At("TAIL"))
    private void raltavex$keepRestingCreatureDown(CallbackInfo ci) {
        Prehistoric mob = ((AISystemMobAccessor) this).raltavex$getMob();
        // Mobs still using the upstream sleep system are skipped.
        if (mob.sleepSystem instanceof AddonSleepSystem sleep) {
            sleep.keepDown();
        }
    }
}
