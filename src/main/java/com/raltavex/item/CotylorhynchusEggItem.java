/*
 * Places a CotylorhynchusEgg entity on the block next to the face clicked. Only the server creates
 * the egg, centres it on x and z, adds it to the level and takes one item. The client skips
 * straight to the sided result.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.CotylorhynchusEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class CotylorhynchusEggItem extends Item {

    public CotylorhynchusEggItem(Properties properties) {

        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos cPos = ctx.m_8083_();
        BlockPos tPos = cPos.m_121945_(ctx.m_43719_());

        // Clients skip this block, so only one egg is placed.
        if (!level.f_46443_) {
            CotylorhynchusEgg egg = new CotylorhynchusEgg(
                    RaltavexMod.COTYLORHYNCHUS_EGG_ENTITY.get(),
                    level
            );

            // Adding 0.5 on x and z centres the egg in the target block, and it stands on the
            // block's floor.
            egg.m_7678_(
                    tPos.m_123341_() + 0.5,
                    tPos.m_123342_(),
                    tPos.m_123343_() + 0.5,
                    0.0F,
                    0.0F
            );

            level.m_7967_(egg);
            // The item is taken on every server placement, including for players in instant-build
            // mode.
            ctx.m_43722_().m_41774_(1);
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }
}
