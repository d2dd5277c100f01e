// Stand-in for Minecraft 1.20.1's MapColor (SRG field names): the colour a block shows on maps.
package net.minecraft.world.level.material;

public final class MapColor {
    /** METAL */
    public static final MapColor f_283947_ = new MapColor(6, 0xA7A7A7);

    private final int id;
    private final int col;

    private MapColor(int id, int col) {
        this.id = id;
        this.col = col;
    }

    @Override
    public String toString() {
        return "MapColor[" + id + ", #" + Integer.toHexString(col) + "]";
    }
}
