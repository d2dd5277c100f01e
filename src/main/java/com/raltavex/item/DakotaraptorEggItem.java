/*
 * Places a DakotaraptorEgg entity when the item is used on a block, turned to the player's
 * m_146908_ yaw, and takes one item from the stack unless the player's m_150110_ f_35937_ flag is
 * set.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.DakotaraptorEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class DakotaraptorEggItem extends Item {
    public DakotaraptorEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        // The position is computed first, but the egg is only built and added when the level's
        // f_46443_ flag is clear; with it set, SUCCESS returns and nothing spawns.
        if (context.m_43725_().f_46443_) {
            return InteractionResult.SUCCESS;
        }
        DakotaraptorEgg egg = new DakotaraptorEgg(
                RaltavexMod.DAKOTARAPTOR_EGG_ENTITY.get(),
                context.m_43725_()
        );
        // Without a player from m_43723_ the yaw falls back to 0.
        double yaw = context.m_43723_() == null ? 0F : context.m_43723_().m_146908_();
        // Adding 0.5 to x and z centres the egg in the block cell, e.g. pos (10, 64, -3) gives
        // (10.5, 64, -2.5); the yaw is narrowed back to float.
        egg.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, (float) yaw, 0F);
        context.m_43725_().m_7967_(egg);
        // A null player always shrinks the stack, while a player shrinks it only when f_35937_ is
        // clear.
        if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }
}
