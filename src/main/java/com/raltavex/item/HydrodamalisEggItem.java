/*
 * Turns a use on a block into a HydrodamalisGigas spawned in the cell beside that block, on the
 * server only. The mob is built directly, run through m_6518_ with MobSpawnType.BREEDING and a
 * PrehistoricGroupData of 0, and then added to the level. After that come four particles showing a
 * HYDRODAMALIS_EGG stack, one neutral sound, and the removal of one item from the stack.
 */
package com.raltavex.item;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.HydrodamalisGigas;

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

public class HydrodamalisEggItem extends Item {
    public HydrodamalisEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // The spawn cell is the clicked position moved by m_121945_ along the clicked face.
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        // Both checks must pass before anything is spawned, so the client only returns the result
        // below.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            HydrodamalisGigas baby = new HydrodamalisGigas(
                RaltavexMod.HYDRODAMALIS.get(), serverLevel);
            // The mob is centred in the cell: a cell at (10,65,-3) gives (10.5, 65, -2.5). Yaw is
            // a random float times 360, so a draw of 0.25 gives 90, and pitch stays 0.
            baby.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5,
                serverLevel.f_46441_.m_188501_() * 360.0f, 0.0f);
            // This call runs before m_7967_, so the mob is set up before it enters the level.
            baby.m_6518_(serverLevel, serverLevel.m_6436_(pos), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
            serverLevel.m_7967_(baby);
            for (int i = 0; i < 4; i++) {
                // The x and z offsets are one random draw minus 0.5, added to the cell centre: for
                // x = 10, a draw of 0.2 gives 10 + 0.5 - 0.3 = 10.2.
                double px = pos.m_123341_() + 0.5 + (serverLevel.f_46441_.m_188501_() - 0.5);
                double py = pos.m_123342_() + 0.3;
                double pz = pos.m_123343_() + 0.5 + (serverLevel.f_46441_.m_188501_() - 0.5);
                // The count argument is 0, followed by three random velocity components and a
                // scale of 1.0.
                serverLevel.m_8767_(
                    new ItemParticleOption(ParticleTypes.f_123752_,
                        new ItemStack(RaltavexMod.HYDRODAMALIS_EGG.get())),
                    px, py, pz, 0,
                    (serverLevel.f_46441_.m_188501_() - 0.5) * 0.5,
                    serverLevel.f_46441_.m_188501_() * 0.1,
                    (serverLevel.f_46441_.m_188501_() - 0.5) * 0.5, 1.0);
            }
            serverLevel.m_5594_(null, pos, SoundEvents.f_12535_,
                SoundSource.NEUTRAL, 0.7f, 1.0f);
            // One item is taken with no check on the player, and only in this server branch.
            context.m_43722_().m_41774_(1);
        }
        // The value passed is level.f_46443_, so the client and the server return different
        // results.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
