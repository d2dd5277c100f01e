/*
 * Switches AddonFossilConfig.HYBRIDS off partway through a test and checks two things. The
 * hybridizer refuses to open and stops crafting, and hybrid mobs and eggs cannot join a level. The
 * flag is then switched back on to show both recover. The first test keeps one craft running
 * across both switches. The second places items and adds entities directly.
 */
package com.raltavex.hybridizer;

import static com.raltavex.hybridizer.Hybridizers.HERE;
import static com.raltavex.hybridizer.Hybridizers.id;
import static com.raltavex.hybridizer.Hybridizers.put;
import static com.raltavex.hybridizer.Hybridizers.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import com.raltavex.RaltavexMod;
import com.raltavex.block.DnaHybridizerBlockEntity;
import com.raltavex.block.DnaHybridizerMenu;
import com.raltavex.compat.AddonFossilConfig;
import com.raltavex.entity.Thylacine;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Actions;
import standin.Launcher;

/** With hybrids off in the config the hybridizer passes and stops, and no hybrid joins a level. */
class HybridsOffTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /**
     * Runs even when an assertion fails, so a failed test cannot leave the static flag off for the
     * tests that run after it.
     */
    @AfterEach
    void restoreConfig() {
        AddonFossilConfig.HYBRIDS.set(true);
    }

    @Test
    void theHybridizerPassesAndStopsCrafting() {
        ServerPlayer player = Hybridizers.player();
        DnaHybridizerBlockEntity hybridizer = Hybridizers.place(player);
        DnaHybridizerMenu menu = Hybridizers.open(player);
        for (String dna : List.of("fossil:velociraptor_dna", "fossil:meganeura_dna", "fossil:compsognathus_dna", "raltavex:bottle_of_hybridization")) {
            put(player, menu, stack(dna, 1));
        }
        // 100 of the 200 Troodon ticks run with hybrids on, so the craft is half done when the
        // flag changes.
        Actions.tick(player.m_9236_(), 100);
        player.m_6915_();

        AddonFossilConfig.HYBRIDS.set(false);
        assertEquals(InteractionResult.PASS, Actions.useOnBlock(player, InteractionHand.MAIN_HAND, HERE, Direction.NORTH));
        assertNull(player.f_36096_, "no menu opened");
        // 200 ticks with hybrids off would otherwise cover the whole craft, yet the output stays
        // empty.
        Actions.tick(player.m_9236_(), 200);
        assertEquals("empty", id(hybridizer.m_8020_(DnaHybridizerBlockEntity.OUTPUT_SLOT)));

        AddonFossilConfig.HYBRIDS.set(true);
        assertTrue(Hybridizers.open(player) instanceof DnaHybridizerMenu);
        // Back on, 200 ticks produce one Troodon DNA. That is enough time whether or not the
        // earlier 100 ticks of progress were kept.
        Actions.tick(player.m_9236_(), 200);
        assertEquals("raltavex:troodon_dna x1", id(hybridizer.m_8020_(DnaHybridizerBlockEntity.OUTPUT_SLOT)));
    }

    @Test
    void troodonIndominusAndTheirEggsCannotJoinALevel() {
        ServerPlayer player = Hybridizers.player();
        Level level = player.m_9236_();
        AddonFossilConfig.HYBRIDS.set(false);
        // Three hybrid items and the Thylacine spawn egg are used on the floor under HERE, and
        // only the Thylacine should appear.
        List<Supplier<Item>> items = List.of(RaltavexMod.TROODON_EGG::get, RaltavexMod.INDOMINUSREX_EGG::get,
                RaltavexMod.INDOMINUSREX_SPAWN_EGG::get, RaltavexMod.THYLACINE_SPAWN_EGG::get);
        for (Supplier<Item> item : items) {
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
            Actions.useOnBlock(player, InteractionHand.MAIN_HAND, HERE.m_7495_(), Direction.UP);
        }
        // The player is an entity in the level too, so it is filtered out before counting.
        List<Entity> joined = level.entityList().stream().filter(e -> e != player).toList();
        assertEquals(1, joined.size(), joined.toString());
        assertTrue(joined.get(0) instanceof Thylacine, "non-hybrids still join");
        // Adding hybrid entities straight to the level is refused as well, not only placing them
        // from items.
        assertFalse(level.m_7967_(RaltavexMod.TROODON.get().m_20615_(level)));
        assertFalse(level.m_7967_(RaltavexMod.TROODON_EGG_ENTITY.get().m_20615_(level)));

        AddonFossilConfig.HYBRIDS.set(true);
        // With the flag back on, the same level accepts all four hybrid types, so the refusal
        // follows the flag and not the level.
        for (EntityType<?> type : List.<EntityType<?>>of(RaltavexMod.TROODON.get(), RaltavexMod.TROODON_EGG_ENTITY.get(),
                RaltavexMod.INDOMINUSREX.get(), RaltavexMod.INDOMINUSREX_EGG_ENTITY.get())) {
            assertTrue(level.m_7967_(type.m_20615_(level)), type + " joins with hybrids on");
        }
    }
}
