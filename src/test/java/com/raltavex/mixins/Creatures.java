package com.raltavex.mixins;

import java.util.UUID;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Blocks;

/** A server level with a stone floor at y=64 around the origin; creatures and players spawned on it. */
final class Creatures {
    static final BlockPos FLOOR = new BlockPos(0, 64, 0);

    private Creatures() {
    }

    static ServerLevel level() {
        ServerLevel level = new ServerLevel(1L);
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                level.m_7731_(new BlockPos(x, 64, z), Blocks.f_50069_.m_49966_(), 3);
            }
        }
        return level;
    }

    /** Spawned at (x, 65, z) at the given age in days (negative: adult), added to the level. */
    static <T extends Prehistoric> T spawn(ServerLevel level, EntityType<T> type, double x, double z, int ageDays) {
        T mob = type.m_20615_(level);
        mob.m_6034_(x, 65.0D, z);
        mob.m_6518_(level, level.m_6436_(FLOOR), MobSpawnType.NATURAL,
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
