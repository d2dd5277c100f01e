// Stand-in for Minecraft 1.20.1's GuiGraphics (Mojang name, SRG members): the gui draw calls. They draw nothing;
// the scissor areas are kept as a stack as in Minecraft.
package net.minecraft.client.gui;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final Deque<int[]> scissors = new ArrayDeque<>();

    public GuiGraphics(Minecraft minecraft) {
    }

    /** Draws the text; returns the x where it ends. */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return x + font.m_92852_(text) + (shadow ? 1 : 0);
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
    }

    public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
    }

    public void m_280480_(ItemStack stack, int x, int y) {
    }

    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth,
            int textureHeight) {
    }

    public void m_280398_(ResourceLocation texture, int x, int y, int blitOffset, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth,
            int vHeight, int textureWidth, int textureHeight) {
    }

    /** Limits drawing to the area, inside the area already in force. */
    public void m_280588_(int minX, int minY, int maxX, int maxY) {
        int[] area = {minX, minY, maxX, maxY};
        int[] outer = scissors.peek();
        if (outer != null) {
            area = new int[] {Math.max(minX, outer[0]), Math.max(minY, outer[1]), Math.min(maxX, outer[2]), Math.min(maxY, outer[3])};
        }
        scissors.push(area);
    }

    public void m_280618_() {
        if (scissors.isEmpty()) throw new IllegalStateException("Scissor stack underflow");
        scissors.pop();
    }

    public void m_280262_() {
    }
}
