/*
 * Item whose m_6225_ spawns a SinosauropteryxEgg entity centred on a block position derived from
 * the context. It returns SUCCESS without spawning when f_46443_ is true, and CONSUME after
 * spawning otherwise.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.SinosauropteryxEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class SinosauropteryxEggItem extends Item {
    public SinosauropteryxEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());

        if (context.m_43725_().f_46443_) return InteractionResult.SUCCESS;

        SinosauropteryxEgg egg = new SinosauropteryxEgg(RaltavexMod.SINOSAUROPTERYX_EGG_ENTITY.get(), context.m_43725_());
        // Yaw is taken from m_43723_'s m_146908_ when present, else 0. With block x 7, the
        // entity's x is 7.5.
        egg.m_7678_(
                pos.m_123341_() + 0.5,
                pos.m_123342_(),
                pos.m_123343_() + 0.5,
                context.m_43723_() == null ? 0 : context.m_43723_().m_146908_(),
                0);

        context.m_43725_().m_7967_(egg);

        // m_41774_(1) runs unless m_43723_ is non-null and its m_150110_().f_35937_ is true. So a
        // null m_43723_ still consumes one.
        if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_)
            context.m_43722_().m_41774_(1);

        return InteractionResult.CONSUME;
    }
}
