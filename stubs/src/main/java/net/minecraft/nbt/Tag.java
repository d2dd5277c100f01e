// Stand-in for Minecraft 1.20.1's Tag: an NBT value with its type id.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();

    Tag m_6426_();

    /** The value as text (a string tag's own text, a number's digits). */
    String m_7916_();
}
