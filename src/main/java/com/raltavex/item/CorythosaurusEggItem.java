/*
 * Places a CorythosaurusEgg entity on the block next to the clicked face. On the client it returns
 * a sided result straight away. On a server level it builds the egg, centres it on x and z, adds
 * it to the level and takes one item. A non-client level that is not a ServerLevel spawns nothing
 * and still reports a sided result.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.CorythosaurusEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class CorythosaurusEggItem extends Item {

    public CorythosaurusEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx){
        Level level = ctx.m_43725_();
        BlockPos cPos = ctx.m_8083_();
        // Steps one block from the clicked block toward the clicked face. Clicking the top of y 70
        // targets y 71.
        BlockPos tPos = cPos.m_121945_(ctx.m_43719_());

        if(level.f_46443_) {
            return InteractionResult.m_19078_(level.f_46443_);
        } else {
            // Only a ServerLevel gets the egg. Any other server-side level skips both the spawn
            // and the shrink.
            if(level instanceof ServerLevel) {
                ServerLevel serverLevel = (ServerLevel)level;
                CorythosaurusEgg egg = new CorythosaurusEgg(
                        RaltavexMod.CORYTHOSAURUS_EGG_ENTITY.get(),
                        serverLevel
                );

                egg.m_7678_(
                        tPos.m_123341_() + 0.5D,
                        (double) tPos.m_123342_(),
                        tPos.m_123343_() + 0.5D,
                        0.0F,
                        0.0F
                );

                serverLevel.m_7967_(egg);
                // There is no instant-build check, so every placement takes one item.
                ctx.m_43722_().m_41774_(1);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
    }
}
