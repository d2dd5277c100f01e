/*
 * Checks the rest behavior the mod adds to its creatures. grounded spawns a mob and marks it as on
 * the ground, night gives a Worlds level at time 13000, and assertSitting reads
 * sitSystem.isSitting for each mob in a list. The tests tick across the 13000 and 23000 boundaries
 * and disturb resting mobs in five ways. They also save and reload the AddonResting flag, and move
 * resting mobs to see which motion gets through.
 */
package com.raltavex.mixins;

import com.raltavex.Worlds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.OrderType;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Actions;
import standin.Launcher;

/** The mod's land creatures sit down to rest at their rest time and get up when disturbed; the rest is saved. */
class RestTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /** On the ground, as the game's physics would leave it. */
    private static <T extends Prehistoric> T grounded(ServerLevel level, EntityType<T> type, double x, double z, int ageDays) {
        T mob = Creatures.spawn(level, type, x, z, ageDays);
        mob.m_6853_(true);
        return mob;
    }

    private static ServerLevel night() {
        ServerLevel level = Worlds.level();
        level.m_8615_(13000L);
        return level;
    }

    private static void assertSitting(boolean sitting, List<Prehistoric> mobs, String when) {
        for (Prehistoric mob : mobs) {
            assertEquals(sitting, mob.sitSystem.isSitting(), mob + " " + when);
        }
    }

    @Test
    void landCreaturesRestAtNightTroodonByDayAndTheRestNever() {
        ServerLevel level = Worlds.level();
        // The clock starts at 12999, so the first tick lands on the day's last tick and the second
        // crosses into night.
        level.m_8615_(12999L);
        List<Prehistoric> resters = List.of(grounded(level, RaltavexMod.DRYO.get(), -3.5D, -3.5D, -1),
                grounded(level, RaltavexMod.ERYOPS.get(), -1.5D, -3.5D, -1),
                grounded(level, RaltavexMod.THALASSODROMEUS.get(), 0.5D, -3.5D, -1),
                grounded(level, RaltavexMod.BARYONYX.get(), -3.5D, -1.5D, -1));
        List<Prehistoric> troodon = List.of(grounded(level, RaltavexMod.TROODON.get(), 2.5D, -3.5D, -1));
        // Scipionyx, Kronosaurus, Argentavis and a Dryo spawned at age 0 never rest. The young
        // Dryo shows that age matters as well as species.
        List<Prehistoric> never = List.of(grounded(level, RaltavexMod.SCIPIONYX.get(), -3.5D, 3.5D, -1),
                grounded(level, RaltavexMod.KRONOSAURUS.get(), 0.5D, 3.5D, -1),
                grounded(level, RaltavexMod.ARGENTAVIS.get(), 2.5D, 3.5D, -1),
                grounded(level, RaltavexMod.DRYO.get(), 3.5D, 0.5D, 0));

        Actions.tick(level, 1); // 12999: the last tick of the day
        assertSitting(false, resters, "by day");
        assertSitting(true, troodon, "by day");
        Actions.tick(level, 1); // 13000: night
        assertSitting(true, resters, "at night");
        assertSitting(false, troodon, "at night");
        assertSitting(false, never, "at night");

        // After 100 ticks the clock is moved to 22999, so the morning boundary comes two ticks
        // later.
        Actions.tick(level, 100);
        level.m_8615_(22999L);
        Actions.tick(level, 1);
        assertSitting(true, resters, "at 22999");
        Actions.tick(level, 1); // 23000: day
        assertSitting(false, resters, "in the morning");
        assertSitting(true, troodon, "in the morning");
    }

    @Test
    void aRestingCreatureGetsUpWhenHurtTargetedInWaterRiddenOrToldToFollow() {
        ServerLevel level = night();
        ServerPlayer owner = Creatures.player(level, 3.5D, 3.5D);
        // The owner holds the item whose use on the tamed follower below sets its order to FOLLOW.
        owner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42398_));
        ServerPlayer rider = Creatures.player(level, 3.5D, -3.5D);
        Prehistoric hurt = grounded(level, RaltavexMod.DRYO.get(), -3.5D, -3.5D, -1);
        Prehistoric targeted = grounded(level, RaltavexMod.ACROCANTHOSAURUS.get(), -1.5D, -3.5D, -1);
        Prehistoric wet = grounded(level, RaltavexMod.DRYO.get(), 0.5D, -3.5D, -1);
        Prehistoric ridden = grounded(level, RaltavexMod.DRYO.get(), -3.5D, 0.5D, -1);
        Prehistoric follower = grounded(level, RaltavexMod.ACROCANTHOSAURUS.get(), -1.5D, 0.5D, -1);
        follower.m_21828_(owner);
        Prehistoric undisturbed = grounded(level, RaltavexMod.DRYO.get(), 0.5D, 0.5D, -1);
        List<Prehistoric> disturbed = List.of(hurt, targeted, wet, ridden, follower);
        // One tick at night sits all six down before anything disturbs them.
        Actions.tick(level, 1);
        assertSitting(true, List.of(hurt, targeted, wet, ridden, follower, undisturbed), "resting");

        // Five disturbances, one per mob: damage from the owner, being targeted, water at its
        // position, a rider, and a FOLLOW order. The undisturbed Dryo is the control.
        assertTrue(hurt.m_6469_(hurt.m_269291_().m_269075_(owner), 1.0F));
        targeted.m_6710_(owner);
        level.m_7731_(wet.m_20183_(), Blocks.f_49990_.m_49966_(), 3);
        rider.m_20329_(ridden);
        Actions.useOnEntity(owner, InteractionHand.MAIN_HAND, follower);
        assertEquals(OrderType.FOLLOW, follower.getCurrentOrder());
        Actions.tick(level, 1);
        assertSitting(false, disturbed, "disturbed");
        assertSitting(true, List.of(undisturbed), "undisturbed");
        // 20 more ticks of night must not sit the disturbed mobs down again.
        Actions.tick(level, 20);
        assertSitting(false, disturbed, "still disturbed");
    }

    @Test
    void theRestIsSavedAndOutlastsTheSitSystemStandingTheCreatureUp() {
        ServerLevel level = night();
        Prehistoric dryo = grounded(level, RaltavexMod.DRYO.get(), 0.5D, 0.5D, -1);
        Actions.tick(level, 1);
        // The tag written after one resting tick carries AddonResting true. Two fresh Dryos load
        // it, the second after the flag is switched to false, so that key is the only difference
        // between them.
        CompoundTag tag = dryo.m_20240_(new CompoundTag());
        assertTrue(tag.m_128471_("AddonResting"));
        Prehistoric loaded = RaltavexMod.DRYO.get().m_20615_(level);
        loaded.m_20258_(tag);
        tag.m_128379_("AddonResting", false);
        Prehistoric notResting = RaltavexMod.DRYO.get().m_20615_(level);
        notResting.m_20258_(tag);
        for (Prehistoric mob : List.of(loaded, notResting)) {
            // Fossils' sit system ends a sit on its own; the rest hook at the end of its tick lies the creature down again.
            mob.sitSystem.setSitting(false);
            mob.sitSystem.serverTick();
        }
        // Both are in the same night level, yet only the one loaded with AddonResting true lies
        // down again, so the saved flag decides.
        assertTrue(loaded.sitSystem.isSitting());
        assertFalse(notResting.sitSystem.isSitting());
    }

    @Test
    void aRestingOrSittingCreatureOnlyFallsAndInWaterNotEvenThat() {
        ServerLevel level = night();
        Prehistoric resting = grounded(level, RaltavexMod.DRYO.get(), 0.5D, 0.5D, -1);
        Prehistoric stayer = grounded(level, RaltavexMod.ACROCANTHOSAURUS.get(), 2.5D, 2.5D, -1);
        stayer.m_21828_(Creatures.player(level, -3.5D, -3.5D));
        stayer.setCurrentOrder(OrderType.STAY);
        level.m_7731_(stayer.m_20183_(), Blocks.f_49990_.m_49966_(), 3);
        Prehistoric awake = grounded(level, RaltavexMod.SCIPIONYX.get(), -2.5D, 2.5D, -1);
        Actions.tick(level, 1);
        assertSitting(true, List.of(resting, stayer), "before moving");

        // The resting Dryo is given a velocity and tries a self move of (0.3, 0.4, 0.3). Its
        // position stays at (0.5, 65, 0.5) and its velocity is zeroed.
        resting.m_20334_(0.2D, 0.3D, 0.2D);
        resting.m_6478_(MoverType.SELF, new Vec3(0.3D, 0.4D, 0.3D));
        assertEquals(new Vec3(0.5D, 65.0D, 0.5D), resting.m_20182_());
        assertEquals(new Vec3(0.0D, 0.0D, 0.0D), resting.m_20184_());
        // A downward self move keeps only its y part: 65 - 0.25 = 64.75, with x and z unchanged.
        resting.m_6478_(MoverType.SELF, new Vec3(0.3D, -0.25D, 0.3D));
        assertEquals(new Vec3(0.5D, 64.75D, 0.5D), resting.m_20182_());
        // A PLAYER-type move, a push, passes whole: x goes from 0.5 to 0.75.
        resting.m_6478_(MoverType.PLAYER, new Vec3(0.25D, 0.0D, 0.0D));
        assertEquals(new Vec3(0.75D, 64.75D, 0.5D), resting.m_20182_(), "pushes pass");

        // The sitting stayer in water ignores even the fall and stays at (2.5, 65, 2.5). The awake
        // Scipionyx moves the full (0.25, 0.5, 0.25) to (-2.25, 65.5, 2.75).
        stayer.m_6478_(MoverType.SELF, new Vec3(0.3D, -0.25D, 0.3D));
        assertEquals(new Vec3(2.5D, 65.0D, 2.5D), stayer.m_20182_());
        awake.m_6478_(MoverType.SELF, new Vec3(0.25D, 0.5D, 0.25D));
        assertEquals(new Vec3(-2.25D, 65.5D, 2.75D), awake.m_20182_());
    }
}
