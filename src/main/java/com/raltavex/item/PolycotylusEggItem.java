/*
 * Runs the same server-only hatch sequence as the Ornithoprion egg, for Polycotylus. It resolves
 * the target cell, returns early when the level is not a ServerLevel, then positions, initialises
 * with m_6518_ and adds the mob before the particles, the sound and m_41774_(1). The yaw and all
 * particle offsets and speeds come from serverLevel.f_46441_.
 */
package com.raltavex.item;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.Polycotylus;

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
 * Polycotylus Egg item. Right-click on any block face spawns a Polycotylus
 * in the block next to the clicked face, plays a hatch sound and consumes
 * one item from the player's hand. Works like {@link OrnithoprionEggItem}.
 */
public class PolycotylusEggItem extends Item {

    public PolycotylusEggItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clicked = context.m_8083_();
        // spawnPos is computed before the side check but is used only on the server path.
        BlockPos spawnPos = clicked.m_121945_(context.m_43719_());

        if (level.f_46443_ || !(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.m_19078_(level.f_46443_);
        }

        Polycotylus baby = new Polycotylus(RaltavexMod.POLYCOTYLUS.get(), serverLevel);
        // The mob is centred in the cell at pitch 0, so spawnPos (0, 70, 5) puts it at (0.5, 70.0,
        // 5.5).
        baby.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D,
                serverLevel.f_46441_.m_188501_() * 360F, 0F);

        // Group data is built with 0 for each egg, and MobSpawnType.BREEDING is passed. This call
        // runs before m_7967_, so the mob is added only after m_6518_ has run.
        baby.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos),
                MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(baby);

        for (int i = 0; i < 4; i++) {
            double dx = spawnPos.m_123341_() + 0.5D + (serverLevel.f_46441_.m_188501_() - 0.5D);
            double dy = spawnPos.m_123342_() + 0.3D;
            double dz = spawnPos.m_123343_() + 0.5D + (serverLevel.f_46441_.m_188501_() - 0.5D);
            // Each particle's speeds come from three more rolls. x and z are (roll - 0.5) * 0.5,
            // so a roll of 0.9 gives 0.2, and y is roll * 0.1.
            serverLevel.m_8767_(
                    new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.POLYCOTYLUS_EGG.get())),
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
