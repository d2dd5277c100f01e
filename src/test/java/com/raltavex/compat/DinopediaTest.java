/*
 * Opens the Dinopedia on the mod's creatures and eggs and checks what it shows. Each test gets a
 * fresh client with one player holding the Dinopedia. open() spawns the creature and right-clicks
 * it, which must leave a DinopediaScreen in f_91080_. draw() renders that screen and records every
 * text component it draws. bioFile() reads the screen's private bio path by reflection.
 */
package com.raltavex.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.github.teamfossilsarcheology.fossil.client.gui.DinopediaScreen;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.mojang.authlib.GameProfile;
import com.raltavex.RaltavexMod;
import com.raltavex.item.ThylacinePregnancyCapability;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Actions;
import standin.Launcher;

/** The Dinopedia opened on the mod's creatures and eggs: bios, egg names, the pregnancy line. */
class DinopediaTest {
    /**
     * Both fields are rebuilt before every test, so entities spawned in one test never carry into
     * the next.
     */
    private Minecraft minecraft;
    private LocalPlayer player;

    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @BeforeEach
    void client() {
        minecraft = new Minecraft();
        minecraft.f_91073_ = new ClientLevel(1L);
        // The profile gets a random UUID, so repeated runs never reuse a player identity.
        player = new LocalPlayer(minecraft.f_91073_, new GameProfile(UUID.randomUUID(), "tester"));
        minecraft.f_91074_ = player;
        minecraft.f_91073_.m_7967_(player);
        // The Dinopedia goes in the main hand because open() uses MAIN_HAND for its right-click.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.DINOPEDIA.get()));
    }

    @Test
    void aSyringePregnancyShowsItsProgress() {
        Entity thylacine = RaltavexMod.THYLACINE.get().m_20615_(minecraft.f_91073_);
        // ifPresent runs the setter only when the capability is attached; without it no progress
        // is set.
        thylacine.getCapability(ThylacinePregnancyCapability.PREGNANCY_CAP).ifPresent(p -> p.setProgress(1234));
        open(thylacine);
        List<MutableComponent> lines = draw();
        // Lines are matched by translation key rather than rendered text, so the check doesn't
        // depend on the language. Exactly one such line must be drawn, and the failure message
        // lists every drawn line.
        List<MutableComponent> pregnancy = lines.stream().filter(c -> "pedia.fossil.pregnantTime".equals(c.getKey())).toList();
        assertEquals(1, pregnancy.size(), lines.toString());
        // 1234 of 24000 is 5.14 %, drawn rounded to the nearest half.
        assertEquals(List.of(5.0F), List.of(pregnancy.get(0).getArgs()));
    }

    @Test
    void theModsCreaturesGetTheirBiosAndEggsTheirSpeciesName() throws ReflectiveOperationException {
        open(RaltavexMod.KRONOSAURUS.get().m_20615_(minecraft.f_91073_));
        assertEquals("dinopedia/en_us/raltavex_kronosaurus.txt", bioFile().m_135815_());
        open(RaltavexMod.GYRODUS.get().m_20615_(minecraft.f_91073_));
        // Gyrodus gets the tyrannosaurus file, while Kronosaurus gets its own file in the path
        // asserted above.
        assertEquals("dinopedia/en_us/tyrannosaurus.txt", bioFile().m_135815_(), "others keep Fossils' bio");

        open(RaltavexMod.KRONOSAURUS_EGG_ENTITY.get().m_20615_(minecraft.f_91073_));
        // An egg's first drawn line is its species' translation key, shown here as the raw key
        // string.
        assertEquals("entity.raltavex.kronosaurus", draw().get(0).getString());
    }

    /** Right-clicks the creature with the Dinopedia. */
    private void open(Entity creature) {
        // Every creature is placed at the same spot before it joins the client level, so each
        // click finds it at a known position.
        creature.m_6034_(1.5D, 0.0D, 1.5D);
        minecraft.f_91073_.m_7967_(creature);
        minecraft.m_91152_(null);
        Actions.useOnEntity(player, InteractionHand.MAIN_HAND, creature);
        // This fails the test at once when the click does not open the Dinopedia, before draw() or
        // bioFile() read the screen.
        assertInstanceOf(DinopediaScreen.class, minecraft.f_91080_);
    }

    /** Draws the open Dinopedia, keeping the text it draws. */
    private List<MutableComponent> draw() {
        List<MutableComponent> lines = new ArrayList<>();
        // The override records each component before drawing it. The cast to MutableComponent
        // throws ClassCastException if the screen draws any other kind of Component.
        GuiGraphics graphics = new GuiGraphics(minecraft) {
            @Override
            public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
                lines.add((MutableComponent) text);
                // Delegating to super keeps the normal drawing and its return value, so the screen
                // lays out exactly as usual.
                return super.m_280614_(font, text, x, y, color, shadow);
            }
        };
        // Rendering the current screen here is what fills the list.
        minecraft.f_91080_.m_88315_(graphics, 0, 0, 0F);
        return lines;
    }

    private ResourceLocation bioFile() throws ReflectiveOperationException {
        // The field is private, so a renamed field fails with NoSuchFieldException rather than
        // returning a wrong value.
        Field field = DinopediaScreen.class.getDeclaredField("bioFile");
        field.setAccessible(true);
        return (ResourceLocation) field.get(minecraft.f_91080_);
    }
}
