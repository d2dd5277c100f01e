/*
 * Places a CamarasaurusEgg entity on the block beside the clicked face, turned to match the
 * player's yaw. The client returns SUCCESS without spawning anything. The server adds the egg, may
 * take one item and returns CONSUME.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.CamarasaurusEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class CamarasaurusEggItem extends Item {

    public CamarasaurusEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        BlockPos clicked = ctx.m_8083_();
        BlockPos target = clicked.m_121945_(ctx.m_43719_());

        if (ctx.m_43725_().f_46443_) {
            return InteractionResult.SUCCESS;
        }

        CamarasaurusEgg egg = new CamarasaurusEgg(
                RaltavexMod.CAMARASAURUS_EGG_ENTITY.get(),
                ctx.m_43725_()
        );

        // The egg copies the player's yaw so it faces the same way. With no player the yaw is 0,
        // and the pitch is always 0.
        egg.m_7678_(
                target.m_123341_() + 0.5D,
                target.m_123342_(),
                target.m_123343_() + 0.5D,
                ctx.m_43723_() == null ? 0.0F : ctx.m_43723_().m_146908_(),
                0.0F
        );

        ctx.m_43725_().m_7967_(egg);

        // A null player still shrinks the stack. Only a player in instant-build mode keeps the
        // item.
        if (ctx.m_43723_() == null || !ctx.m_43723_().m_150110_().f_35937_) {
            ctx.m_43722_().m_41774_(1);
        }

        return InteractionResult.CONSUME;
    }
}
