/*
 * Places a MachairoceratopsEgg entity when the item is used on a block. The work happens only if
 * f_46443_ is false and the level is a ServerLevel: the egg is created, centred at placePos with
 * zero rotation, added, and m_41774_(1) is called on the stack. Otherwise nothing changes.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.MachairoceratopsEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class MachairoceratopsEggItem extends Item {

    public MachairoceratopsEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos placePos = context.m_8083_().m_121945_(context.m_43719_());
        if (!level.f_46443_) {
            if (level instanceof ServerLevel serverLevel) {
                MachairoceratopsEgg egg = new MachairoceratopsEgg(RaltavexMod.MACHAIROCERATOPS_EGG_ENTITY.get(), serverLevel);
                // Adding 0.5 to the first and third coordinates centres the egg in the block, and
                // the height is used unchanged.
                egg.m_7678_(placePos.m_123341_() + 0.5, placePos.m_123342_(), placePos.m_123343_() + 0.5, 0F, 0F);
                serverLevel.m_7967_(egg);
                // This is reached only after m_7967_ added the egg, so the stack is never changed
                // on a level that skipped the spawn.
                context.m_43722_().m_41774_(1);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
