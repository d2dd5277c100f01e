package com.raltavex.compat;

import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Registers {@link HybridsDisabledCondition} with Forge's condition system so
 * recipe JSON files can reference it.
 */
@Mod.EventBusSubscriber(modid = "raltavex", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class HybridsConditionRegistration {
    private HybridsConditionRegistration() {
    }

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // Registered once at common setup. Recipe JSON finds the condition by the serializer's ID.
        CraftingHelper.register(new HybridsDisabledCondition.Serializer());
    }
}
