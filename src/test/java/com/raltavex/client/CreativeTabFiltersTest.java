/*
 * Drives the creative inventory screen on a test client and checks four things: the mod's tab
 * shows five filter buttons, each filter narrows the tab's grid by item id, a second filter
 * replaces the first, and leaving the tab hides the buttons and clears the filter. Each tab switch
 * is followed by a drawn frame before anything is asserted, and the grid is read back as id paths.
 */
package com.raltavex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.raltavex.RaltavexMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** On the creative screen the mod's tab gets five filter buttons that narrow its grid. */
class CreativeTabFiltersTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /**
     * Compares grids by id path strings, in grid order, so filters can be checked by a name's
     * suffix or prefix.
     */
    private static List<String> paths(List<ItemStack> stacks) {
        return stacks.stream().map(s -> BuiltInRegistries.f_257033_.m_7981_(s.m_41720_()).m_135815_()).toList();
    }

    private static void click(CreativeModeInventoryScreen screen, Button button) {
        // Both coordinates move in by one from the button's reported corner, and mouse button 0 is
        // used; the test fails if the screen reports the click as unhandled.
        assertTrue(screen.m_6375_(button.m_252754_() + 1, button.m_252907_() + 1, 0));
    }

    @Test
    void filterButtonsNarrowTheModTab() {
        Minecraft minecraft = Clients.client();
        CreativeModeInventoryScreen screen = new CreativeModeInventoryScreen(minecraft.f_91074_, FeatureFlagSet.m_246902_(), false);
        minecraft.m_91152_(screen);
        GuiGraphics graphics = new GuiGraphics(minecraft);
        List<Button> buttons = screen.m_6702_().stream().filter(Button.class::isInstance).map(Button.class::cast).toList();
        // The buttons are looked up once here and reused; indexes 0, 2 and 4 are the bones, DNA
        // and eggs filters used below.
        assertEquals(5, buttons.size());

        screen.m_98560_(RaltavexMod.RALTAVEX_TAB.get());
        screen.m_88315_(graphics, 0, 0, 0.0F);
        assertTrue(buttons.stream().allMatch(b -> b.f_93624_));
        List<String> all = paths(RaltavexMod.RALTAVEX_TAB.get().m_260957_());

        click(screen, buttons.get(2)); // dna
        // Built from the unfiltered list in its own order, so the equality below also checks that
        // the filter keeps the tab's order.
        List<String> dna = all.stream().filter(p -> p.endsWith("_dna")).toList();
        assertFalse(dna.isEmpty());
        assertEquals(dna, paths(screen.m_6262_().f_98639_));

        click(screen, buttons.get(4)); // eggs: another filter replaces the first
        List<String> eggs = paths(screen.m_6262_().f_98639_);
        assertFalse(eggs.isEmpty());
        // A spawn egg path also ends in _egg, hence the second condition.
        assertTrue(eggs.stream().allMatch(p -> p.endsWith("_egg") && !p.endsWith("_spawn_egg")), eggs.toString());

        click(screen, buttons.get(4)); // the same button again turns it off
        assertEquals(all, paths(screen.m_6262_().f_98639_));

        click(screen, buttons.get(0)); // bones on; another tab hides the buttons, and coming back clears the filter
        List<String> bones = paths(screen.m_6262_().f_98639_);
        assertTrue(!bones.isEmpty() && bones.stream().allMatch(p -> p.startsWith("bone_")), bones.toString());
        screen.m_98560_(CreativeModeTab.m_257815_(CreativeModeTab.Row.TOP, 0).m_257652_());
        screen.m_88315_(graphics, 0, 0, 0.0F);
        assertTrue(buttons.stream().noneMatch(b -> b.f_93624_));
        screen.m_98560_(RaltavexMod.RALTAVEX_TAB.get());
        screen.m_88315_(graphics, 0, 0, 0.0F);
        assertEquals(all, paths(screen.m_6262_().f_98639_));
        click(screen, buttons.get(0)); // cleared, so this turns bones on rather than off
        assertEquals(bones, paths(screen.m_6262_().f_98639_));
    }
}
