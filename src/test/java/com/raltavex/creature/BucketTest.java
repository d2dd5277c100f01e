/*
 * Checks that both of the mod's fish buckets make a round trip at a water block. Each bucket is
 * used at the pond, and exactly one Prehistoric must appear at POND while the hand then holds
 * Items.f_42446_. Items.f_42447_ is then used on that creature: the call must return CONSUME, the
 * creature must leave the level, and the hand must hold the very bucket item that released it.
 * Each loop pass builds a fresh level, so the one-creature count never sees the previous bucket's
 * fish.
 */
package com.raltavex.creature;

import com.raltavex.Worlds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.function.Supplier;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Actions;
import standin.Launcher;

/** A mob bucket emptied into water releases its creature; the bucketable fish scoop back up. */
class BucketTest {
    /**
     * Shared by pondSide, which puts the water here, and by release, which expects the creature's
     * block position to equal it, so the two must stay in step.
     */
    private static final BlockPos POND = new BlockPos(0, 65, 0);

    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /** A level with water on the floor's middle block and a player beside it looking down into it. */
    private static ServerPlayer pondSide(ServerLevel level, ItemStack held) {
        level.m_7731_(POND, Blocks.f_49990_.m_49966_(), 3);
        ServerPlayer player = Worlds.player(level, held);
        player.m_7678_(1.5D, 65.0D, 0.5D, 90.0F, 60.0F);
        return player;
    }

    /**
     * Uses the main-hand item once, then requires exactly one T in the whole level, standing on
     * POND, with f_42446_ left in hand. The creature is returned so the caller can scoop it back.
     * Passing Prehistoric.class makes any prehistoric creature count.
     */
    private static <T extends Prehistoric> T release(ServerLevel level, ServerPlayer player, Class<T> species) {
        Actions.useItem(player, InteractionHand.MAIN_HAND);
        List<T> out = Worlds.all(level, species);
        assertEquals(1, out.size());
        assertEquals(POND, out.get(0).m_20183_());
        assertSame(Items.f_42446_, player.m_21205_().m_41720_());
        return out.get(0);
    }

    @Test
    void emptyingReleasesAndWaterBucketScoopsBack() {
        for (Supplier<Item> bucket : List.<Supplier<Item>>of(RaltavexMod.SACABAMBASPIS_BUCKET::get, RaltavexMod.GYRODUS_BUCKET::get)) {
            ServerLevel level = Worlds.level();
            ServerPlayer player = pondSide(level, new ItemStack(bucket.get()));
            Prehistoric fish = release(level, player, Prehistoric.class);

            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42447_));
            // CONSUME is the exact result demanded; SUCCESS or PASS would fail the test.
            assertEquals(InteractionResult.CONSUME, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, fish));
            assertFalse(level.entityList().contains(fish));
            assertSame(bucket.get(), player.m_21205_().m_41720_());
        }
    }
}
