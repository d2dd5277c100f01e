// Stand-in for Expanded Fossils' ShoulderCarryManager: lets a player carry a small tamed creature of theirs on the shoulder.
package com.ariseq.expandedfossils.shoulder;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "expanded_fossils", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ShoulderCarryManager {
    /** The widest creature that fits on a shoulder. */
    private static final float MAX_WIDTH = 0.8F;

    private ShoulderCarryManager() {
    }

    /** A sneaking owner right-clicking with an empty main hand picks the creature up. */
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        if (event.getHand() != InteractionHand.MAIN_HAND || !player.m_6144_() || !event.getItemStack().m_41619_()
                || !(event.getTarget() instanceof Prehistoric prehistoric)) {
            return;
        }
        if (canCarry(player, prehistoric) && prehistoric.m_20329_(player)) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.m_19078_(player.m_9236_().f_46443_));
        }
    }

    /** Tamed by the player, small enough, not ridden or riding, and the player carries nothing yet. */
    static boolean canCarry(Player player, Prehistoric prehistoric) {
        return prehistoric.m_21824_() && prehistoric.m_21830_(player) && prehistoric.m_20205_() <= MAX_WIDTH
                && !prehistoric.m_20160_() && !prehistoric.m_20159_() && !player.m_20160_();
    }
}
