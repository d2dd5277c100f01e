// Stand-in for Fossils and Archeology Revival's ClientInit: its client-side event handlers (right-clicking a creature with the Dinopedia opens it).
package com.github.teamfossilsarcheology.fossil.client;

import com.github.teamfossilsarcheology.fossil.capabilities.ModCapabilities;
import com.github.teamfossilsarcheology.fossil.client.gui.DinopediaScreen;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.DinosaurEgg;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import dev.architectury.event.EventResult;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class ClientInit {
    private static boolean registered;

    private ClientInit() {
    }

    /**
     * Puts the handlers on the bus once. Fossils registers its entity-interact handler with
     * Architectury's InteractionEvent, which on Forge is fired from PlayerInteractEvent.EntityInteract;
     * the stand-in listens to that event directly. No lambdas here: the handler below carries the
     * name javac gives Fossils' lambda, which the add-on's mixin targets.
     */
    public static void registerEventHandlers() {
        if (!registered) {
            registered = true;
            MinecraftForge.EVENT_BUS.register(ClientInit.class);
        }
    }

    /** Architectury's bridge: an interrupting result cancels the interaction with that result. */
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        EventResult result = lambda$registerEventHandlers$9(event.getEntity(), event.getTarget(), event.getHand());
        if (result.interruptsFurtherEvaluation()) {
            event.setCanceled(true);
            event.setCancellationResult(Boolean.FALSE.equals(result.value()) ? InteractionResult.FAIL : InteractionResult.SUCCESS);
        }
    }

    /** On the client, the Dinopedia opens for a prehistoric creature, an egg, or an animal carrying an embryo. */
    private static EventResult lambda$registerEventHandlers$9(Player player, Entity target, InteractionHand hand) {
        if (!player.m_9236_().f_46443_ || !player.m_21120_(hand).m_150930_(ModItems.DINOPEDIA.get())) {
            return EventResult.pass();
        }
        if (target instanceof Prehistoric || target instanceof DinosaurEgg
                || target instanceof Animal animal && ModCapabilities.hasEmbryo(animal)) {
            Minecraft.m_91087_().m_91152_(new DinopediaScreen((LivingEntity) target));
            return EventResult.interruptTrue();
        }
        return EventResult.pass();
    }
}
