package com.raltavex.entity.ai;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.DinosaurEgg;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Procreation outcomes for a mother that has finished mating: an egg item drop, a live birth or a dinosaur egg
 * entity. Each clears the mother's target, plays the mating sound and shows heart particles.
 */
public final class AddonProcreate {
    private AddonProcreate() {
    }

    /**
     * Drop an egg item at the mother's position.
     */
    public static void layEgg(Prehistoric mother, ItemLike eggItem) {
        // This call runs on every side; everything after it runs only on a ServerLevel.
        mother.m_6710_(null);
        if (!(mother.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        mother.m_5496_(ModSounds.MUSIC_MATING.get(), 1.0F, 1.0F);
        mother.m_19983_(new ItemStack(eggItem.m_5456_()));
        // Eight particles spread 0.6, 0.3 and 0.6 around a point 0.8 × m_20206_() above
        // m_20186_(). With a value of 2.0 the point sits 1.6 higher.
        level.m_8767_(ParticleTypes.f_123750_, mother.m_20185_(), mother.m_20186_() + mother.m_20206_() * 0.8,
                mother.m_20189_(), 8, 0.6, 0.3, 0.6, 0.0);
    }

    /**
     * Spawn a baby of the exact given entity type at the mother's position.
     */
    public static void liveBirth(Prehistoric mother, EntityType<? extends Prehistoric> babyType) {
        mother.m_6710_(null);
        if (!(mother.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        mother.m_5496_(ModSounds.MUSIC_MATING.get(), 1.0F, 1.0F);
        Prehistoric baby = babyType.m_20615_(level);
        // If the type yields no entity, the sound has already played but no baby and no particles
        // follow.
        if (baby == null) {
            return;
        }
        // The fourth argument is a random float scaled by 360, so each baby starts at its own
        // angle.
        baby.m_7678_(mother.m_20185_(), mother.m_20186_(), mother.m_20189_(),
                mother.m_217043_().m_188501_() * 360.0F, 0.0F);
        // Runs before m_7967_, with BREEDING as the spawn type and a group data of 0.
        baby.m_6518_(level, level.m_6436_(mother.m_20183_()), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
        level.m_7967_(baby);
        level.m_8767_(ParticleTypes.f_123750_, mother.m_20185_(), mother.m_20186_() + mother.m_20206_() * 0.8,
                mother.m_20189_(), 8, 0.6, 0.3, 0.6, 0.0);
    }

    /**
     * Place a dinosaur egg entity of the exact given type at the mother's position, facing her body rotation.
     */
    public static void layDinosaurEgg(Prehistoric mother, EntityType<? extends DinosaurEgg> eggType) {
        mother.m_6710_(null);
        if (!(mother.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        mother.m_5496_(ModSounds.MUSIC_MATING.get(), 1.0F, 1.0F);
        DinosaurEgg egg = eggType.m_20615_(level);
        if (egg == null) {
            return;
        }
        // Unlike a live birth, the egg takes the mother's f_20883_ rather than a random angle.
        egg.m_7678_(mother.m_20185_(), mother.m_20186_(), mother.m_20189_(), mother.f_20883_, 0.0F);
        level.m_7967_(egg);
        level.m_8767_(ParticleTypes.f_123750_, mother.m_20185_(), mother.m_20186_() + mother.m_20206_() * 0.8,
                mother.m_20189_(), 8, 0.6, 0.3, 0.6, 0.0);
    }
}
