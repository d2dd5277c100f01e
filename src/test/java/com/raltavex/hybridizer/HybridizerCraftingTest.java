/*
 * Drives the hybridizer through whole crafts by ticking its level, then reading slots, menu data
 * and the lit state. Each test builds its own Machine: a player, a placed hybridizer and its open
 * menu on a fresh level. DNA and bottles are loaded by shift-click. By the assertions, three
 * matching DNA items take 200 ticks to make Troodon DNA or 400 ticks to make Indominus Rex DNA,
 * and one bottle fuels three crafts. Progress starts over if an input goes missing. The last test
 * covers a glass bottle used on a Failuresaurus.
 */
package com.raltavex.hybridizer;

import static com.raltavex.hybridizer.Hybridizers.HERE;
import static com.raltavex.hybridizer.Hybridizers.id;
import static com.raltavex.hybridizer.Hybridizers.put;
import static com.raltavex.hybridizer.Hybridizers.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.github.teamfossilsarcheology.fossil.entity.ModEntities;
import com.github.teamfossilsarcheology.fossil.entity.monster.Failuresaurus;
import com.raltavex.RaltavexMod;
import com.raltavex.block.DnaHybridizerBlock;
import com.raltavex.block.DnaHybridizerBlockEntity;
import com.raltavex.block.DnaHybridizerMenu;
import com.raltavex.entity.Troodon;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Actions;
import standin.Launcher;

/** The hybridizer's crafts, its fuel, resets and saving, and the bottle of hybridization from a Failuresaurus. */
class HybridizerCraftingTest {
    /**
     * Item ids as registered. stack turns them into ItemStacks, and id turns stacks back into the
     * "id xN" strings that every slot assertion compares.
     */
    private static final String RAPTOR = "fossil:velociraptor_dna";
    private static final String MEGANEURA = "fossil:meganeura_dna";
    private static final String COMPY = "fossil:compsognathus_dna";
    private static final String REX = "fossil:tyrannosaurus_dna";
    private static final String CARCHARO = "raltavex:carcharodontosaurus_dna";
    private static final String BOTTLE = "raltavex:bottle_of_hybridization";

    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /**
     * Binds one player, block entity and menu, so a test can load, tick and read a machine without
     * passing all three. Slot reads go to the block entity, not the menu.
     */
    private record Machine(ServerPlayer player, DnaHybridizerBlockEntity be, DnaHybridizerMenu menu) {
        void put(String item, int count) {
            Hybridizers.put(player, menu, stack(item, count));
        }

        /**
         * Ticks the player's level, which is the level the hybridizer was placed in, so this
         * advances the machine.
         */
        void tick(int ticks) {
            Actions.tick(player.m_9236_(), ticks);
        }

        String slot(int slot) {
            return id(be.m_8020_(slot));
        }

        /**
         * Lit means the ACTIVE property of the block state at HERE, not anything held on the block
         * entity.
         */
        boolean lit() {
            return player.m_9236_().m_8055_(HERE).m_61143_(DnaHybridizerBlock.ACTIVE);
        }
    }

    /**
     * Each call makes a new level through Hybridizers.player, so machines in one test never share
     * blocks or ticks.
     */
    private static Machine machine() {
        ServerPlayer player = Hybridizers.player();
        DnaHybridizerBlockEntity be = Hybridizers.place(player);
        return new Machine(player, be, Hybridizers.open(player));
    }

