/*
 * Fetches the config screen factory the mod registers with Forge's ModLoadingContext and opens it
 * over a plain mod-list screen. It then clicks the screen's three buttons by position: the first
 * two flip AddonFossilConfig.HYBRIDS and SHALE_BONE_SHARDS and relabel themselves on or off, and
 * the third returns to the screen it was opened from. restoreConfig sets both values back to true
 * after each test so the toggles made here do not carry into other tests.
 */
package com.raltavex.hybridizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.raltavex.client.AddonConfigScreen;
import com.raltavex.compat.AddonFossilConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** The mod offers its config screen to Forge, and the screen's buttons toggle hybrids and shale bone shards. */
class ConfigScreenTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @AfterEach
    void restoreConfig() {
        AddonFossilConfig.HYBRIDS.set(true);
        AddonFossilConfig.SHALE_BONE_SHARDS.set(true);
    }

    /** The button's label key and the on/off key it shows. */
    private static List<String> label(Button button) {
        // The label's getString gives its key and its first argument gives the on/off key, for
        // example [config.raltavex.hybrids, options.on].
        MutableComponent message = (MutableComponent) button.m_6035_();
        return List.of(message.getString(), ((Component) message.getArgs()[0]).getString());
    }

    private static void click(Screen screen, Button button) {
        // Clicks one pixel inside the button's top-left corner with mouse button 0, and requires
        // m_6375_ to report the click as handled.
        assertTrue(screen.m_6375_(button.m_252754_() + 1, button.m_252907_() + 1, 0));
    }

    @Test
    void theOfferedConfigScreenTogglesHybridsAndShaleBoneShards() {
        ConfigScreenHandler.ConfigScreenFactory factory =
                ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class).orElseThrow();
        Minecraft minecraft = new Minecraft();
        Screen modList = new Screen(Component.m_237113_("mods")) {
        };
        // The mod list is shown first so it can be passed to the factory as the parent the Done
        // button returns to.
        minecraft.m_91152_(modList);
        minecraft.m_91152_(factory.screenFunction().apply(minecraft, modList));
        Screen screen = assertInstanceOf(AddonConfigScreen.class, minecraft.f_91080_);
        // All children are cast to Button, so any other kind of widget would throw
        // ClassCastException here.
        List<Button> buttons = screen.m_6702_().stream().map(Button.class::cast).toList();
        assertEquals(3, buttons.size());
        assertEquals(List.of("config.raltavex.hybrids", "options.on"), label(buttons.get(0)));
        assertEquals(List.of("config.raltavex.shale_bone_shards", "options.on"), label(buttons.get(1)));

        click(screen, buttons.get(0));
        // The first click turns off hybrids only, read through hybridsEnabled(), while shale bone
        // shards stays on.
        assertEquals(List.of(false, true), List.of(AddonFossilConfig.hybridsEnabled(), AddonFossilConfig.SHALE_BONE_SHARDS.get()));
        assertEquals("options.off", label(buttons.get(0)).get(1));
        click(screen, buttons.get(1));
        assertEquals(List.of(false, false), List.of(AddonFossilConfig.hybridsEnabled(), AddonFossilConfig.SHALE_BONE_SHARDS.get()));
        assertEquals("options.off", label(buttons.get(1)).get(1));
        // A third click on the first button turns hybrids back on, which shows the button toggles
        // the value rather than only turning it off.
        click(screen, buttons.get(0));
        assertEquals(List.of(true, "options.on"), List.of(AddonFossilConfig.hybridsEnabled(), label(buttons.get(0)).get(1)));

        click(screen, buttons.get(2));
        assertSame(modList, minecraft.f_91080_, "Done goes back to the screen it came from");
    }
}
