/*
 * On the server, this spawns a newborn Tullimonstrum at the centre of the block beside the clicked
 * face, facing a random way. It finishes the spawn as a breeding spawn, adds four egg-item shard
 * particles and a sound there, then removes one item from the stack. The client only reports
 * success.
 */
package com.raltavex.item;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.Tullimonstrum;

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

/**
 * Item that spawns a baby Tullimonstrum directly at the clicked location. The item is
 * consumed (one use = one baby).
 */
public class TullimonstrumEggItem extends Item {

    public TullimonstrumEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            Tullimonstrum baby = new Tullimonstrum(RaltavexMod.TULLIMONSTRUM.get(), serverLevel);
            // Yaw is a random float in [0, 360), so each hatchling faces a different way; pitch
            // stays 0.
            baby.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5,
                    serverLevel.f_46441_.m_188501_() * 360f, 0f);
            // Finalize the spawn as a bred newborn.
            baby.m_6518_(serverLevel, serverLevel.m_6436_(pos), MobSpawnType.BREEDING,
                    new Prehistoric.PrehistoricGroupData(0), null);
            // Finalizing runs before the entity joins the level, so it is already set up as a bred
            // newborn when added.
            serverLevel.m_7967_(baby);
            // Hatch burst: egg-shard particles plus a sound at the spawn point.
            for (int i = 0; i < 4; i++) {
                // Each shard is jittered up to half a block either side of the centre, e.g. a
                // random 0.8 gives centre plus 0.3. z works the same way, while y sits 0.3 above
                // the block's base.
                double ox = pos.m_123341_() + 0.5 + (serverLevel.f_46441_.m_188501_() - 0.5);
                double oy = pos.m_123342_() + 0.3;
                double oz = pos.m_123343_() + 0.5 + (serverLevel.f_46441_.m_188501_() - 0.5);
                // With a count of 0, the three values that follow act as one particle's motion,
                // scaled by the speed 1.0. x and z range from -0.25 to 0.25, and y from 0 to 0.1.
                serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_,
                                new ItemStack(RaltavexMod.TULLIMONSTRUM_EGG.get())),
                        ox, oy, oz, 0,
                        (serverLevel.f_46441_.m_188501_() - 0.5) * 0.5,
                        serverLevel.f_46441_.m_188501_() * 0.1,
                        (serverLevel.f_46441_.m_188501_() - 0.5) * 0.5, 1.0);
            }
            // A null player sends the sound to every nearby player, including the one who used the
            // item.
            serverLevel.m_5594_(null, pos, SoundEvents.f_12535_,
                    SoundSource.NEUTRAL, 0.7f, 1.0f);
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