    @Test
    void dnaInAnyOrderMakesTroodonAndIndominusThreeCraftsToABottle() {
        Machine m = machine();
        m.put(COMPY, 2);
        m.put(RAPTOR, 2);
        m.put(MEGANEURA, 2);
        m.put(BOTTLE, 2);
        // Shift-clicks fill machine slots in the order given: COMPY went in first and sits in slot
        // 0, so inputs are not sorted by kind.
        assertEquals(List.of(COMPY + " x2", RAPTOR + " x2", MEGANEURA + " x2", BOTTLE + " x2"),
                List.of(m.slot(0), m.slot(1), m.slot(2), m.slot(3)));
        // 199 ticks is one short of the 200-tick Troodon craft, so progress reads 199 of 200. The
        // bottles already dropped from 2 to 1 with 3 uses banked, so fuel is taken when a craft
        // starts.
        m.tick(199);
        assertEquals("empty", m.slot(4));
        assertEquals(List.of(199, 200, 3, 3), List.of(m.menu.getProgress(), m.menu.getTicks(), m.menu.getFuelUses(), m.menu.getStage()));
        assertEquals(BOTTLE + " x1", m.slot(3));
        assertTrue(m.lit());
        // The 200th tick finishes the first craft. Each input started at 2, so exactly one more
        // 200-tick craft fits before the inputs run out.
        m.tick(1);
        assertEquals("raltavex:troodon_dna x1", m.slot(4));
        m.tick(200);
        assertEquals("raltavex:troodon_dna x2", m.slot(4));
        assertEquals(List.of("empty", "empty", "empty"), List.of(m.slot(0), m.slot(1), m.slot(2)));
        // One tick after the second craft ends, the three inputs are empty and the machine goes
        // dark.
        m.tick(1);
        assertFalse(m.lit());

        // The player takes the Troodon DNA out, then loads the Indominus Rex set.
        m.menu.m_7648_(m.player, DnaHybridizerBlockEntity.OUTPUT_SLOT);
        assertEquals("empty", m.slot(4));
        assertTrue(m.player.m_150109_().f_35974_.stream().anyMatch(s -> id(s).equals("raltavex:troodon_dna x2")));
        // One each of carcharodontosaurus, tyrannosaurus and velociraptor DNA is the Indominus Rex
        // set. Its craft takes 400 ticks, twice the Troodon time, as getTicks shows.
        m.put(CARCHARO, 1);
        m.put(REX, 1);
        m.put(RAPTOR, 1);
        m.tick(399);
        assertEquals("empty", m.slot(4));
        assertEquals(400, m.menu.getTicks());
        // The first bottle's three uses went on two Troodon crafts and this one. Uses now read 0,
        // and the second bottle still waits in slot 3.
        m.tick(1);
        assertEquals("raltavex:indominus_rex_dna x1", m.slot(4));
        // Three crafts used up the first bottle only; a fourth pulls the second.
        assertEquals(List.of(0, BOTTLE + " x1"), List.of(m.menu.getFuelUses(), m.slot(3)));
        m.menu.m_7648_(m.player, DnaHybridizerBlockEntity.OUTPUT_SLOT);
        // The same set, loaded in another order, starts a fourth craft. With no uses left, its
        // first tick takes the second bottle, so slot 3 empties and uses go back to 3.
        m.put(RAPTOR, 1);
        m.put(REX, 1);
        m.put(CARCHARO, 1);
        m.tick(1);
        assertEquals(List.of(3, "empty"), List.of(m.menu.getFuelUses(), m.slot(3)));
    }

    @Test
    void noFuelAWrongSetAFullOutputOrAnInterruptionStopTheCraft() {
        // No bottle is loaded: the DNA set is right but nothing starts, so progress stays 0 and
        // the block stays unlit.
        Machine noFuel = machine();
        noFuel.put(RAPTOR, 1);
        noFuel.put(MEGANEURA, 1);
        noFuel.put(COMPY, 1);
        noFuel.tick(200);
        assertEquals(List.of("empty", 0, false), List.of(noFuel.slot(4), noFuel.menu.getProgress(), noFuel.lit()));

        // Raptor, meganeura and rex DNA match neither set, so after 400 ticks the bottle is still
        // untouched.
        Machine wrong = machine();
        wrong.put(RAPTOR, 1);
        wrong.put(MEGANEURA, 1);
        wrong.put(REX, 1);
        wrong.put(BOTTLE, 1);
        wrong.tick(400);
        assertEquals(List.of("empty", BOTTLE + " x1", 2), List.of(wrong.slot(4), wrong.slot(3), wrong.menu.getStage()));
        // put returns what stayed in the hotbar slot. A whole glass bottle still there means the
        // shift-click moved nothing.
        assertEquals("minecraft:glass_bottle x1", id(put(wrong.player, wrong.menu, new ItemStack(Items.f_42590_))),
                "a glass bottle is neither DNA nor fuel and stays with the player");

        // Output 64 Troodon DNA leaves no room for another craft. Then Indominus Rex DNA in the
        // output blocks a Troodon craft as well, so the bottle and the raptor DNA are never used.
        Machine full = machine();
        full.put(RAPTOR, 1);
        full.put(MEGANEURA, 1);
        full.put(COMPY, 1);
        full.put(BOTTLE, 1);
        full.be.m_6836_(DnaHybridizerBlockEntity.OUTPUT_SLOT, stack("raltavex:troodon_dna", 64));
        full.tick(200);
        full.be.m_6836_(DnaHybridizerBlockEntity.OUTPUT_SLOT, stack("raltavex:indominus_rex_dna", 1));
        full.tick(200);
        assertEquals(List.of("raltavex:indominus_rex_dna x1", BOTTLE + " x1", RAPTOR + " x1"),
                List.of(full.slot(4), full.slot(3), full.slot(0)));

        // After 150 of 200 ticks, the meganeura DNA is shift-clicked out of menu slot 1, breaking
        // the set mid-craft.
        Machine interrupted = machine();
        interrupted.put(RAPTOR, 1);
        interrupted.put(MEGANEURA, 1);
        interrupted.put(COMPY, 1);
        interrupted.put(BOTTLE, 1);
        interrupted.tick(150);
        interrupted.menu.m_7648_(interrupted.player, 1);
        // One tick later progress is 0 and the block is unlit. Putting the DNA back counts from
        // zero, so 199 ticks are not enough and the 200th finishes.
        interrupted.tick(1);
        assertEquals(List.of(0, false), List.of(interrupted.menu.getProgress(), interrupted.lit()));
        interrupted.put(MEGANEURA, 1);
        interrupted.tick(199);
        assertEquals("empty", interrupted.slot(4), "progress started over");
        interrupted.tick(1);
        assertEquals("raltavex:troodon_dna x1", interrupted.slot(4));
    }

