/*
 * Spawns Prehistoric mobs and test players at height 65 on a level built by Worlds, for the tests
 * in this package. spawn runs the mob's spawn setup with MobSpawnType.NATURAL before adding it to
 * the level. adult and player are shorthands on top of spawn and of a plain ServerPlayer.
 */
package com.raltavex.mixins;

import java.util.UUID;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.mojang.authlib.GameProfile;
import com.raltavex.Worlds;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;

/** Creatures and players spawned on a {@link Worlds} level. */
final class Creatures {
    private Creatures() {
    }

    /** Spawned at (x, 65, z) at the given age in days (negative: adult), added to the level. */
    static <T extends Prehistoric> T spawn(ServerLevel level, EntityType<T> type, double x, double z, int ageDays) {
        T mob = type.m_20615_(level);
        mob.m_6034_(x, 65.0D, z);
        // A negative age passes null group data, the case the doc comment calls adult, and adult
        // relies on it with -1. An age of zero or more passes a PrehistoricGroupData with that
        // many days, such as the age 0 that GuardsTest uses.
        mob.m_6518_(level, level.m_6436_(Worlds.FLOOR), MobSpawnType.NATURAL,
                ageDays < 0 ? null : new Prehistoric.PrehistoricGroupData(ageDays), null);
        level.m_7967_(mob);
        return mob;
    }

    static <T extends Prehistoric> T adult(ServerLevel level, EntityType<T> type, double x, double z) {
        return spawn(level, type, x, z, -1);
    }

    static ServerPlayer player(ServerLevel level, double x, double z) {
        ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "tester"));
        player.m_6034_(x, 65.0D, z);
        level.m_7967_(player);
        return player;
    }
}
