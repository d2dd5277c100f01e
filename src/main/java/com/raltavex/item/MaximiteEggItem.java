/*
 * Spawns a Maximite straight from an egg item used on a block. On the server it places the
 * creature on the block next to the clicked face, finalises it as a breeding spawn, adds a burst
 * of egg-item particles and a sound, and removes one egg from the stack.
 */
package com.raltavex.item;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.Maximite;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class MaximiteEggItem extends Item {
    public MaximiteEggItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // The target is the block next to the clicked face, so using the egg on a floor's top
        // spawns into the space above it.
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());

        // All spawning happens on the server; the client only returns the sided result.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            Maximite baby = new Maximite(RaltavexMod.MAXIMITE.get(), serverLevel);
            // Centred on the block's x and z at its base, with a random yaw from 0 to 360.
            baby.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5,
                serverLevel.f_46441_.m_188501_() * 360.0F, 0.0F);
            baby.m_6518_(serverLevel, serverLevel.m_6436_(pos), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
            serverLevel.m_7967_(baby);
            // Four particles with x and z jittered by up to half a block. With a count of 0, the
            // three values that follow act as a motion vector scaled by the final 1.0.
            for (int i = 0; i < 4; i++) {
                double dx = pos.m_123341_() + 0.5 + (serverLevel.f_46441_.m_188501_() - 0.5);
                double dy = pos.m_123342_() + 0.3;
                double dz = pos.m_123343_() + 0.5 + (serverLevel.f_46441_.m_188501_() - 0.5);
                serverLevel.m_8767_(new ItemParticleOption(
                    ParticleTypes.f_123752_, new ItemStack(RaltavexMod.MAXIMITE_EGG.get())),
                    dx, dy, dz, 0,
                    (serverLevel.f_46441_.m_188501_() - 0.5) * 0.5,
                    serverLevel.f_46441_.m_188501_() * 0.1,
                    (serverLevel.f_46441_.m_188501_() - 0.5) * 0.5, 1.0);
            }
            serverLevel.m_5594_(null, pos, SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7F, 1.0F);
            // One egg is removed on every server-side use.
            context.m_43722_().m_41774_(1);
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }
}
