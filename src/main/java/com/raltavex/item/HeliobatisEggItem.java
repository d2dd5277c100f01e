/*
 * Hatches a Heliobatis straight from the item when it is used on a block. On a ServerLevel with
 * f_46443_ clear it builds the mob at the centre of the block cell at pos with a random yaw, runs
 * m_6518_ as a BREEDING spawn with PrehistoricGroupData(0), adds it to the level, then sends four
 * particles showing the egg item and plays a sound. That path takes one item from the stack
 * whatever the player.
 */
package com.raltavex.item;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.Heliobatis;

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

public class HeliobatisEggItem extends Item {
    public HeliobatisEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        // Both checks must hold; a level with f_46443_ clear that is not a ServerLevel gets no mob
        // and still returns a result from the flag alone.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            Heliobatis baby = new Heliobatis(RaltavexMod.HELIOBATIS.get(), serverLevel);
            // The yaw is one f_46441_.m_188501_() draw times 360F, so a draw of 0.5 faces 180
            // degrees.
            baby.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, serverLevel.f_46441_.m_188501_() * 360F, 0F);
            // m_6518_ gets m_6436_ for pos and a fresh PrehistoricGroupData(0), and runs before
            // m_7967_ so the mob is set up before it joins the level.
            baby.m_6518_(serverLevel, serverLevel.m_6436_(pos), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
            serverLevel.m_7967_(baby);
            for (int i = 0; i < 4; ++i) {
                // Each particle sits at the cell centre shifted by (draw - 0.5) on x and z, e.g. a
                // draw of 0.2 gives -0.3, and 0.3 above pos on y.
                double particleX = pos.m_123341_() + 0.5 + (serverLevel.f_46441_.m_188501_() - 0.5D);
                double particleY = pos.m_123342_() + 0.3;
                double particleZ = pos.m_123343_() + 0.5 + (serverLevel.f_46441_.m_188501_() - 0.5D);
                // The remaining numeric arguments come from fresh draws: (draw - 0.5) * 0.5 for
                // the first and third, draw * 0.1 for the second, then 1.0D.
                serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(RaltavexMod.HELIOBATIS_EGG.get())), particleX, particleY, particleZ, 0, (serverLevel.f_46441_.m_188501_() - 0.5D) * 0.5D, serverLevel.f_46441_.m_188501_() * 0.1D, (serverLevel.f_46441_.m_188501_() - 0.5D) * 0.5D, 1.0D);
            }
            serverLevel.m_5594_(null, pos, SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7F, 1.0F);
            // No player check here, so every server-side hatch removes one egg.
            context.m_43722_().m_41774_(1);
        }
        // The returned result depends only on the f_46443_ flag, not on whether a mob was spawned.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
