/*
 * Places a MiragaiaEgg entity, not a grown creature, on the block next to the clicked face, on the
 * server only, and removes one item from the stack.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.MiragaiaEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class MiragaiaEggItem extends Item {
    public MiragaiaEggItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            MiragaiaEgg egg = new MiragaiaEgg(RaltavexMod.MIRAGAIA_EGG_ENTITY.get(), serverLevel);
            // Centred on the block horizontally at its base, with zero yaw and pitch and no spawn
            // finalisation, unlike the Maximite egg.
            egg.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0.0F, 0.0F);
            serverLevel.m_7967_(egg);
            context.m_43722_().m_41774_(1);
        }
        // The result depends only on which side runs the use.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
