// Stand-in for Minecraft 1.20.1's BlockState (SRG members): a block with one set of property values.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    public Block m_60734_() {
        return f_61112_;
    }

    public boolean m_60713_(Block block) {
        return f_61112_ == block;
    }

    public boolean m_60795_() {
        return f_61112_ instanceof AirBlock;
    }

    public boolean m_155947_() {
        return f_61112_ instanceof EntityBlock;
    }

    public BlockState m_60717_(Rotation rotation) {
        return f_61112_.m_6843_(this, rotation);
    }

    public FluidState m_60819_() {
        return f_61112_.m_5888_(this);
    }

    /** Whether something may be placed here in place of this state. */
    public boolean m_247087_() {
        return f_61112_.f_60439_.replaceable;
    }

    /** A full cube for a block that collides, else empty. */
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return f_61112_.f_60439_.hasCollision ? Shapes.m_83144_() : Shapes.m_83040_();
    }

    /** Full-face support: any block that collides. */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        return f_61112_.f_60439_.hasCollision;
    }
}
