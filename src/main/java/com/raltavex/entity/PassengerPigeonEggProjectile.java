/*
 * Thrown egg that, where f_46443_ is false, spawns a baby PassengerPigeon where it lands, shows a
 * burst of egg particles, plays a sound and then removes itself with m_146870_. Entity hits go
 * through m_5790_ and all other results through m_6532_, and both call hatch; m_6532_ returns
 * early on entity hits, so those are left to m_5790_.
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

/**
 * Thrown projectile that hatches into a baby {@link PassengerPigeon} where it lands.
 */
public class PassengerPigeonEggProjectile extends ThrowableItemProjectile {
    public PassengerPigeonEggProjectile(EntityType<? extends PassengerPigeonEggProjectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Player-thrown form: it uses the registered projectile type and passes the player to the
     * parent constructor.
     */
    public PassengerPigeonEggProjectile(Level level, Player player) {
        super(RaltavexMod.PASSENGER_PIGEON_EGG_PROJECTILE.get(), player, level);
    }

    @Override
    protected Item m_7881_() {
        // Returns the passenger pigeon egg, the same item the hatch particles show.
        return RaltavexMod.PASSENGER_PIGEON_EGG.get();
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        if (hitResult.m_6662_() == HitResult.Type.ENTITY) return;
        if (!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel serverLevel) {
            // On a block hit, the baby is placed in the block beside the struck face rather than
            // inside the struck block; any other non-entity result uses the projectile's own block
            // position.
            BlockPos hitPos = hitResult.m_6662_() == HitResult.Type.BLOCK
                    ? ((BlockHitResult) hitResult).m_82425_().m_121945_(((BlockHitResult) hitResult).m_82434_())
                    : this.m_20183_();
            hatch(serverLevel, hitPos);
            m_146870_();
        }
    }

    /**
     * Hatches at the projectile's own position when it strikes an entity.
     */
    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        if (!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel serverLevel) {
            hatch(serverLevel, this.m_20183_());
            m_146870_();
        }
    }

    /**
     * Spawns a baby {@link PassengerPigeon} at {@code hatchPos}, emits a small burst of
     * egg item particles and plays the hatch sound.
     */
    private void hatch(ServerLevel serverLevel, BlockPos hatchPos) {
        PassengerPigeon baby = new PassengerPigeon(RaltavexMod.PASSENGER_PIGEON.get(), serverLevel);
        // Centres the baby with +0.5 on x and z, keeps the block's y, and picks a random yaw from
        // 0 to 360 degrees with zero pitch.
        baby.m_7678_(hatchPos.m_123341_() + 0.5, hatchPos.m_123342_(), hatchPos.m_123343_() + 0.5, this.f_19796_.m_188501_() * 360F, 0F);
        // The age-0 group data and the BREEDING reason go through PassengerPigeon's m_6518_, so
        // the hatchling starts at age 0 whatever the tag holds.
        baby.m_6518_(serverLevel, serverLevel.m_6436_(hatchPos), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        baby.m_6863_(true);
        serverLevel.m_7967_(baby);
        // Small burst of egg item particles.
        for (int i = 0; i < 4; i++) {
            // Each of the 4 particles starts within 0.15 blocks of the projectile on x and z, not
            // at hatchPos. With a count of 0, the following three values (±0.15 sideways, 0 to 0.1
            // upward) act as the particle's motion.
            double spawnX = this.m_20185_() + (this.f_19796_.m_188501_() - 0.5) * 0.3;
            double spawnY = this.m_20186_() + 0.1;
            double spawnZ = this.m_20189_() + (this.f_19796_.m_188501_() - 0.5) * 0.3;
            serverLevel.m_8767_(
                    new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(RaltavexMod.PASSENGER_PIGEON_EGG.get())),
                    spawnX, spawnY, spawnZ, 0,
                    (this.f_19796_.m_188501_() - 0.5) * 0.3,
                    this.f_19796_.m_188501_() * 0.1,
                    (this.f_19796_.m_188501_() - 0.5) * 0.3, 1.0);
        }
        // Pitch is 1.0 plus 0.2 times the difference of two random floats, so it lies between 0.8
        // and 1.2; a null player sends the sound to every nearby player.
        serverLevel.m_5594_(null, hatchPos, SoundEvents.f_11752_, SoundSource.NEUTRAL, 0.7F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
    }
}
