/*
 * Places a MajungasaurusEgg entity when the item is used on a block, and makes use in the air a
 * no-op. Unlike a check for a ServerLevel, it returns early when f_46443_ is true and otherwise
 * spawns on whatever Level it is given. m_41774_(1) on the stack runs only when there is no player
 * or when the player's m_150110_().f_35937_ is false.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.MajungasaurusEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class MajungasaurusEggItem extends Item {

    public MajungasaurusEggItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (level.f_46443_) {
            // With f_46443_ true, no egg is made and the stack is untouched.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        BlockPos clickedPos = context.m_8083_().m_121945_(context.m_43719_());
        MajungasaurusEgg egg = new MajungasaurusEgg(RaltavexMod.MAJUNGASAURUS_EGG_ENTITY.get(), level);
        egg.m_7678_(clickedPos.m_123341_() + 0.5, clickedPos.m_123342_(), clickedPos.m_123343_() + 0.5, 0.0F, 0.0F);
        level.m_7967_(egg);
        // A null player takes the m_41774_ path as well, so a use without a player still calls it.
        if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        return InteractionResultHolder.m_19092_(itemStack, level.f_46443_);
    }
}
