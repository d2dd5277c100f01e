// Stand-in for Minecraft 1.20.1's IntTag: an NBT int (type id 3).
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int data;

    IntTag(int data) {
        this.data = data;
    }

    public static IntTag m_128679_(int value) {
        return new IntTag(value);
    }

    @Override
    public byte m_7060_() {
        return 3;
    }

    @Override
    public Number m_8103_() {
        return data;
    }
}
