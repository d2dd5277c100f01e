// Stand-in for Minecraft 1.20.1's Direction (Mojang constants, SRG members): the six block faces.
package net.minecraft.core;

public enum Direction {
    DOWN(1, -1, 0, -1, 0),
    UP(0, -1, 0, 1, 0),
    NORTH(3, 2, 0, 0, -1),
    SOUTH(2, 0, 0, 0, 1),
    WEST(5, 1, -1, 0, 0),
    EAST(4, 3, 1, 0, 0);

    private final int oppositeIndex;
    /** Horizontal index: SOUTH 0, WEST 1, NORTH 2, EAST 3; -1 for UP and DOWN. */
    private final int data2d;
    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Direction(int oppositeIndex, int data2d, int stepX, int stepY, int stepZ) {
        this.oppositeIndex = oppositeIndex;
        this.data2d = data2d;
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public Direction m_122424_() {
        return values()[oppositeIndex];
    }

    /** Yaw in degrees: SOUTH 0, WEST 90, NORTH 180, EAST 270. */
    public float m_122435_() {
        return (float) ((data2d & 3) * 90);
    }

    public int m_122416_() {
        return data2d;
    }

    public int m_122429_() {
        return stepX;
    }

    public int m_122430_() {
        return stepY;
    }

    public int m_122431_() {
        return stepZ;
    }

    /** Horizontal direction by index 0-3 (SOUTH, WEST, NORTH, EAST). */
    public static Direction m_122407_(int index) {
        int i = Math.floorMod(index, 4);
        for (Direction d : values()) {
            if (d.data2d == i) return d;
        }
        throw new IllegalArgumentException("index " + index);
    }

    /** The horizontal direction a yaw faces. */
    public static Direction m_122364_(double yaw) {
        return m_122407_((int) Math.floor(yaw / 90.0D + 0.5D) & 3);
    }

    public Direction m_122427_() {
        if (data2d < 0) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return m_122407_(data2d + 1);
    }

    public Direction m_122428_() {
        if (data2d < 0) throw new IllegalStateException("Unable to get CCW facing of " + this);
        return m_122407_(data2d + 3);
    }
}
