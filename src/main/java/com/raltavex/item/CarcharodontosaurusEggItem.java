/*
 * Places a CarcharodontosaurusEgg entity on the block next to the clicked face. Only the server
 * builds it, centres it on x and z, adds it to the level and may take one item. Using the item in
 * the air does nothing beyond returning the held stack with a sided result.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.CarcharodontosaurusEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class CarcharodontosaurusEggItem extends Item {

    public CarcharodontosaurusEggItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        var level = context.m_43725_();
        // Returning early on the client keeps entity creation on the server alone.
        if (level.f_46443_) return InteractionResult.m_19078_(level.f_46443_);

        // For example, clicking the east face of the block at x 5 targets x 6.
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());

        CarcharodontosaurusEgg egg = new CarcharodontosaurusEgg(
                RaltavexMod.CARCHARODONTOSAURUS_EGG_ENTITY.get(), level);
        // Adding 0.5 on x and z centres the egg in the target block. Its yaw and pitch are both 0.
        egg.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0f, 0f);
        level.m_7967_(egg);

        // A missing player still shrinks the stack. Only a player in instant-build mode keeps the
        // item.
        if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) context.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }


    /**
     * The in-air use handler spawns nothing and does not change the stack.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
