/*
 * Places a BaryonyxEgg entity on the block next to the face the player clicked. The server builds
 * the egg from the registered entity type, centres it in that block, adds it to the level and may
 * take one item from the stack. The client does none of this and only returns a sided result.
 * Using the item in the air spawns nothing.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.BaryonyxEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class BaryonyxEggItem extends Item {

    public BaryonyxEggItem(Properties props) {
        super(props);
    }


    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();

        // The client returns here, so the entity is created and added only once, by the server.
        if (level.f_46443_) {
            return InteractionResult.m_19078_(level.f_46443_);
        }


        // Steps one block out from the clicked block toward the clicked face. Clicking the top of
        // a block at y 64 targets y 65.
        BlockPos targetPos = context.m_8083_().m_121945_(context.m_43719_());


        BaryonyxEgg eggEntity = new BaryonyxEgg(
                RaltavexMod.BARYONYX_EGG_ENTITY.get(),
                level
        );


        // Adding 0.5 to x and z puts the egg in the middle of the target block. It stands on the
        // block's floor with both angles at zero.
        eggEntity.m_7678_(
                targetPos.m_123341_() + 0.5,
                targetPos.m_123342_(),
                targetPos.m_123343_() + 0.5,
                0.0F,
                0.0F
        );


        level.m_7967_(eggEntity);


        // The stack shrinks only when a player is present and not in instant-build mode. With a
        // null player the stack stays whole.
        if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }


    /**
     * Hands back the held stack with a sided result and leaves it unchanged.
     */
    public InteractionResultHolder<ItemStack> m_7203_(
            Level level,
            Player player,
            InteractionHand hand
    ) {
        ItemStack stack = player.m_21120_(hand);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
