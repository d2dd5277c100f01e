// Stand-in for Minecraft 1.20.1's Font (Mojang name, SRG members): measures text at a fixed width per character.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    /** Width of every character, in gui pixels (most of Minecraft's glyphs are 5 wide plus 1 of spacing). */
    private static final int CHAR_WIDTH = 6;

    public int m_92852_(Component text) {
        return text.getString().length() * CHAR_WIDTH;
    }
}
