/*
 * Places an egg entity centered in the block beside the clicked face, on the server only. One item
 * is taken each time, with no ability check. The client returns the side-dependent result without
 * spawning anything.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.AlaskacephaleEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class AlaskacephaleEggItem extends Item {

    public AlaskacephaleEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos placeAt = context.m_8083_().m_121945_(context.m_43719_());
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            AlaskacephaleEgg egg = new AlaskacephaleEgg(
                    RaltavexMod.ALASKACEPHALE_EGG_ENTITY.get(), serverLevel);
            // Adding 0.5 to X and Z centers the egg. Y is the block's floor and rotation is zero.
            egg.m_7678_(placeAt.m_123341_() + 0.5, placeAt.m_123342_(), placeAt.m_123343_() + 0.5, 0.0F, 0.0F);
            serverLevel.m_7967_(egg);
            // The stack shrinks even for an instant-build player.
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
