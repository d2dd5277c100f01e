/*
 * Checks how the mod's creatures use a feeder. A hungry adult eats from a feeder placed behind a
 * stone wall, and an Acrocanthosaurus gets a path to a feeder far away. feeder places the block
 * and loads a Meat count into its block entity from a tag. hungry spawns an adult at (0.5, 65,
 * 0.5) with hunger 0. Each test needs only one level tick.
 */
package com.raltavex.mixins;

import com.raltavex.Worlds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.github.teamfossilsarcheology.fossil.block.ModBlocks;
import com.github.teamfossilsarcheology.fossil.block.entity.FeederBlockEntity;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Actions;
import standin.Launcher;

/** The mod's creatures see a feeder behind a wall, get a path to one beyond their follow range, and eat five meals a visit. */
class FeederTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /** A feeder at pos stocked with that much meat, as loaded from a save. */
    private static void feeder(ServerLevel level, BlockPos pos, int meat) {
        // The block is set first so that the level holds a FeederBlockEntity to cast and load.
        level.m_7731_(pos, ModBlocks.FEEDER.m_49966_(), 3);
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Meat", meat);
        ((FeederBlockEntity) level.m_7702_(pos)).m_142466_(tag);
    }

    private static Prehistoric hungry(ServerLevel level, EntityType<? extends Prehistoric> type) {
        Prehistoric mob = Creatures.adult(level, type, 0.5D, 0.5D);
        mob.setHunger(0);
        return mob;
    }

    @Test
    void aHungryCreatureEatsFiveMealsAVisitFromAFeederBehindAWall() {
        // The feeder sits two blocks east of the mob, with a stone column at x = 1 from y 65 to 72
        // between them, so it stands behind a wall.
        BlockPos at = new BlockPos(2, 65, 0);
        for (EntityType<? extends Prehistoric> type : List.of(RaltavexMod.ACROCANTHOSAURUS.get(),
                RaltavexMod.THALASSODROMEUS.get())) {
            ServerLevel level = Worlds.level();
            for (int y = 65; y <= 72; y++) {
                level.m_7731_(new BlockPos(1, y, 0), Blocks.f_50069_.m_49966_(), 3);
            }
            feeder(level, at, 20);
            Prehistoric mob = hungry(level, type);
            Actions.tick(level, 1);
            // From hunger 0, one tick leaves hunger at 5, five meals in one visit. The feeder
            // holds 20 meat, so the supply does not cap the result.
            assertEquals(5, mob.getHunger(), type.toString());
        }
    }

    @Test
    void aFeederBeyondTheFollowRangeStillGetsAPath() {
        ServerLevel level = Worlds.level();
        // (14, 65, 14) lies about 19.1 blocks from the mob at (0.5, 65, 0.5), since 13.5 times the
        // square root of 2 is about 19.09, beyond the follow range.
        BlockPos far = new BlockPos(14, 65, 14);
        feeder(level, far, 20);
        Prehistoric mob = hungry(level, RaltavexMod.ACROCANTHOSAURUS.get());
        Actions.tick(level, 1);
        // The path is read from the mob's navigation and must end exactly at the feeder's
        // position.
        Path path = mob.m_21573_().m_26570_();
        assertNotNull(path);
        assertEquals(far, path.m_77406_());
        assertTrue(path.m_77403_());
    }
}
