/*
 * Makes ShoulderCarryManager.canCarry answer false for any PassengerPigeon, so it can never be
 * carried on a shoulder; every other mob gets the manager's usual check.
 */
package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.entity.PassengerPigeon;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps ShoulderCarryManager from letting a player carry the passenger pigeon on their shoulder.
 */
@Mixin(targets = "com.ariseq.expandedfossils.shoulder.ShoulderCarryManager", remap = false)
public class ShoulderCarryGuardMixin {

    /**
     * remap is off because the target class belongs to another mod and has no mapped names;
     * injecting at HEAD lets the answer be set before the original body runs.
     */
    @Inject(method = "canCarry", at = @At("HEAD"), cancellable = true, remap = false)
    private static void raltavex$keepPigeonOffShoulder(Player player, Prehistoric prehistoric,
            CallbackInfoReturnable<Boolean> cir) {
        if (prehistoric instanceof PassengerPigeon) {
            // Setting the return value cancels the rest of canCarry.
            cir.setReturnValue(false);
        }
    }
}
