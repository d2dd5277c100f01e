/*
 * Places a Zupaysaurus egg entity in the block next to the clicked face and uses up one item
 * unless the player can build instantly. Using the item in the air does nothing.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.ZupaysaurusEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ZupaysaurusEggItem extends Item {
    public ZupaysaurusEggItem(Item.Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // The client only reports success; the entity is created on the server.
        if (level.f_46443_)
            return InteractionResult.m_19078_(true);

        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        ZupaysaurusEgg egg = new ZupaysaurusEgg(RaltavexMod.ZUPAYSAURUS_EGG_ENTITY.get(), level);
        // Centred on the block horizontally with no rotation.
        egg.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
        level.m_7967_(egg);

        // A context without a player still consumes the item.
        if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        // Only reached on the server, so this is the server-side success result.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
