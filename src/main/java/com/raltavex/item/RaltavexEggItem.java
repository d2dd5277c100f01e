/*
 * Right-clicking a block with this item spawns a Raltavex egg entity on the block beside the
 * clicked face and uses up one item from the stack.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.RaltavexEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Item that places a Raltavex egg.
 */
public class RaltavexEggItem extends Item {

    public RaltavexEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        // The client only reports success; the egg is spawned and the stack shrunk once, on the
        // server, so no duplicate egg appears.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            RaltavexEgg egg = new RaltavexEgg(RaltavexMod.RALTAVEX_EGG_ENTITY.get(),
                    serverLevel);
            // Adding 0.5 centres the egg on the block, e.g. block x = 10 gives 10.5; yaw and pitch
            // are 0.
            egg.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
            serverLevel.m_7967_(egg);
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
