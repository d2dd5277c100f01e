/*
 * Swaps the sleep system that Prehistoric and PrehistoricFlying build for the addon's own whenever
 * AddonSleep says the addon applies to that mob; any other mob keeps the upstream one.
 */
package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricFlying;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.system.SleepSystem;
import com.raltavex.entity.sleep.AddonSleep;
import com.raltavex.entity.sleep.AddonSleepSystem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hands the mobs the addon applies to the addon's sleep system in place of the one created
 * upstream.
 */
@Mixin({Prehistoric.class, PrehistoricFlying.class})
public abstract class PrehistoricSleepMixin {

    // Runs at RETURN, so the upstream system has already been built before it is replaced;
    // cancellable must be set for setReturnValue to work.
    @Inject(method = "createSleepSystem", at = @At("RETURN"), cancellable = true)
    private void raltavex$addonSleepSystem(CallbackInfoReturnable<SleepSystem> cir) {
        // The cast goes through Object because the mixin class is not a Prehistoric subtype at
        // compile time.
        Prehistoric self = (Prehistoric) (Object) this;
        if (AddonSleep.appliesTo(self)) {
            // A fresh AddonSleepSystem is bound to this mob and becomes what createSleepSystem
            // returns.
            cir.setReturnValue(new AddonSleepSystem(self));
        }
    }
}
