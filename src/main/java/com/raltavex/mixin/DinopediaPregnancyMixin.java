package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.client.gui.DinopediaScreen;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.raltavex.item.MammalSyringeItem;

import dev.architectury.event.EventResult;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Client-side hook into Fossil's Dinopedia right-click handler: when the player right-clicks a pregnant
 * animal with the Dinopedia, the Dinopedia screen is opened for that animal and the event is interrupted.
 * Every other case falls through to the original handler.
 */
@Mixin(targets = "com.github.teamfossilsarcheology.fossil.client.ClientInit", remap = false)
public abstract class DinopediaPregnancyMixin {

    /**
     * The target method is matched by this exact name with remap = false, so it has to match
     * ClientInit's handler as written.
     */
    @Inject(method = "lambda$registerEventHandlers$9", at = @At("HEAD"), cancellable = true, remap = false)
    private static void raltavex$openPregnantHost(Player player, Entity target, InteractionHand hand,
            CallbackInfoReturnable<EventResult> cir) {
        // Only act in the pregnant-host-with-Dinopedia case; everything else
        // falls through to the original.
        if (!player.m_9236_().f_46443_
                || !(target instanceof Animal animal)
                || !player.m_21120_(hand).m_150930_(ModItems.DINOPEDIA.get())
                || MammalSyringeItem.getPregnancyProgressForDinopedia(animal) == null) {
            return;
        }
        Minecraft.m_91087_().m_91152_(new DinopediaScreen(animal));
        // Setting a result at HEAD cancels the original handler, so Fossil's own Dinopedia logic
        // doesn't run for this click.
        cir.setReturnValue(EventResult.interruptTrue());
    }
}
