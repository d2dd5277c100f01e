/*
 * Exercises the mod's egg entities in fresh server levels, each placed at (0.5, 65, 0.5) by egg().
 * hatch() moves an egg to two ticks short of hatching and checks that one age-0 baby appears at
 * the egg's x. The tests cover taming and the action-bar message for a nearby player, eggs that
 * must not hatch (golden, cold floor, water above the floor), pick-up by an empty survival hand,
 * and the single item dropped by a damaging hit. The last test repeats pick-up and drop for every
 * raltavex entity type whose instance is a DinosaurEgg.
 */
package com.raltavex.creature;

import com.raltavex.Worlds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.DinosaurEgg;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.Acrocanthosaurus;
import com.raltavex.entity.Camarasaurus;
import com.raltavex.entity.Polycotylus;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Actions;
import standin.Launcher;

/** Egg entities hatch on the server, are picked up by an empty hand and dropped by a hit. */
class EggEntityTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /**
     * Creates, positions and adds the egg to the level; every egg starts at this spot, so babies
     * and drops are checked against it.
     */
    private static <E extends DinosaurEgg> E egg(ServerLevel level, EntityType<E> type) {
        E egg = type.m_20615_(level);
        egg.m_6034_(0.5D, 65.0D, 0.5D);
        level.m_7967_(egg);
        return egg;
    }

    /** Ticks the egg from two short of its total: it is still there after one tick and gone after the second. */
    private static <T extends Prehistoric> T hatch(ServerLevel level, DinosaurEgg egg, Class<T> species) {
        // With a total of 100 the time is set to 98: the first tick brings it to 99 and the egg
        // must still be alive; the second reaches 100 and the egg must be gone.
        egg.setHatchingTime(egg.getTotalHatchingTime() - 2);
        Actions.tick(level, 1);
        assertTrue(egg.m_6084_(), "not yet at total - 1");
        Actions.tick(level, 1);
        assertFalse(level.entityList().contains(egg));
        List<T> babies = Worlds.all(level, species);
        assertEquals(1, babies.size());
        T baby = babies.get(0);
        assertEquals(0, baby.getAgeInDays());
        // The baby keeps the egg's x of 0.5, so it hatches where the egg was.
        assertEquals(0.5D, baby.m_20185_());
        return baby;
    }

    @Test
    void hatchesIntoABabyTamedOnlyWhenImprinting() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, ItemStack.f_41583_);
        Acrocanthosaurus acro = hatch(level, egg(level, RaltavexMod.ACROCANTHOSAURUS_EGG_ENTITY.get()), Acrocanthosaurus.class);
        // With the player near, the Acrocanthosaurus hatchling passes m_21830_ for that player,
        // and the player receives the species' action-bar key.
        assertTrue(acro.m_21830_(player));
        assertEquals("message.raltavex.egg_hatched_acrocanthosaurus", player.lastActionBarMessage().getString());

        Polycotylus aquatic = hatch(level, egg(level, RaltavexMod.POLYCOTYLUS_EGG_ENTITY.get()), Polycotylus.class);
        // Polycotylus is not m_21824_ even with the player near, yet its hatch message is still
        // sent.
        assertFalse(aquatic.m_21824_(), "AQUATIC_GEM hatchlings are not imprinted");
        assertEquals("message.raltavex.egg_hatched_polycotylus", player.lastActionBarMessage().getString());

        ServerLevel far = Worlds.level();
        ServerPlayer away = Worlds.player(far, ItemStack.f_41583_);
        // Placed 16.5 blocks along x from the egg at 0.5; at that distance the hatchling is not
        // m_21824_ and no message arrives, so the player is out of range.
        away.m_6034_(17.0D, 65.0D, 0.5D);
        Acrocanthosaurus alone = hatch(far, egg(far, RaltavexMod.ACROCANTHOSAURUS_EGG_ENTITY.get()), Acrocanthosaurus.class);
        assertFalse(alone.m_21824_());
        assertNull(away.lastActionBarMessage());

        // Only requires that the egg hatches into exactly one Camarasaurus; no taming is checked.
        hatch(far, egg(far, RaltavexMod.CAMARASAURUS_EGG_ENTITY.get()), Camarasaurus.class);
    }

    @Test
    void goldenColdOrWetEggsDoNotHatch() {
        ServerLevel level = Worlds.level();
        DinosaurEgg golden = egg(level, RaltavexMod.ACROCANTHOSAURUS_EGG_ENTITY.get());
        golden.setGoldenEgg(true);
        // Even at the full total hatching time, two ticks leave a golden egg in place.
        golden.setHatchingTime(golden.getTotalHatchingTime());
        Actions.tick(level, 2);
        assertTrue(golden.m_6084_());

        ServerLevel icy = Worlds.level();
        // The floor is swapped for Blocks.f_50126_, and an egg one tick from hatching still exists
        // after two ticks.
        icy.m_7731_(Worlds.FLOOR, Blocks.f_50126_.m_49966_(), 3);
        DinosaurEgg cold = egg(icy, RaltavexMod.CAMARASAURUS_EGG_ENTITY.get());
        cold.setHatchingTime(cold.getTotalHatchingTime() - 1);
        Actions.tick(icy, 2);
        assertTrue(cold.m_6084_());

        ServerLevel pond = Worlds.level();
        // The block above the floor gets the same block that BucketTest's pond uses.
        pond.m_7731_(Worlds.FLOOR.m_7494_(), Blocks.f_49990_.m_49966_(), 3);
        DinosaurEgg wet = egg(pond, RaltavexMod.ACROCANTHOSAURUS_EGG_ENTITY.get());
        // The egg ticks once in the water before its time is moved to total - 1; two more ticks
        // must leave it in place and produce no Acrocanthosaurus.
        Actions.tick(pond, 1);
        wet.setHatchingTime(wet.getTotalHatchingTime() - 1);
        Actions.tick(pond, 2);
        assertTrue(wet.m_6084_());
        assertTrue(Worlds.all(pond, Acrocanthosaurus.class).isEmpty());
    }

    @Test
    void emptyHandPicksUpAndAHitDrops() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, ItemStack.f_41583_);
        DinosaurEgg egg = egg(level, RaltavexMod.CAMARASAURUS_EGG_ENTITY.get());
        // With f_35937_ true, the empty hand gets PASS, as the message says creative players don't
        // pick up.
        player.m_150110_().f_35937_ = true;
        assertEquals(InteractionResult.PASS, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, egg), "creative players don't pick up");
        player.m_150110_().f_35937_ = false;
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42398_));
        assertEquals(InteractionResult.PASS, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, egg), "only an empty hand");
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // Only a survival player with an empty main hand gets SUCCESS; the egg is removed and its
        // item lands in the inventory.
        assertEquals(InteractionResult.SUCCESS, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, egg));
        assertFalse(egg.m_6084_());
        assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == RaltavexMod.CAMARASAURUS_EGG.get()));

        DinosaurEgg hit = egg(level, RaltavexMod.ACROCANTHOSAURUS_EGG_ENTITY.get());
        // A hit of 0 damage leaves no item entity; 1.0 kills the egg and drops exactly one
        // matching egg item.
        hit.m_6469_(hit.m_269291_().m_269075_(player), 0.0F);
        assertTrue(Worlds.all(level, ItemEntity.class).isEmpty(), "no damage, no drop");
        hit.m_6469_(hit.m_269291_().m_269075_(player), 1.0F);
        assertFalse(hit.m_6084_());
        List<ItemEntity> drops = Worlds.all(level, ItemEntity.class);
        assertEquals(1, drops.size());
        assertSame(RaltavexMod.ACROCANTHOSAURUS_EGG.get(), drops.get(0).m_32055_().m_41720_());
        // The drop's block is (1, 66, 1), not the egg's own (0, 65, 0) block.
        assertEquals(new BlockPos(1, 66, 1), drops.get(0).m_20183_());
    }

    /** Every egg is removed without a second drop: a kill would hit the egg again, and it would drop and kill again. */
    @Test
    void everyEggIsPickedUpOnceAndDropsOnceWhenHit() {
        // Each registered entity type gets a fresh level, even ones skipped at once, because
        // testing whether a type is an egg means creating an instance in a level.
        for (EntityType<?> type : BuiltInRegistries.f_256780_) {
            ServerLevel level = Worlds.level();
            if (!BuiltInRegistries.f_256780_.m_7981_(type).m_135827_().equals("raltavex")
                    || !(type.m_20615_(level) instanceof DinosaurEgg)) {
                continue;
            }
            ServerPlayer player = Worlds.player(level, ItemStack.f_41583_);
            // The cast rests on the instanceof check made on an instance of this same type above.
            DinosaurEgg egg = egg(level, (EntityType<? extends DinosaurEgg>) type);
            assertEquals(InteractionResult.SUCCESS, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, egg), type.toString());
            assertFalse(egg.m_6084_());
            // Item counts summed over the whole inventory must total 1, so pick-up adds the egg
            // exactly once.
            assertEquals(1, player.m_150109_().f_35974_.stream().mapToInt(ItemStack::m_41613_).sum(), type.toString());
            // Pick-up must leave no item entity behind as well.
            assertTrue(Worlds.all(level, ItemEntity.class).isEmpty(), type.toString());

            DinosaurEgg hit = egg(level, (EntityType<? extends DinosaurEgg>) type);
            hit.m_6469_(hit.m_269291_().m_269075_(player), 1.0F);
            assertFalse(hit.m_6084_());
            // Exactly one item entity after a killing hit, per the method's doc comment.
            assertEquals(1, Worlds.all(level, ItemEntity.class).size(), type.toString());
        }
    }
}
