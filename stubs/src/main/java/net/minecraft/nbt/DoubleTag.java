// Stand-in for Minecraft 1.20.1's DoubleTag: an NBT double (type id 6).
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    private final double data;

    DoubleTag(double data) {
        this.data = data;
    }

    public static DoubleTag m_128500_(double value) {
        return new DoubleTag(value);
    }

    @Override
    public byte m_7060_() {
        return 6;
    }

    @Override
    public Number m_8103_() {
        return data;
    }
}
