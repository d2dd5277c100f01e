/*
 * Defines the Dna Hybridizer machine block. It faces one horizontal direction and carries an
 * ACTIVE flag. It creates a DnaHybridizerBlockEntity and drives it through serverTick only on the
 * side where level.f_46443_ is false. When the hybrids gate is on, using the block opens
 * DnaHybridizerMenu. The block entity, not this class, switches ACTIVE on and off while it crafts,
 * and the block's inventory is dropped when it is replaced by a different block.
 */
package com.raltavex.block;

import com.raltavex.compat.AddonFossilConfig;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/** The Dna Hybridizer: crafts hybrid DNA items out of simpler ones. */
public class DnaHybridizerBlock extends HorizontalDirectionalBlock implements EntityBlock {
    /**
     * DnaHybridizerBlockEntity.serverTick writes this flag to match whether a craft is running;
     * both the default state and placement start it false.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.m_61465_("active");

    public DnaHybridizerBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283947_)
                .m_60978_(3.5f)
                .m_60918_(SoundType.f_56742_)
                .m_60999_());
        // The default state faces NORTH and is inactive; both properties have to be registered in
        // m_7926_ before they can be set here.
        m_49959_(f_49792_.m_61090_()
                .m_61124_(f_54117_, Direction.NORTH)
                .m_61124_(ACTIVE, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, ACTIVE);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // ACTIVE is reset on placement, so a newly placed machine never starts lit before its
        // first tick.
        return m_49966_()
                .m_61124_(f_54117_, context.m_8125_().m_122424_())
                .m_61124_(ACTIVE, false);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(f_54117_, rotation.m_55954_(state.m_61143_(f_54117_)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(f_54117_)));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DnaHybridizerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // No ticker is returned when f_46443_ is true, so serverTick runs only on the other side;
        // the lambda skips any block entity that is not a hybridizer.
        if (level.f_46443_) {
            return null;
        }
        return (tickLevel, pos, tickState, blockEntity) -> {
            if (blockEntity instanceof DnaHybridizerBlockEntity hybridizer) {
                hybridizer.serverTick();
            }
        };
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        // With the hybrids gate off, use passes through and no menu opens, matching serverTick,
        // which also returns early in that case.
        if (!AddonFossilConfig.hybridsEnabled()) {
            return InteractionResult.PASS;
        }
        // Only a ServerPlayer on the side where f_46443_ is false opens the menu; pos is sent
        // along so DnaHybridizerMenu's buffer constructor can find the block entity at that
        // position.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof DnaHybridizerBlockEntity hybridizer) {
                NetworkHooks.openScreen(serverPlayer,
                        new SimpleMenuProvider((id, inventory, p) ->
                                new DnaHybridizerMenu(id, inventory, hybridizer),
                                Component.m_237115_("block.raltavex.dna_hybridizer")),
                        pos);
            }
        }
        // The result depends only on f_46443_, so it is the same whether or not a hybridizer was
        // found and a menu opened.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Contents are dropped only when newState is a different block; a state change such as
        // toggling ACTIVE keeps the block entity and its items.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof DnaHybridizerBlockEntity hybridizer) {
                // Items are dropped before super.m_6810_ runs, while the block entity is still
                // present at pos.
                Containers.m_19002_(level, pos, hybridizer);
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }
}
