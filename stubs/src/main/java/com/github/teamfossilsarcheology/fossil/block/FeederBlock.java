// Stand-in for Fossils and Archeology Revival's FeederBlock: the block that holds a feeder.
package com.github.teamfossilsarcheology.fossil.block;

import com.github.teamfossilsarcheology.fossil.block.entity.FeederBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FeederBlock extends Block implements EntityBlock {
    public FeederBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FeederBlockEntity(pos, state);
    }
}
