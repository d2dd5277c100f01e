/*
 * Lets a player hand an envelope to a PassengerPigeon by using the item on it. The pigeon's state
 * and the sound change only when the pigeon's level has f_46443_ clear, while the stack shrink and
 * the returned result are decided on either side.
 */
package com.raltavex.item;

import com.raltavex.entity.PassengerPigeon;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class EnvelopeItem extends Item {
    public EnvelopeItem(Properties properties) {
        super(properties);
    }

    @NotNull
    @Override
    public InteractionResult m_6880_(@NotNull ItemStack stack, @NotNull Player player, @NotNull LivingEntity target, @NotNull InteractionHand hand) {
        if (target instanceof PassengerPigeon pigeon && !pigeon.hasEnvelope()) {
            if (!pigeon.m_9236_().f_46443_) {
                pigeon.setHasEnvelope(true);
                // The sound plays at the pigeon's own coordinates with 0.7f and 1.1f.
                pigeon.m_9236_().m_6263_(null, pigeon.m_20185_(), pigeon.m_20186_(), pigeon.m_20189_(),
                        SoundEvents.f_11973_,
                        SoundSource.NEUTRAL,
                        0.7f, 1.1f);
            }
            // One envelope is used up unless the player's m_150110_ f_35937_ flag is set.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            return InteractionResult.m_19078_(pigeon.m_9236_().f_46443_);
        }
        // Any other target, or a pigeon whose hasEnvelope() is already true, leaves the stack as
        // it is and returns PASS.
        return InteractionResult.PASS;
    }
}
