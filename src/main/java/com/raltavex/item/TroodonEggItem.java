/*
 * Used on a block, this item places a Troodon egg entity next to the clicked face and consumes one
 * item unless a creative player used it. Used in the air, it only reports success.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.TroodonEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class TroodonEggItem extends Item {

    public TroodonEggItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();

        // The client stops here with a success result; only the server builds and adds the egg, so
        // each use spawns one.
        if (level.f_46443_) {
            return InteractionResult.m_19078_(level.f_46443_);
        }

        BlockPos placePos = context.m_8083_().m_121945_(context.m_43719_());
        TroodonEgg eggEntity = new TroodonEgg(RaltavexMod.TROODON_EGG_ENTITY.get(), level);
        // This centres the egg on the block horizontally, at the block's bottom y, with yaw and
        // pitch 0.
        eggEntity.m_7678_(
                placePos.m_123341_() + 0.5,
                placePos.m_123342_(),
                placePos.m_123343_() + 0.5,
                0.0f,
                0.0f
        );

        level.m_7967_(eggEntity);

        // Creative-mode players keep the egg; uses without a player consume it.
        if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }

    /**
     * Using the item in the air leaves the stack unchanged and just returns a sided success, with
     * no egg placed.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
