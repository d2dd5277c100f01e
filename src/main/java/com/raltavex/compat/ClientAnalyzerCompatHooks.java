package com.raltavex.compat;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client mirror of {@link AnalyzerCompatHooks}: applies the same DNA outputs to the client's recipe manager
 * whenever the client receives updated recipes.
 */
@Mod.EventBusSubscriber(modid = "raltavex", value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ClientAnalyzerCompatHooks {

    private ClientAnalyzerCompatHooks() {
    }

    @SubscribeEvent
    public static void onRecipesUpdated(RecipesUpdatedEvent event) {
        // Fires on every recipe update; inject skips DNA a recipe already outputs, so repeated
        // updates never duplicate entries.
        AnalyzerCompatHooks.inject(event.getRecipeManager());
    }
}
