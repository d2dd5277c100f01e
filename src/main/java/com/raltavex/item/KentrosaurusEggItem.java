/*
 * Spawns a KentrosaurusEgg entity in the cell beside the clicked face when used on a block, on the
 * server only, and removes one item each time it spawns one.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.KentrosaurusEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class KentrosaurusEggItem extends Item {
    public KentrosaurusEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        // Nothing is spawned unless f_46443_ is false and the level is a ServerLevel; the client
        // returns without touching the stack.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            KentrosaurusEgg egg = new KentrosaurusEgg(
                RaltavexMod.KENTROSAURUS_EGG_ENTITY.get(), serverLevel);
            // The entity is centred with yaw and pitch 0: a cell at (3,60,3) gives (3.5, 60, 3.5).
            egg.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0.0f, 0.0f);
            serverLevel.m_7967_(egg);
            // The stack is decremented without any check on the player.
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
