/*
 * Turns a thrown Argentavis egg into a baby Argentavis where it lands, but only when the level is
 * a ServerLevel, then removes the projectile. m_6532_ handles block hits and any other non-entity
 * hit: it places the baby next to the struck block or at the projectile's own position, then adds
 * egg-item particles and a sound. Entity hits return early from m_6532_ and are handled by
 * m_5790_, which spawns the baby at the projectile's position without particles or sound. Both
 * paths finalize the baby with BREEDING and PrehistoricGroupData(0), so it starts at age zero.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class ArgentavisEggProjectile extends ThrowableItemProjectile {

    public ArgentavisEggProjectile(EntityType<? extends ArgentavisEggProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * Throwing constructor, which always uses the registered ARGENTAVIS_EGG_PROJECTILE type
     * whatever the caller's context.
     */
    public ArgentavisEggProjectile(Level level, Player player) {
        super(RaltavexMod.ARGENTAVIS_EGG_PROJECTILE.get(), player, level);
    }

    /**
     * The same egg item also supplies the item particles shown on a block hit.
     */
    @Override
    protected Item m_7881_() {
        return RaltavexMod.ARGENTAVIS_EGG.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Entity hits already spawn their baby in m_5790_
        if (result.m_6662_() == HitResult.Type.ENTITY) {
            return;
        }
        if (!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel serverLevel) {
            BlockPos spawnPos;

            if (result.m_6662_() == HitResult.Type.BLOCK) {
                BlockHitResult blockHit = (BlockHitResult) result;
                // Built from the hit block position and the hit side through m_121945_, not from
                // the projectile's own position.
                spawnPos = blockHit.m_82425_().m_121945_(blockHit.m_82434_());
            } else {
                // Any hit that is neither ENTITY nor BLOCK falls back to the projectile's own
                // block position.
                spawnPos = this.m_20183_();
            }

            Argentavis baby = new Argentavis(RaltavexMod.ARGENTAVIS.get(), serverLevel);
            // The +0.5 on x and z centers the baby in the chosen block; yaw is a random fraction
            // of 360 degrees and pitch is zero.
            baby.m_7678_(
                    spawnPos.m_123341_() + 0.5,
                    spawnPos.m_123342_(),
                    spawnPos.m_123343_() + 0.5,
                    f_19796_.m_188501_() * 360.0f,
                    0.0f
            );
            // The argument to PrehistoricGroupData is a starting age in days, so 0 makes the
            // spawned Argentavis a newborn.
            baby.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
            serverLevel.m_7967_(baby);

            for (int i = 0; i < 4; i++) {
                // Each of the four particles is offset by at most ±0.15 on x and z (a random value
                // minus 0.5, times 0.3) and starts 0.1 above the projectile.
                double x = this.m_20185_() + (f_19796_.m_188501_() - 0.5) * 0.3;
                double y = this.m_20186_() + 0.1;
                double z = this.m_20189_() + (f_19796_.m_188501_() - 0.5) * 0.3;

                // With a count of 0, the three values after it act as the particle's motion,
                // scaled by the final 1.0, rather than as a spread.
                serverLevel.m_8767_(
                        new ItemParticleOption(ParticleTypes.f_123752_,
                                new ItemStack(RaltavexMod.ARGENTAVIS_EGG.get())),
                        x, y, z,
                        0,
                        (f_19796_.m_188501_() - 0.5) * 0.3,
                        f_19796_.m_188501_() * 0.1,
                        (f_19796_.m_188501_() - 0.5) * 0.3,
                        1.0
                );
            }

            serverLevel.m_5594_(
                    null,
                    this.m_20183_(),
                    SoundEvents.f_12535_,
                    SoundSource.NEUTRAL,
                    0.5f,
                    1.5f
            );

            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);

        if (!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel serverLevel) {
            // There is no block side to step away from here, so the projectile's own block
            // position is used; unlike m_6532_, this path adds no particles or sound.
            BlockPos spawnPos = this.m_20183_();

            Argentavis baby = new Argentavis(RaltavexMod.ARGENTAVIS.get(), serverLevel);
            baby.m_7678_(
                    spawnPos.m_123341_() + 0.5,
                    spawnPos.m_123342_(),
                    spawnPos.m_123343_() + 0.5,
                    f_19796_.m_188501_() * 360.0f,
                    0.0f
            );
            baby.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
            serverLevel.m_7967_(baby);

            this.m_146870_();
        }
    }
}
