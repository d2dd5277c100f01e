/*
 * Turns a use of this item on a block into a newly spawned Kronosaurus mob, with no egg entity in
 * between. Only a ServerLevel does the work: it builds the mob, positions it, runs m_6518_ with
 * MobSpawnType.BREEDING, adds it with m_7967_, then emits four particles and a sound and calls
 * m_41774_(1) on the used stack. On any other level nothing changes, and the returned result
 * depends only on f_46443_.
 */
package com.raltavex.item;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.Kronosaurus;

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

public class KronosaurusEggItem extends Item {

    public KronosaurusEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // placePos is the clicked position passed through m_121945_ with the context's m_43719_
        // value; every coordinate used below, for the mob, the particles and the sound, comes from
        // it.
        BlockPos placePos = context.m_8083_().m_121945_(context.m_43719_());
        if (!level.f_46443_) {
            if (level instanceof ServerLevel serverLevel) {
                Kronosaurus baby = new Kronosaurus(RaltavexMod.KRONOSAURUS.get(), serverLevel);
                // Adding 0.5 to the first and third coordinates centres the mob in the block. The
                // yaw is a random draw scaled by 360, so a draw of 0.25 faces it at 90 degrees;
                // pitch is 0.
                baby.m_7678_(placePos.m_123341_() + 0.5, placePos.m_123342_(), placePos.m_123343_() + 0.5, serverLevel.f_46441_.m_188501_() * 360F, 0F);
                // Initialisation with BREEDING and group data 0 runs before m_7967_, so the mob is
                // already set up when it enters the level.
                baby.m_6518_(serverLevel, serverLevel.m_6436_(placePos), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
                serverLevel.m_7967_(baby);
                for (int i = 0; i < 4; i++) {
                    // Each particle starts at the block centre shifted by (draw - 0.5): a draw of
                    // 0.8 gives x + 0.8, a draw of 0.1 gives x + 0.1. The height offset is a fixed
                    // 0.3.
                    double px = placePos.m_123341_() + 0.5 + (serverLevel.f_46441_.m_188501_() - 0.5);
                    double py = placePos.m_123342_() + 0.3;
                    double pz = placePos.m_123343_() + 0.5 + (serverLevel.f_46441_.m_188501_() - 0.5);
                    // Particles show the KRONOSAURUS_EGG item stack. The three trailing random
                    // values are scaled by 0.5, 0.1 and 0.5, and the first and last subtract 0.5
                    // first, so they are centred on zero.
                    serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(RaltavexMod.KRONOSAURUS_EGG.get())),
                            px, py, pz, 0,
                            (serverLevel.f_46441_.m_188501_() - 0.5) * 0.5, serverLevel.f_46441_.m_188501_() * 0.1, (serverLevel.f_46441_.m_188501_() - 0.5) * 0.5, 1.0);
                }
                serverLevel.m_5594_(null, placePos, SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7F, 1.0F);
                // This runs only after the mob was added, so when the instanceof check fails the
                // stack is left alone.
                context.m_43722_().m_41774_(1);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
