/*
 * Places a newborn Xiphactinus, with egg-break particles and a sound, in the block next to the
 * clicked face. All of this runs only on the server.
 */
package com.raltavex.item;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.Xiphactinus;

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

public class XiphactinusEggItem extends Item {
    public XiphactinusEggItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // The clicked block moved one step out through the clicked face, e.g. the top face of a
        // block at y=64 gives y=65.
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        // The client does nothing here and falls straight to the sided success result.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            Xiphactinus baby = new Xiphactinus(RaltavexMod.XIPHACTINUS.get(), serverLevel);
            // Centred on the block horizontally, standing on its floor, with a random yaw in [0,
            // 360).
            baby.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, serverLevel.f_46441_.m_188501_() * 360F, 0.0F);
            // Finalized with the BREEDING spawn reason and group data built with 0 before being
            // added to the world.
            baby.m_6518_(serverLevel, serverLevel.m_6436_(pos), MobSpawnType.BREEDING,
                    new Prehistoric.PrehistoricGroupData(0), null);
            serverLevel.m_7967_(baby);
            // Egg-break particles using the egg item's texture
            for (int i = 0; i < 4; i++) {
                // Each particle starts up to 0.5 blocks either way from the block centre on x and
                // z.
                double dx = pos.m_123341_() + 0.5 + (serverLevel.f_46441_.m_188501_() - 0.5);
                double dy = pos.m_123342_() + 0.3;
                double dz = pos.m_123343_() + 0.5 + (serverLevel.f_46441_.m_188501_() - 0.5);
                // With a count of 0, the next three values act as the particle's motion, scaled by
                // the speed of 1.0.
                serverLevel.m_8767_(new ItemParticleOption(
                                ParticleTypes.f_123752_, new ItemStack(RaltavexMod.XIPHACTINUS_EGG.get())),
                        dx, dy, dz, 0, (serverLevel.f_46441_.m_188501_() - 0.5) * 0.5D,
                        serverLevel.f_46441_.m_188501_() * 0.1D,
                        (serverLevel.f_46441_.m_188501_() - 0.5) * 0.5D, 1.0D);
            }
            serverLevel.m_5594_(null, pos, SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7F, 1.0F);
            // One egg is used up on every server-side use, creative mode included.
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
