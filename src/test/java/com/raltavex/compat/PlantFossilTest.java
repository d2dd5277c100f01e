/*
 * Uses Fossils' plant fossil on block faces and checks the PlantFossilDisplay placed in front of
 * the clicked face. The display's position, facing and variant are checked. A blocked or occupied
 * footprint refuses the use and keeps the fossil, and any other item is left to the game's own
 * use. A placed display turns toward the player on a right-click, and drops the fossil when its
 * support is removed or it is hit. A sneaking right-click puts it back into the player's hand.
 */
package com.raltavex.compat;

import com.raltavex.Worlds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.raltavex.entity.PlantFossilDisplay;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Actions;
import standin.Launcher;

/** A plant fossil right-clicked on a face places a PlantFossilDisplay in front of it, which turns back into the fossil. */
class PlantFossilTest {
    /**
     * Every use in this class is made with the main hand.
     */
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @Test
    void aPlantFossilPlacesADisplayInFrontOfTheFaceFacingThePlayer() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, new ItemStack(ModItems.PlANT_FOSSIL.get(), 3));
        // With a yaw of 30, each display placed below is expected to face 30 + 180 = 210.
        player.m_146922_(30.0F);
        // Clicking the floor's top puts the display on the block above it.
        assertEquals(InteractionResult.CONSUME, Actions.useOnBlock(player, MAIN, Worlds.FLOOR, Direction.UP));
        // On the side of a block: the display stands in the space south of it.
        BlockPos wall = new BlockPos(0, 65, -2);
        level.m_7731_(wall, Blocks.f_50069_.m_49966_(), 3);
        // The display goes in the space south of the wall at z -2, which is z -1, whose centre is
        // z -0.5.
        assertEquals(InteractionResult.CONSUME, Actions.useOnBlock(player, MAIN, wall, Direction.SOUTH));

        List<PlantFossilDisplay> displays = Worlds.all(level, PlantFossilDisplay.class);
        assertEquals(List.of(new Vec3(0.5D, 65.0D, 0.5D), new Vec3(0.5D, 65.0D, -0.5D)),
                displays.stream().map(d -> new Vec3(d.m_20185_(), d.m_20186_(), d.m_20189_())).toList());
        for (PlantFossilDisplay display : displays) {
            assertEquals(210.0F, display.m_146908_());
            // Variants lie in the range 0 to 7.
            assertTrue(display.getVariant() >= 0 && display.getVariant() < 8);
        }
        // Two placements from a stack of 3 leave 1 fossil.
        assertEquals(1, player.m_21120_(MAIN).m_41613_());
    }

    @Test
    void aBlockedFootprintPlacesNothingAndKeepsTheFossil() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, new ItemStack(ModItems.PlANT_FOSSIL.get(), 3));
        // The floor's side faces a floor block; the block under the player has the player in its footprint.
        assertEquals(InteractionResult.FAIL, Actions.useOnBlock(player, MAIN, Worlds.FLOOR, Direction.EAST));
        // Both refused uses return FAIL, not PASS, and the stack stays at 3.
        assertEquals(InteractionResult.FAIL, Actions.useOnBlock(player, MAIN, new BlockPos(2, 64, 2), Direction.UP));
        assertEquals(List.of(), Worlds.all(level, PlantFossilDisplay.class));
        assertEquals(3, player.m_21120_(MAIN).m_41613_());
        // Another item goes on to the game's own use.
        player.m_21008_(MAIN, new ItemStack(Items.f_42398_));
        // PASS here means the plant fossil code does not claim uses of other items.
        assertEquals(InteractionResult.PASS, Actions.useOnBlock(player, MAIN, Worlds.FLOOR, Direction.UP));
    }

    @Test
    void theDisplayTurnsAndDropsTheFossilWhenItsSupportGoesWhenHitOrPickedUpSneaking() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, new ItemStack(ModItems.PlANT_FOSSIL.get(), 3));
        // Three displays are placed on the floor tops at x -2, -1 and 0.
        for (int x = -2; x <= 0; x++) {
            Actions.useOnBlock(player, MAIN, new BlockPos(x, 64, 0), Direction.UP);
        }
        List<PlantFossilDisplay> displays = Worlds.all(level, PlantFossilDisplay.class);
        assertEquals(3, displays.size());
        // The hand is emptied so the entity clicks below are plain right-clicks, not fossil uses.
        player.m_21008_(MAIN, ItemStack.f_41583_);

        // A plain right-click turns it to the player's facing.
        player.m_146922_(90.0F);
        assertEquals(InteractionResult.CONSUME, Actions.useOnEntity(player, MAIN, displays.get(0)));
        // A plain right-click turns the display to the player's new yaw of 90.
        assertEquals(90.0F, displays.get(0).m_146908_());

        level.m_7731_(new BlockPos(-2, 64, 0), Blocks.f_50016_.m_49966_(), 3);
        // One tick runs after the support block at x -2 is changed, so that display can notice and
        // drop its fossil.
        Actions.tick(level, 1);
        displays.get(1).m_6469_(displays.get(1).m_269291_().m_269075_(player), 0.0F);
        // The change under x -2 and the hit on the second display give two fossil drops.
        assertEquals(2, Worlds.all(level, ItemEntity.class).stream()
                .filter(drop -> drop.m_32055_().m_150930_(ModItems.PlANT_FOSSIL.get())).count());

        player.m_20260_(true);
        Actions.useOnEntity(player, MAIN, displays.get(2));
        // Picking up while sneaking puts the fossil straight into the empty hand instead of
        // dropping it, and no display is left.
        assertTrue(player.m_21120_(MAIN).m_150930_(ModItems.PlANT_FOSSIL.get()));
        assertEquals(List.of(), Worlds.all(level, PlantFossilDisplay.class));
    }
}
