/*
 * Spawns a DreadnoughtusEgg entity when the item is used on a block, centred in the block cell at
 * pos with zero yaw and pitch, and removes one item from the stack.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.DreadnoughtusEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class DreadnoughtusEggItem extends Item {
    public DreadnoughtusEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());

        // All side effects happen only while f_46443_ is clear; on that path the shrink has no
        // player check, so every placement uses one egg.
        if (!level.f_46443_) {
            var egg = new DreadnoughtusEgg(RaltavexMod.DREADNOUGHTUS_EGG_ENTITY.get(), level);
            egg.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0F, 0F);
            level.m_7967_(egg);

            // Consume 1 egg
            context.m_43722_().m_41774_(1);
        }

        // The result comes from the f_46443_ flag alone, whether or not an egg was placed.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
