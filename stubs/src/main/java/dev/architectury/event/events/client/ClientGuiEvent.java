// Stand-in for Architectury's ClientGuiEvent: screen events; the client screens (as Architectury's hooks do) fire them.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import dev.architectury.hooks.client.screen.ScreenAccess;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public interface ClientGuiEvent {
    /** After a screen's init: its widgets are in place and more may be added through the access. */
    Event<ScreenInitPost> INIT_POST = EventFactory.createLoop(ScreenInitPost.class);
    /** After a container screen drew its background, before its slots and items. */
    Event<RenderContainerBackground> RENDER_CONTAINER_BACKGROUND = EventFactory.createLoop(RenderContainerBackground.class);

    @FunctionalInterface
    interface ScreenInitPost {
        void init(Screen screen, ScreenAccess access);
    }

    @FunctionalInterface
    interface RenderContainerBackground {
        void render(AbstractContainerScreen<?> screen, GuiGraphics graphics, int mouseX, int mouseY, float delta);
    }
}
