// Stand-in for Architectury's ScreenAccessImpl: a ScreenAccess on one screen, reaching its protected addRenderableWidget (m_142416_).
package dev.architectury.impl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import dev.architectury.hooks.client.screen.ScreenAccess;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;

/**
 * On each call, finds Screen's one-argument m_142416_ by reflection and invokes it on the wrapped
 * screen; runtime failures are rethrown and other failures are wrapped in IllegalStateException.
 */
public final class ScreenAccessImpl implements ScreenAccess {
    private final Screen screen;

    public ScreenAccessImpl(Screen screen) {
        this.screen = screen;
    }

    @Override
    public <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) {
        try {
            Method add = null;
            for (Method method : Screen.class.getDeclaredMethods()) {
                if (method.getName().equals("m_142416_") && method.getParameterCount() == 1) add = method;
            }
            if (add == null) throw new NoSuchMethodException("Screen.m_142416_");
            add.setAccessible(true);
            add.invoke(screen, widget);
            return widget;
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException runtime) throw runtime;
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Screen has no addRenderableWidget (m_142416_)", e);
        }
    }
}
