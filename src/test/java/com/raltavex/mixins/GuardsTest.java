/*
 * Checks fallbacks and guards in the mod's animation and growth code. controller builds a GeckoLib
 * AnimatableManager for a mob and fetches one named controller. frame runs that controller once at
 * a given animation tick and returns the first stage's clip name, so a test can read which clip is
 * picked without a client. The tests cover attack and eating fallbacks per species, a controller
 * that is reset and then asked to switch clips, and growth beside a wall.
 */
package com.raltavex.mixins;

import com.raltavex.Worlds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import standin.Actions;
import standin.Launcher;

/**
 * Creatures lacking attack, eating or any clips still register, attack and eat with a fallback clip;
 * a controller neither restarts its clip nor switches within 120 ms; a huge creature keeps its place as it grows.
 */
class GuardsTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    private static AnimationController<Prehistoric> controller(Prehistoric mob, String name) {
        // Each call builds a new AnimatableManager and looks up the controller by name. The 120 ms
        // test keeps the one returned controller across all its frames.
        return new AnimatableManager<Prehistoric>(mob).getAnimationControllers().get(name);
    }

    /** Runs one client frame of the controller at the animation tick; returns the clip it plays. */
    private static String frame(AnimationController<Prehistoric> controller, Prehistoric mob, double tick) {
        // Partial tick and limb values are zero and moving is false, so only animationTick changes
        // between frames.
        AnimationState<Prehistoric> state = new AnimationState<>(mob, 0.0F, 0.0F, 0.0F, false);
        state.animationTick = tick;
        controller.process(state);
        RawAnimation raw = controller.getCurrentRawAnimation();
        // Null when the controller holds no clip. Otherwise it is the first stage's name, which is
        // the one each test compares.
        return raw == null ? null : raw.getAnimationStages().get(0).animationName();
    }

    @Test
    void withoutAttackClipsTheWalkOrIdleClipAttacksAndWithoutAnyClipNoAttackStarts() {
        // Troodon falls back to its walk clip and Acrocanthosaurus to its idle clip. Dryo, written
        // as "none", has no clip to use.
        Map<EntityType<? extends Prehistoric>, String> clips = Map.of(RaltavexMod.TROODON.get(), "animation.troodon.walk",
                RaltavexMod.ACROCANTHOSAURUS.get(), "animation.acrocanthosaurus.idle", RaltavexMod.DRYO.get(), "none");
        clips.forEach((type, clip) -> {
            ServerLevel level = Worlds.level();
            ServerPlayer victim = Creatures.player(level, 1.5D, 0.5D);
            Prehistoric mob = Creatures.adult(level, type, 0.5D, 0.5D);
            mob.m_6710_(victim);
            Actions.tick(level, 1);
            if (clip.equals("none")) {
                // For Dryo, after 100 ticks the victim's health is still at its maximum, while the
                // path still ends at the victim's position. The chase goes on but no attack
                // starts.
                Actions.tick(level, 100);
                assertEquals(victim.m_21233_(), victim.m_21223_(), "never hit");
                assertEquals(victim.m_20183_(), mob.m_21573_().m_26570_().m_77406_(), "still chasing");
                return;
            }
            // At animation tick 0, the Attack controller already plays the fallback clip.
            assertEquals(clip, frame(controller(mob, "Attack"), mob, 0.0D));
            // Ticks one at a time until health drops below maximum, and fails if 100 ticks pass
            // first.
            for (int tick = 0; victim.m_21223_() == victim.m_21233_(); tick++) {
                assertTrue(tick < 100, type + " never hit");
                Actions.tick(level, 1);
            }
        });
    }

    @Test
    void withoutEatingClipsAWalkClipOrASilentOnePlaysWhileEating() {
        // Thalassodromeus's walk clip is named just "walk", and Dryo falls back to a silent clip.
        Map<EntityType<? extends Prehistoric>, String> clips = Map.of(RaltavexMod.TROODON.get(), "animation.troodon.walk",
                RaltavexMod.THALASSODROMEUS.get(), "walk", RaltavexMod.DRYO.get(), "animation.raltavex.silent");
        clips.forEach((type, clip) -> {
            ServerLevel level = Worlds.level();
            Prehistoric mob = Creatures.adult(level, type, 0.5D, 0.5D);
            mob.setHunger(0);
            // A dropped item one block east is the food. After one tick it must be removed,
            // showing the mob ate it, and Movement/Idle must then play the fallback clip.
            ItemEntity beef = new ItemEntity(level, 1.0D, 65.0D, 0.5D, new ItemStack(Items.f_42579_));
            level.m_7967_(beef);
            Actions.tick(level, 1);
            assertTrue(beef.m_213877_(), type + " ate");
            assertEquals(clip, frame(controller(mob, "Movement/Idle"), mob, 0.0D));
        });
    }

    @Test
    void aControllerKeepsItsLoopThroughAResetAndSwitchesOnlyAfter120Ms() throws InterruptedException {
        // Frames at ticks 0 and 10 start the idle loop. forceAnimationReset before tick 11 must
        // not restart it, so the state stays RUNNING.
        ServerLevel level = Worlds.level();
        Prehistoric troodon = Creatures.adult(level, RaltavexMod.TROODON.get(), 0.5D, 0.5D);
        AnimationController<Prehistoric> movement = controller(troodon, "Movement/Idle");
        assertEquals("animation.troodon.idle", frame(movement, troodon, 0.0D));
        frame(movement, troodon, 10.0D);
        assertEquals(AnimationController.State.RUNNING, movement.getAnimationState());
        movement.forceAnimationReset();
        frame(movement, troodon, 11.0D);
        assertEquals(AnimationController.State.RUNNING, movement.getAnimationState(), "not restarted");

        troodon.sitSystem.setSitting(true); // sitting by day, its rest time: the sleep clip is asked for
        // Right after sitting, the controller keeps idle. After a 130 ms sleep, past the 120 ms
        // guard, it switches to sleep, so the guard counts real milliseconds, not animation ticks.
        assertEquals("animation.troodon.idle", frame(movement, troodon, 12.0D));
        Thread.sleep(130L);
        assertEquals("animation.troodon.sleep", frame(movement, troodon, 13.0D));
    }

    @Test
    void aHugeCreatureGrowingBesideAWallStaysWhereASmallerOneIsPushedAside() {
        for (EntityType<? extends Prehistoric> type : List.of(RaltavexMod.SUPERSAURUS.get(), RaltavexMod.ACROCANTHOSAURUS.get())) {
            // A bare ServerLevel is used, with a stone wall 31 blocks high and 5 wide, at x = 3
            // for Supersaurus and x = 1 for Acrocanthosaurus.
            ServerLevel level = new ServerLevel(1L);
            int wall = type == RaltavexMod.SUPERSAURUS.get() ? 3 : 1;
            for (int y = 55; y <= 85; y++) {
                for (int z = -2; z <= 2; z++) {
                    level.m_7731_(new BlockPos(wall, y, z), Blocks.f_50069_.m_49966_(), 3);
                }
            }
            Prehistoric mob = Creatures.spawn(level, type, 0.5D, 0.5D, 0);
            Vec3 before = mob.m_20182_();
            // Growing 20 days from age 0 must reach adulthood. Supersaurus then keeps its exact
            // position, while Acrocanthosaurus, beside the nearer wall, moves in x.
            mob.grow(20);
            assertTrue(mob.isAdult());
            if (type == RaltavexMod.SUPERSAURUS.get()) {
                assertEquals(before, mob.m_20182_());
            } else {
                assertNotEquals(before.f_82479_, mob.m_20182_().f_82479_);
            }
        }
    }
}
