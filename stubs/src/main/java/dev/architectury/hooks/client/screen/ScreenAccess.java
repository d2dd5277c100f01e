// Stand-in for Architectury's ScreenAccess: lets an event listener add widgets to a screen.
package dev.architectury.hooks.client.screen;

import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;

public interface ScreenAccess {
    /** Adds the widget as the screen's own addRenderableWidget does (drawn and clickable). */
    <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget);
}
