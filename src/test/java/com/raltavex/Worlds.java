/*
 * Builds shared server-side fixtures for tests: a fresh level with a floor, a player placed on
 * that floor holding a given stack in the main hand, and a lookup of a level's entities by class.
 */
package com.raltavex;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/** A server level with a stone floor at y=64 around the origin, and a player standing on it. */
public final class Worlds {
    /**
     * The floor's centre block; the floor spans -4 to 4 on x and z around it.
     */
    public static final BlockPos FLOOR = new BlockPos(0, 64, 0);

    private Worlds() {
    }

    public static ServerLevel level() {
        ServerLevel level = new ServerLevel(1L);
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                // Nine by nine columns at y 64, 81 blocks in all, make up the floor.
                level.m_7731_(new BlockPos(x, 64, z), Blocks.f_50069_.m_49966_(), 3);
            }
        }
        return level;
    }

    public static ServerPlayer player(ServerLevel level, ItemStack inHand) {
        ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "tester"));
        // 2.5, 65.0, 2.5 lies over the centre of floor block 2, 64, 2, one block above the floor
        // and inside its square.
        player.m_6034_(2.5D, 65.0D, 2.5D);
        player.m_21008_(InteractionHand.MAIN_HAND, inHand);
        level.m_7967_(player);
        return player;
    }

    public static <T extends Entity> List<T> all(Level level, Class<T> type) {
        // Matches subclasses too, since the filter uses isInstance; the returned list is
        // unmodifiable.
        return level.entityList().stream().filter(type::isInstance).map(type::cast).toList();
    }
}
