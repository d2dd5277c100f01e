package com.raltavex.compat;

import com.github.teamfossilsarcheology.fossil.config.FossilConfig;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.raltavex.entity.sleep.AddonSleep;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * Lets a player tame an untamed adult dino covered by {@link AddonSleep} by
 * using Fossil's whip on it, when Fossil's {@code whipToTameDino} option is
 * enabled. Each attempt lowers the dino's mood; one in {@link #TAME_CHANCE}
 * attempts tames it and lowers its mood further.
 */
public final class WhipTameHandler {
    /**
     * A roll with bound 5 hits 0 on one attempt in five.
     */
    private static final int TAME_CHANCE = 5;
    /**
     * Both mood values are negative. A successful attempt applies both, -5 then -25, for -30 in
     * total.
     */
    private static final int MOOD_PER_ATTEMPT = -5;
    private static final int MOOD_ON_SUCCESS = -25;

    private WhipTameHandler() {
    }

    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // The type, sleep, item and side checks run before the Fossil config lookup.
        if (!(event.getTarget() instanceof Prehistoric mob)) {
            return;
        }
        if (!AddonSleep.appliesTo(mob)) {
            return;
        }
        if (!event.getItemStack().m_150930_(ModItems.WHIP.get())) {
            return;
        }
        if (event.getLevel().f_46443_) {
            return;
        }
        if (!FossilConfig.isEnabled("whipToTameDino")) {
            return;
        }
        Player player = event.getEntity();
        // A tamed or non-adult dino is left alone and the event is not canceled, so the whip's
        // normal use still happens.
        if (mob.m_21824_() || !mob.isAdult()) {
            return;
        }
        mob.moodSystem.increaseMood(MOOD_PER_ATTEMPT);
        if (mob.m_217043_().m_188503_(TAME_CHANCE) == 0) {
            player.m_5661_(Component.m_237110_("entity.raltavex.prehistoric.tamed", mob.m_6095_().m_20676_()), true);
            mob.moodSystem.increaseMood(MOOD_ON_SUCCESS);
            mob.m_21828_(player);
        }
        // Every attempt, whether it tames or not, ends the interaction here with SUCCESS.
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }
}
