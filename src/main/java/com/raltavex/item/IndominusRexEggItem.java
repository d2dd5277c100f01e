/*
 * Places an IndominusRexEgg entity in the cell beside the clicked face when used on a block, on
 * the server only. One item is taken unless the player's m_150110_().f_35937_ is set. Using the
 * item in the air spawns nothing and returns the held stack unchanged.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.IndominusRexEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class IndominusRexEggItem extends Item {
    public IndominusRexEggItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        var level = context.m_43725_();
        // The client returns here, so the entity and the stack change happen only where f_46443_
        // is false.
        if (level.f_46443_) {
            return InteractionResult.m_19078_(level.f_46443_);
        }
        var blockPos = context.m_8083_();
        var face = context.m_43719_();
        BlockPos spawnPos = blockPos.m_121945_(face);

        IndominusRexEgg egg = new IndominusRexEgg(
                RaltavexMod.INDOMINUSREX_EGG_ENTITY.get(), level);
        // The entity is centred in the cell with yaw and pitch 0: a cell at (-2,63,7) gives (-1.5,
        // 63, 7.5).
        egg.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, 0, 0);
        level.m_7967_(egg);

        // An item is taken when the context has no player, or when the player's f_35937_ flag is
        // false.
        if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        var itemStack = player.m_21120_(hand);
        return InteractionResultHolder.m_19092_(itemStack, level.f_46443_);
    }
}
