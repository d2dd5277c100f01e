/*
 * One m_6225_ override turns an egg into a live Ornithoprion, and only on the server path. It
 * resolves the target cell, returns early when the level is not a ServerLevel, then positions,
 * initialises and adds the mob before the particles, the sound and the stack change. The shared
 * serverLevel.f_46441_ source feeds the yaw, the particle offsets and the particle speeds.
 */
package com.raltavex.item;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.Ornithoprion;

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
 * Ornithoprion egg item. Using it on a block spawns an Ornithoprion in the
 * block next to the clicked face, runs its finalizeSpawn with fresh
 * {@link Prehistoric.PrehistoricGroupData}, plays a hatch sound and consumes
 * one egg.
 */
public class OrnithoprionEggItem extends Item {

    public OrnithoprionEggItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clicked = context.m_8083_();
        // Spawn the hatchling in the block adjacent to the clicked face.
        BlockPos spawnPos = clicked.m_121945_(context.m_43719_());

        // The ServerLevel pattern binds serverLevel, which every step below needs. On any other
        // level, or when f_46443_ is set, the result comes from m_19078_ with that flag, and
        // nothing is spawned or taken from the stack.
        if (level.f_46443_ || !(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.m_19078_(level.f_46443_);
        }

        Ornithoprion baby = new Ornithoprion(RaltavexMod.ORNITHOPRION.get(), serverLevel);
        // Adding 0.5 to x and z centres the mob in the target cell, while y stays at the cell
        // floor. For spawnPos (10, 64, -3) it lands at (10.5, 64.0, -2.5).
        baby.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D,
                serverLevel.f_46441_.m_188501_() * 360F, 0F);

        // m_6518_ runs on the positioned mob before m_7967_ adds it to the level, with a fresh
        // PrehistoricGroupData built from 0 for each egg.
        baby.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos),
                MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(baby);

        // Egg particles around the spawn point.
        for (int i = 0; i < 4; i++) {
            // Each of the four particles gets its own x and z jitter around the cell centre. A
            // roll of 0.8 gives x + 0.5 + 0.3 = x + 0.8, while y is fixed 0.3 above the floor.
            double dx = spawnPos.m_123341_() + 0.5D + (serverLevel.f_46441_.m_188501_() - 0.5D);
            double dy = spawnPos.m_123342_() + 0.3D;
            double dz = spawnPos.m_123343_() + 0.5D + (serverLevel.f_46441_.m_188501_() - 0.5D);
            serverLevel.m_8767_(
                    new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.ORNITHOPRION_EGG.get())),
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
