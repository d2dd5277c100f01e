/*
 * Hatches a creature directly when the item is used on a block, without an intermediate egg
 * entity. On the server it spawns the creature in the block beside the clicked face and runs its
 * spawn setup. It then sends a small burst of egg-item particles, plays a sound and takes one
 * item. The client only returns the side-dependent result.
 */
package com.raltavex.item;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.Aegirocassis;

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

public class AegirocassisEggItem extends Item {

    public AegirocassisEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos placeAt = context.m_8083_().m_121945_(context.m_43719_());
        // Checking both the side flag and the ServerLevel type ensures the spawn, the particles
        // and the sound all use server-only calls.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            Aegirocassis baby = new Aegirocassis(RaltavexMod.AEGIROCASSIS.get(), serverLevel);
            // The creature is centered in the block at floor height. Its yaw is a random float
            // times 360, so a draw of 0.25 faces it at 90 degrees.
            baby.m_7678_(placeAt.m_123341_() + 0.5, placeAt.m_123342_(), placeAt.m_123343_() + 0.5,
                serverLevel.f_46441_.m_188501_() * 360.0f, 0.0f);
            // Spawn setup runs with the BREEDING spawn type and fresh group data, before the
            // creature is added to the world.
            baby.m_6518_(serverLevel, serverLevel.m_6436_(placeAt), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
            serverLevel.m_7967_(baby);
            // Four particles, each placed within ±0.5 of the block center on X and Z and 0.3 above
            // the floor.
            for (int i = 0; i < 4; i++) {
                double px = placeAt.m_123341_() + 0.5 + (serverLevel.f_46441_.m_188501_() - 0.5);
                double py = placeAt.m_123342_() + 0.3;
                double pz = placeAt.m_123343_() + 0.5 + (serverLevel.f_46441_.m_188501_() - 0.5);
                // With a count of 0, the three offset arguments act as a motion vector scaled by
                // the final 1.0. Horizontal motion falls in [-0.25, 0.25) and upward motion in [0,
                // 0.1).
                serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_,
                    new ItemStack(RaltavexMod.AEGIROCASSIS_EGG.get())),
                    px, py, pz, 0, (serverLevel.f_46441_.m_188501_() - 0.5) * 0.5,
                    serverLevel.f_46441_.m_188501_() * 0.1, (serverLevel.f_46441_.m_188501_() - 0.5) * 0.5, 1.0);
            }
            // A null player argument means the sound is sent to everyone nearby, the user
            // included.
            serverLevel.m_5594_(null, placeAt, SoundEvents.f_12535_,
                SoundSource.NEUTRAL, 0.7f, 1.0f);
            // One item is taken whether or not the user can build instantly.
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
