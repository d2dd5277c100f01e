/*
 * Item whose m_6225_ spawns a Sacabambaspis on the server side. It centres the entity on the
 * derived block position, gives it a random yaw and initialises it through m_6518_ with BREEDING
 * and PrehistoricGroupData(0). It then adds the entity with m_7967_, sprays four particles showing
 * the egg item, plays a sound and applies m_41774_(1) to the held stack. When f_46443_ is true, or
 * the level is not a ServerLevel, nothing is spawned, and the result still comes from m_19078_.
 */
package com.raltavex.item;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.Sacabambaspis;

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

public class SacabambaspisEggItem extends Item {
    public SacabambaspisEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // The position is computed once and reused for the entity, the particles and the sound.
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());

        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            Sacabambaspis baby = new Sacabambaspis(RaltavexMod.SACABAMBASPIS.get(), serverLevel);
            // The entity is placed at block centre plus 0.5, so pos x 4 gives 4.5. Its yaw is draw
            // × 360, so a draw of 0.5 gives 180.
            baby.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, serverLevel.f_46441_.m_188501_() * 360, 0);
            baby.m_6518_(serverLevel, serverLevel.m_6436_(pos), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
            serverLevel.m_7967_(baby);
            for (int i = 0; i < 4; i++) {
                // Horizontal particle jitter is draw − 0.5, so a draw of 0.2 moves the particle
                // 0.3 back from the centre.
                double x = pos.m_123341_() + 0.5 + (serverLevel.f_46441_.m_188501_() - 0.5);
                double y = pos.m_123342_() + 0.3;
                double z = pos.m_123343_() + 0.5 + (serverLevel.f_46441_.m_188501_() - 0.5);
                // Velocity components are (draw − 0.5) × 0.5, draw × 0.1 and (draw − 0.5) × 0.5,
                // so a draw of 0.9 yields 0.2 in the first slot.
                serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(RaltavexMod.SACABAMBASPIS_EGG.get())), x, y, z, 0, (serverLevel.f_46441_.m_188501_() - 0.5) * 0.5, serverLevel.f_46441_.m_188501_() * 0.1, (serverLevel.f_46441_.m_188501_() - 0.5) * 0.5, 1.0);
            }
            serverLevel.m_5594_(null, pos, SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7F, 1.0F);
            context.m_43722_().m_41774_(1);
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }
}
