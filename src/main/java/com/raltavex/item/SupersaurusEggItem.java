/*
 * Item whose m_6225_ spawns a SupersaurusEgg entity when f_46443_ is false and calls m_41774_(1)
 * on the stack, returning m_19078_ of f_46443_.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.SupersaurusEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class SupersaurusEggItem extends Item {
    public SupersaurusEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());

        // Unlike the ServerLevel checks elsewhere, only f_46443_ gates spawning, and the plain
        // Level is passed to the entity.
        if (!level.f_46443_) {
            SupersaurusEgg egg = new SupersaurusEgg(RaltavexMod.SUPERSAURUS_EGG_ENTITY.get(), level);
            // The entity is centred with +0.5 on x and z at yaw 0, so block (0, 50, 0) gives (0.5,
            // 50, 0.5).
            egg.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
            level.m_7967_(egg);
            context.m_43722_().m_41774_(1);
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }
}
