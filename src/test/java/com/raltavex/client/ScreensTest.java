package com.raltavex.client;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.raltavex.RaltavexMod;
import com.raltavex.client.screen.DnaHybridizerScreen;
import com.raltavex.client.screen.PassengerPigeonEnvelopeScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** J31: the hybridizer's and the envelope's screens are bound at client setup and open for their menus. */
class ScreensTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @Test
    void screensOpenForTheirMenus() {
        Minecraft minecraft = Clients.client();
        minecraft.f_91073_.m_7731_(BlockPos.f_121853_, RaltavexMod.DNA_HYBRIDIZER.get().m_49966_(), 3);
        MenuScreens.m_96201_(RaltavexMod.DNA_HYBRIDIZER_MENU.get(), minecraft, 1, Component.m_237115_("block.raltavex.dna_hybridizer"));

        DnaHybridizerScreen screen = assertInstanceOf(DnaHybridizerScreen.class, minecraft.f_91080_);
        assertSame(minecraft.f_91074_.f_36096_, screen.m_6262_());
        screen.m_88315_(new GuiGraphics(minecraft), 150, 60, 0.0F);

        screen.m_7379_();
        assertNull(minecraft.f_91080_);
        assertNull(minecraft.f_91074_.f_36096_);

        MenuScreens.m_96201_(RaltavexMod.PASSENGER_PIGEON_ENVELOPE_MENU.get(), minecraft, 2, Component.m_237115_("item.raltavex.envelope"));
        PassengerPigeonEnvelopeScreen envelope = assertInstanceOf(PassengerPigeonEnvelopeScreen.class, minecraft.f_91080_);
        assertSame(minecraft.f_91074_.f_36096_, envelope.m_6262_());
        envelope.m_88315_(new GuiGraphics(minecraft), 0, 0, 0.0F);
    }
}
