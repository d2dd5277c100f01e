// Stand-in for Minecraft 1.20.1's GuiEventListener (Mojang name, SRG members): a gui element that takes mouse clicks.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    /** Returns whether the click was taken. */
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }
}
