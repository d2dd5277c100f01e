/*
 * Hatches a Panderichthys from the egg item on the server. The target is the cell offset from the
 * clicked position by the context's m_43719_ direction. The mob is centred there, given a random
 * yaw, run through m_6518_ with BREEDING and fresh group data, then added to the level. Four item
 * particles built from PANDERICTHYS_EGG, a sound and m_41774_(1) on the context stack follow, and
 * CONSUME is returned. When the level is not a ServerLevel it returns early with nothing changed.
 */
package com.raltavex.item;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.Panderichthys;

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

public class PanderichthysEggItem extends Item {

    public PanderichthysEggItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clicked = context.m_8083_();
        BlockPos spawnPos = clicked.m_121945_(context.m_43719_());

        // This early return leaves the stack and the level untouched, and serverLevel exists only
        // past this check.
        if (level.f_46443_ || !(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.m_19078_(level.f_46443_);
        }

        Panderichthys baby = new Panderichthys(RaltavexMod.PANDERICTHYS.get(), serverLevel);
        baby.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D,
                serverLevel.f_46441_.m_188501_() * 360F, 0F);

        baby.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos),
                MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(baby);

        for (int i = 0; i < 4; i++) {
            // Offsets are rolled separately for each particle. A roll of 0.2 gives x + 0.5 - 0.3 =
            // x + 0.2, and y stays 0.3 above the cell floor.
            double dx = spawnPos.m_123341_() + 0.5D + (serverLevel.f_46441_.m_188501_() - 0.5D);
            double dy = spawnPos.m_123342_() + 0.3D;
            double dz = spawnPos.m_123343_() + 0.5D + (serverLevel.f_46441_.m_188501_() - 0.5D);
            serverLevel.m_8767_(
                    new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.PANDERICTHYS_EGG.get())),
                    dx, dy, dz, 0,
                    (serverLevel.f_46441_.m_188501_() - 0.5D) * 0.5D,
                    serverLevel.f_46441_.m_188501_() * 0.1D,
                    (serverLevel.f_46441_.m_188501_() - 0.5D) * 0.5D, 1.0D);
        }
        serverLevel.m_5594_(null, spawnPos, SoundEvents.f_12535_,
                SoundSource.NEUTRAL, 0.7F, 1.0F);

        context.m_43722_().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
