/*
 * Hatches a live Cameroceras straight from the item, with no egg entity placed. On a server level
 * it builds the mob on the block beside the clicked face with a random heading. It runs the mob's
 * spawn setup as breeding and adds it to the level. It then sends four particles showing the egg
 * item, plays a sound and takes one egg. A client, or a level that is not a server level, returns
 * early with a sided result.
 */
package com.raltavex.item;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.Cameroceras;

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

public class CamerocerasEggItem extends Item {

    public CamerocerasEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clicked = context.m_8083_();
        BlockPos hatchPos = clicked.m_121945_(context.m_43719_());

        // The pattern check binds serverLevel. It supplies the random source, the spawn setup and
        // the particle sending below.
        if (level.f_46443_ || !(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.m_19078_(level.f_46443_);
        }

        Cameroceras baby = new Cameroceras(RaltavexMod.CAMEROCERAS.get(), serverLevel);

        // The yaw is a float in [0, 1) times 360, so the heading can be anywhere from 0 up to 360
        // degrees.
        baby.m_7678_(
                hatchPos.m_123341_() + 0.5D,
                (double) hatchPos.m_123342_(),
                hatchPos.m_123343_() + 0.5D,
                serverLevel.f_46441_.m_188501_() * 360.0F,
                0.0F
        );

        // Spawn setup runs before the mob is added to the level. It receives the local difficulty
        // at the hatch position, the BREEDING spawn type and new group data built from 0.
        baby.m_6518_(serverLevel, serverLevel.m_6436_(hatchPos), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);

        serverLevel.m_7967_(baby);

        for (int i = 0; i < 4; i++) {
            // Each particle falls within half a block of the block centre on x and z, 0.3 above
            // the floor. For a hatch at x 10, rx lies in [10.0, 11.0).
            double rx = hatchPos.m_123341_() + 0.5D + (serverLevel.f_46441_.m_188501_() - 0.5D);
            double ry = hatchPos.m_123342_() + 0.3D;
            double rz = hatchPos.m_123343_() + 0.5D + (serverLevel.f_46441_.m_188501_() - 0.5D);
            // With a count of 0, the three values after it are sent as one particle's motion,
            // scaled by the final 1.0, not as a spread. Horizontal motion lies in [-0.25, 0.25)
            // and upward motion in [0, 0.1).
            serverLevel.m_8767_(
                    new ItemParticleOption(
                            ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.CAMEROCERAS_EGG.get())
                    ),
                    rx, ry, rz, 0,
                    (serverLevel.f_46441_.m_188501_() - 0.5D) * 0.5D,
                    serverLevel.f_46441_.m_188501_() * 0.1D,
                    (serverLevel.f_46441_.m_188501_() - 0.5D) * 0.5D,
                    1.0D
            );
        }

        serverLevel.m_5594_(null, hatchPos, SoundEvents.f_12535_,
                SoundSource.NEUTRAL, 0.7F, 1.0F);

        // No player check comes before this, so an egg is taken even from a player in
        // instant-build mode.
        context.m_43722_().m_41774_(1);

        return InteractionResult.m_19078_(level.f_46443_);
    }
}