    @Test
    void aCraftHalfwayThroughSurvivesSaving() {
        // Two bottles are loaded, so one is taken at the craft's start and the other remains,
        // giving the saved slot 3 a count of 1.
        Machine m = machine();
        m.put(RAPTOR, 1);
        m.put(REX, 1);
        m.put(CARCHARO, 1);
        m.put(BOTTLE, 2);
        m.tick(150);
        // The tag is taken after 150 of 400 ticks and loaded into a separate machine on a new
        // level, so everything that machine shows comes from the tag.
        CompoundTag saved = m.be.m_187480_();

        Machine loaded = machine();
        loaded.be.m_142466_(saved);
        assertEquals(List.of(150, 400, 3, 3), List.of(loaded.menu.getProgress(), loaded.menu.getTicks(),
                loaded.menu.getFuelUses(), loaded.menu.getStage()));
        assertEquals(List.of(RAPTOR + " x1", REX + " x1", CARCHARO + " x1", BOTTLE + " x1"),
                List.of(loaded.slot(0), loaded.slot(1), loaded.slot(2), loaded.slot(3)));
        // Progress resumes at 150, so 249 more ticks fall one short of 400 and the 250th finishes
        // the craft.
        loaded.tick(249);
        assertEquals("empty", loaded.slot(4));
        loaded.tick(1);
        assertEquals("raltavex:indominus_rex_dna x1", loaded.slot(4));
    }

    @Test
    void aGlassBottleOnAFailuresaurusGivesABottleOfHybridizationAndKillsIt() {
        ServerPlayer player = Hybridizers.player();
        ServerLevel level = (ServerLevel) player.m_9236_();
        Failuresaurus failuresaurus = ModEntities.FAILURESAURUS.get().m_20615_(level);
        failuresaurus.m_6034_(1.5D, 65.0D, 0.5D);
        level.m_7967_(failuresaurus);
        Troodon troodon = RaltavexMod.TROODON.get().m_20615_(level);
        level.m_7967_(troodon);
        // Two glass bottles go in hand so the count tells what happened: 2 means nothing was used,
        // 1 means one bottle was spent.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42590_, 2));

        // A Troodon is tried first, to show another mob neither takes the bottle nor dies.
        Actions.useOnEntity(player, InteractionHand.MAIN_HAND, troodon);
        assertEquals(2, player.m_21205_().m_41613_(), "only a Failuresaurus can be bottled");
        assertTrue(troodon.m_6084_());

        assertEquals(InteractionResult.SUCCESS, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, failuresaurus));
        assertEquals(1, player.m_21205_().m_41613_());
        assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> id(s).equals(BOTTLE + " x1")));
        assertFalse(failuresaurus.m_6084_());
        // The action-bar message is compared as its translation key string.
        assertEquals("message.raltavex.failuresaurus_bottled", player.lastActionBarMessage().getString());

        // In creative the glass bottle is kept.
        Mob second = ModEntities.FAILURESAURUS.get().m_20615_(level);
        level.m_7967_(second);
        // With creative abilities on, the hand stays at 1, yet another bottle of hybridization
        // still arrives and stacks to 2.
        player.m_150110_().f_35937_ = true;
        Actions.useOnEntity(player, InteractionHand.MAIN_HAND, second);
        assertEquals(1, player.m_21205_().m_41613_());
        assertFalse(second.m_6084_());
        assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> id(s).equals(BOTTLE + " x2")));
    }
}
