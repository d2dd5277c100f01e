/*
 * Hatches a baby creature in the block beside the clicked face, on the server only. The creature
 * comes from a factory method and faces a random direction. A sound follows and one item is taken
 * each time. The client just returns the side-dependent result.
 */
package com.raltavex.item;

import com.raltavex.entity.Atopodentatus;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class AtopodentatusEggItem extends Item {

    public AtopodentatusEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos placeAt = context.m_8083_().m_121945_(context.m_43719_());
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            // The yaw is a random float times 360, so a draw of 0.5 gives 180 degrees. The factory
            // places the creature and builds it.
            Atopodentatus baby = Atopodentatus.createBaby(serverLevel, placeAt, serverLevel.f_46441_.m_188501_() * 360.0f);
            serverLevel.m_7967_(baby);
            // A null player argument lets everyone nearby hear the sound, the user included.
            serverLevel.m_5594_(null, placeAt, SoundEvents.f_12535_, SoundSource.NEUTRAL,
                0.7f, 1.0f);
            // One item is taken even for an instant-build player.
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
