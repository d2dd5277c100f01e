// Stand-in for Minecraft 1.20.1's Shapes (SRG members): makers of collision shapes.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(null);
    private static final VoxelShape BLOCK = new VoxelShape(new AABB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D));

    private Shapes() {
    }

    public static VoxelShape m_83040_() {
        return EMPTY;
    }

    /** The full unit cube. */
    public static VoxelShape m_83144_() {
        return BLOCK;
    }

    /** The box as a shape; a box with no volume gives the empty shape. */
    public static VoxelShape m_83064_(AABB box) {
        boolean flat = box.f_82291_ - box.f_82288_ < 1.0E-7D || box.f_82292_ - box.f_82289_ < 1.0E-7D
                || box.f_82293_ - box.f_82290_ < 1.0E-7D;
        return flat ? EMPTY : new VoxelShape(box);
    }
}
