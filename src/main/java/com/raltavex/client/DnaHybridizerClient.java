/*
 * During client setup on the mod event bus, queues two registrations that bind the DNA hybridizer
 * menu type and the passenger pigeon envelope menu type to their screen constructors, so opening
 * either menu on the client shows the matching screen.
 */
package com.raltavex.client;

import com.raltavex.RaltavexMod;
import com.raltavex.client.screen.DnaHybridizerScreen;
import com.raltavex.client.screen.PassengerPigeonEnvelopeScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/** Client-only registration: binds the hybridizer menu's screen. */
@Mod.EventBusSubscriber(modid = "raltavex", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class DnaHybridizerClient {
    private DnaHybridizerClient() {}

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork delays each registration until the main thread runs it after the parallel
        // setup stage, instead of running it on the event's own thread.
        event.enqueueWork(() -> MenuScreens.m_96206_(RaltavexMod.DNA_HYBRIDIZER_MENU.get(),
                DnaHybridizerScreen::new));
        event.enqueueWork(() -> MenuScreens.m_96206_(RaltavexMod.PASSENGER_PIGEON_ENVELOPE_MENU.get(),
                PassengerPigeonEnvelopeScreen::new));
    }
}
