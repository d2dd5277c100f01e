/*
 * Handles a player using a held item on an entity, at the highest event priority and only on a
 * ServerLevel. It acts when the held stack matches Items.f_42590_ and the target's type is the
 * registry entry fossil:failuresaurus. In that case it shrinks the stack unless a player ability
 * flag is set, and hands over a Bottle of Hybridization. It then plays a sound at the target,
 * sends server players a message and deals Float.MAX_VALUE damage to the target. Finally it
 * cancels the event with a success-style result.
 */
package com.raltavex.compat;

import com.raltavex.RaltavexMod;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Using a bottle on Fossil's failuresaurus consumes the bottle (outside
 * creative), gives the player a Bottle of Hybridization and kills the
 * failuresaurus. Runs at the highest priority and cancels the interaction.
 */
@Mod.EventBusSubscriber(modid = "raltavex", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class FailuresaurusBottle {
    private FailuresaurusBottle() {
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Level level = event.getLevel();
        if (level.m_5776_()) {
            return;
        }
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }
        ItemStack stack = event.getItemStack();
        if (!stack.m_150930_(Items.f_42590_)) {
            return;
        }
        Entity target = event.getTarget();
        // The type is compared by identity against a fresh registry lookup made on each
        // interaction, so only that exact entity type passes.
        if (target == null || target.m_6095_() != ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("fossil", "failuresaurus"))) {
            return;
        }
        Player player = event.getEntity();
        // The held stack shrinks by one only while the ability flag f_35937_ is false.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        ItemStack result = new ItemStack(RaltavexMod.BOTTLE_OF_HYBRIDIZATION.get());
        // If adding the result to the inventory returns false, the stack goes to m_36176_ instead,
        // so the bottle is not silently lost.
        if (!player.m_150109_().m_36054_(result)) {
            player.m_36176_(result, false);
        }
        serverLevel.m_5594_(null, target.m_20183_(), SoundEvents.f_11770_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_5661_(Component.m_237115_("message.raltavex.failuresaurus_bottled"), true);
        }
        // The damage is attributed to the player through the target's own damage sources.
        target.m_6469_(target.m_269291_().m_269075_(player), Float.MAX_VALUE);
        // Cancelling at HIGHEST priority keeps later listeners that ignore cancelled events from
        // also handling this click.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.m_19078_(true));
    }
}
