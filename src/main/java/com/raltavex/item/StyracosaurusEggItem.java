/*
 * Item whose m_6225_ spawns a StyracosaurusEgg entity centred on the derived block position and
 * calls m_41774_(1) on the stack. This happens only when f_46443_ is false and the level is a
 * ServerLevel. The return value is m_19078_ of f_46443_ in every case.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.StyracosaurusEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class StyracosaurusEggItem extends Item {
    public StyracosaurusEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());

        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            StyracosaurusEgg egg = new StyracosaurusEgg(RaltavexMod.STYRACOSAURUS_EGG_ENTITY.get(), serverLevel);
            // Yaw is fixed at 0, and x and z are offset by 0.5, so block (3, 64, 3) gives (3.5,
            // 64, 3.5).
            egg.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
            serverLevel.m_7967_(egg);
            // The stack is reduced unconditionally here, with no m_150110_ check.
            context.m_43722_().m_41774_(1);
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }
}
