/*
 * Places a HaidomyrmexEgg entity when the item is used on a block, centred in the block cell at
 * pos with zero yaw and pitch. Using it without a block target spawns nothing and returns a result
 * that wraps the held stack.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.HaidomyrmexEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class HaidomyrmexEggItem extends Item {

    public HaidomyrmexEggItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // Returning early while f_46443_ is set means entity creation and the stack change run
        // only with the flag clear.
        if (level.f_46443_) {
            return InteractionResult.m_19078_(level.f_46443_);
        }

        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        HaidomyrmexEgg egg = new HaidomyrmexEgg(RaltavexMod.HAIDOMYRMEX_EGG_ENTITY.get(), level);
        // Centring example: pos (-7, 12, 3) puts the egg at (-6.5, 12, 3.5).
        egg.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
        level.m_7967_(egg);

        // Consume 1 egg
        if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
            // Only a non-null player whose f_35937_ flag is clear loses an item; with no player
            // from m_43723_ the stack is left full.
            context.m_43722_().m_41774_(1);
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        return InteractionResultHolder.m_19092_(stack,level.f_46443_);
    }
}
