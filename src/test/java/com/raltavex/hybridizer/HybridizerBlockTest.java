/*
 * Checks the hybridizer block end to end on a fresh stone-floored level from Hybridizers. It
 * places the block from the main hand in two facings, then opens its menu with an empty hand. It
 * then loads two stacks through the menu and one output stack directly, and breaks the block.
 * Later steps build on earlier ones: the menu is opened on the block just placed, and the drops
 * are read from that same level.
 */
package com.raltavex.hybridizer;

import static com.raltavex.hybridizer.Hybridizers.HERE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.raltavex.RaltavexMod;
import com.raltavex.block.DnaHybridizerBlock;
import com.raltavex.block.DnaHybridizerBlockEntity;
import com.raltavex.block.DnaHybridizerMenu;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Actions;
import standin.Launcher;

/** The hybridizer is placed facing the player, opens its menu on a right-click and drops its contents when broken. */
class HybridizerBlockTest {
    /**
     * Boots once for the whole class, before any test builds a level or looks up a registered
     * item.
     */
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @Test
    void placedFacingThePlayerOpensItsMenuAndDropsItsContentsWhenBroken() {
        // A player looking south (yaw 0) gets a block facing north; looking west (yaw 90), one facing east.
        for (Direction expected : List.of(Direction.NORTH, Direction.EAST)) {
            // Each pass of the loop makes a new player, and with it a new level, so the second
            // placement at HERE does not land on the first block.
            ServerPlayer player = Hybridizers.player();
            player.m_146922_(expected == Direction.NORTH ? 0.0F : 90.0F);
            DnaHybridizerBlockEntity hybridizer = Hybridizers.place(player);
            BlockState state = player.m_9236_().m_8055_(HERE);
            assertSame(RaltavexMod.DNA_HYBRIDIZER.get(), state.m_60734_());
            assertEquals(expected, state.m_61143_(DnaHybridizerBlock.f_54117_), "faces the player");
            assertFalse(state.m_61143_(DnaHybridizerBlock.ACTIVE));
            assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_(), "the item was used up");
            assertSame(hybridizer, player.m_9236_().m_7702_(HERE));
        }

        ServerPlayer player = Hybridizers.player();
        DnaHybridizerBlockEntity hybridizer = Hybridizers.place(player);
        DnaHybridizerMenu menu = Hybridizers.open(player);
        assertSame(RaltavexMod.DNA_HYBRIDIZER_MENU.get(), menu.m_6772_());
        // The menu has 41 slots: five machine slots plus 36 for the player. Index 0 belongs to the
        // block entity, and Hybridizers.put shift-clicks from menu slot 32 in the player's part.
        assertEquals(5 + 36, menu.f_38839_.size());
        assertSame(hybridizer, menu.m_38853_(0).f_40218_);
        assertTrue(menu.m_6875_(player));

        // Inputs go in by shift-click through the menu. The output stack is written straight into
        // OUTPUT_SLOT, so input, fuel and output slots all hold something when the block breaks.
        Hybridizers.put(player, menu, Hybridizers.stack("fossil:velociraptor_dna", 2));
        Hybridizers.put(player, menu, Hybridizers.stack("raltavex:bottle_of_hybridization", 1));
        hybridizer.m_6836_(DnaHybridizerBlockEntity.OUTPUT_SLOT, Hybridizers.stack("raltavex:troodon_dna", 3));
        assertTrue(Actions.breakBlock(player, HERE));
        Level level = player.m_9236_();
        assertNull(level.m_7702_(HERE));
        // The list is compared in order, so the drops must appear in slot order with their counts
        // intact: two raptor DNA, one bottle, three Troodon DNA. A stack that is lost, split or
        // reordered fails the check.
        assertEquals(List.of("fossil:velociraptor_dna x2", "raltavex:bottle_of_hybridization x1", "raltavex:troodon_dna x3"),
                level.entityList().stream().filter(ItemEntity.class::isInstance)
                        .map(e -> Hybridizers.id(((ItemEntity) e).m_32055_())).toList());
        // The block entity object is read again after the block is gone, and its slots must be
        // empty, so the contents were moved out rather than copied into the drops.
        assertTrue(hybridizer.m_7983_(), "what dropped left the machine");
    }
}
