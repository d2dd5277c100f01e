/*
 * Turns an item use into a placed PlantFossilDisplay entity: checks on the clicked face, the
 * support block and the target position each return PASS on failure, then the entity is built,
 * centered, turned, spawned and one item is used up.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.PlantFossilDisplay;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class PlantFossilItem extends Item {

    public PlantFossilItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (context.m_43719_() != Direction.UP) {
            return InteractionResult.PASS;
        }

        BlockPos supportPos = context.m_8083_();
        BlockState support = level.m_8055_(supportPos);
        if (!support.m_60783_(level, supportPos, Direction.UP)) {
            return InteractionResult.PASS;
        }

        BlockPos displayPos = supportPos.m_7494_();
        if (!level.m_8055_(displayPos).m_247087_()) {
            return InteractionResult.PASS;
        }

        // When f_46443_ is set, SUCCESS is returned before any entity exists, so creation and
        // stack shrinking happen only on the other side.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        PlantFossilDisplay display = (PlantFossilDisplay) (RaltavexMod.PLANT_FOSSIL_DISPLAY.get())
                .m_20615_(level);
        if (display == null) {
            return InteractionResult.FAIL;
        }
        // Adding 0.5 centers the entity on the block column; displayPos (3, 65, -2) gives (3.5,
        // 65.0, -1.5).
        display.m_6034_(
                displayPos.m_123341_() + 0.5D,
                displayPos.m_123342_(),
                displayPos.m_123343_() + 0.5D);
        display.m_146922_(context.m_8125_().m_122435_());
        display.setVariant(level.f_46441_.m_188503_(8));

        // A failed add returns FAIL before the stack is touched, so no item is lost.
        if (!level.m_7967_(display)) {
            return InteractionResult.FAIL;
        }

        // With no player the stack still shrinks by one; only a player whose f_35937_ flag is set
        // keeps the item.
        if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }
}
