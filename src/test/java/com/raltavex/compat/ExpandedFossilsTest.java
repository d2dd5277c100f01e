/*
 * Checks the mod's hooks into Expanded Fossils while that mod is marked loaded for the whole
 * class. Spawn packets go through EFSkeletonSelectionNetwork.receive, and the test checks which of
 * the mod's display entities or Fossils skeletons appear. The picker screen's private option list,
 * row coordinates and preview entity are read by reflection through field() and keys().
 * Right-clicks on tamed creatures go to ShoulderCarryManager as entity-interact events.
 */
package com.raltavex.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import com.ariseq.expandedfossils.gui.EFSkeletonSelectionScreen;
import com.ariseq.expandedfossils.network.EFSkeletonSelectionNetwork;
import com.ariseq.expandedfossils.network.EFSkeletonSelectionNetwork.SpawnSelectedPacket;
import com.ariseq.expandedfossils.shoulder.ShoulderCarryManager;
import com.github.teamfossilsarcheology.fossil.entity.PrehistoricSkeleton;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.raltavex.RaltavexMod;
import com.raltavex.Worlds;
import com.raltavex.entity.Cronopio;
import com.raltavex.entity.CorythosaurusSkeletonDisplay;
import com.raltavex.entity.KronosaurusSkeletonDisplay;
import com.raltavex.entity.LeptictidiumSkeletonDisplay;
import com.raltavex.entity.PassengerPigeon;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** With Expanded Fossils present, its picker's skeletons, the mod's rows in the picker, and shoulder carrying. */
class ExpandedFossilsTest {
    /**
     * Shared placement spot for the spawn packets; the other two packets use spots two blocks
     * either side of it on x.
     */
    private static final BlockPos FLOOR = new BlockPos(0, 64, 0);

    @BeforeAll
    static void bootWithExpandedFossils() {
        Launcher.boot();
        // The loaded flag is global ModList state, so it stays set across every test in this
        // class.
        ModList.get().setLoaded("expanded_fossils", true);
    }

    @AfterAll
    static void unload() {
        // Clearing it after the class keeps other test classes running without Expanded Fossils.
        ModList.get().setLoaded("expanded_fossils", false);
    }

    @Test
    void pickedSkeletonsOfTheModsSpeciesBecomeItsDisplays() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, new ItemStack(ModItems.BIO_FOSSIL.get(), 5));
        // Plain species names are sent here; the first two become the mod's displays, while
        // tyrannosaurus stays a Fossils skeleton.
        EFSkeletonSelectionNetwork.receive(player, new SpawnSelectedPacket("kronosaurus", FLOOR, 0));
        EFSkeletonSelectionNetwork.receive(player, new SpawnSelectedPacket("corythosaurus", new BlockPos(2, 64, 0), 0));
        EFSkeletonSelectionNetwork.receive(player, new SpawnSelectedPacket("tyrannosaurus", new BlockPos(-2, 64, 0), 0));
        assertEquals(1, Worlds.all(level, KronosaurusSkeletonDisplay.class).size());
        assertEquals(1, Worlds.all(level, CorythosaurusSkeletonDisplay.class).size());
        List<PrehistoricSkeleton> skeletons = Worlds.all(level, PrehistoricSkeleton.class);
        // Exactly one Fossils skeleton must exist, and it must be the tyrannosaurus.
        assertEquals(List.of(PrehistoricEntityInfo.TYRANNOSAURUS), skeletons.stream().map(PrehistoricSkeleton::info).toList());
    }

    @Test
    void pickerListsPreviewsAndPlacesTheModsRows() throws ReflectiveOperationException {
        Minecraft minecraft = new Minecraft();
        minecraft.f_91073_ = new ClientLevel(1L);
        // The bio list must offer the mod's ts: rows for Kronosaurus and Corythosaurus, but not
        // Leptictidium.
        EFSkeletonSelectionScreen bio = new EFSkeletonSelectionScreen(EFSkeletonSelectionScreen.FossilKind.BIO);
        minecraft.m_91152_(bio);
        List<String> bioKeys = keys(bio);
        assertTrue(bioKeys.containsAll(List.of("ts:kronosaurus", "ts:corythosaurus")), bioKeys.toString());
        assertFalse(bioKeys.contains("ts:leptictidium"));

        EFSkeletonSelectionScreen tar = new EFSkeletonSelectionScreen(EFSkeletonSelectionScreen.FossilKind.TAR);
        minecraft.m_91152_(tar);
        List<String> tarKeys = keys(tar);
        // Leptictidium's row index is needed to aim the click below; in the tar list it is the
        // only ts: row.
        int row = tarKeys.indexOf("ts:leptictidium");
        assertEquals(List.of("ts:leptictidium"), tarKeys.stream().filter(k -> k.startsWith("ts:")).toList());
        // Pick the row and draw the screen: the preview is the mod's display.
        Field listX = field("listX");
        Field listY = field("listY");
        // The click lands 5 pixels inside the row, with rows taken as 27 pixels apart. For
        // example, row 2 is clicked at listX + 5, listY + 59.
        tar.m_6375_((int) listX.get(tar) + 5, (int) listY.get(tar) + row * 27 + 5, 0);
        // The screen is drawn after the click so that previewEntity is filled for the picked row.
        tar.m_88315_(new GuiGraphics(minecraft), 0, 0, 0F);
        assertInstanceOf(LeptictidiumSkeletonDisplay.class, field("previewEntity").get(tar));

        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, new ItemStack(ModItems.TAR_FOSSIL.get(), 2));
        // This packet uses the prefixed key from the picker, not a plain species name.
        EFSkeletonSelectionNetwork.receive(player, new SpawnSelectedPacket("ts:leptictidium", FLOOR, 0));
        List<LeptictidiumSkeletonDisplay> placed = Worlds.all(level, LeptictidiumSkeletonDisplay.class);
        assertEquals(1, placed.size());
        // The display stands at FLOOR.m_7494_(), not at FLOOR itself.
        assertEquals(FLOOR.m_7494_(), placed.get(0).m_20183_());
        // Placing takes one tar fossil, leaving 1 of the 2 in hand.
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
    }

    @Test
    void aPassengerPigeonNeverRidesAShoulder() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, ItemStack.f_41583_);
        // The same m_20260_(true) call is made on the player before both clicks.
        player.m_20260_(true);
        PassengerPigeon pigeon = tamedBy(player, RaltavexMod.PASSENGER_PIGEON.get().m_20615_(level));
        Cronopio cronopio = tamedBy(player, RaltavexMod.CRONOPIO.get().m_20615_(level));
        // The right-clicks as Expanded Fossils' handler receives them.
        ShoulderCarryManager.onEntityInteract(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, pigeon));
        // A null m_20202_ means the pigeon never mounted the player.
        assertNull(pigeon.m_20202_());
        ShoulderCarryManager.onEntityInteract(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, cronopio));
        // The Cronopio, handled through the same path, does end up riding the player.
        assertSame(player, cronopio.m_20202_());
    }

    /**
     * The cast throws ClassCastException for any creature that is not a TamableAnimal. The
     * creature is added to the player's own level, so the handler finds both in one world.
     */
    private static <T extends Entity> T tamedBy(ServerPlayer player, T creature) {
        ((net.minecraft.world.entity.TamableAnimal) creature).m_21828_(player);
        creature.m_6034_(1.5D, 65.0D, 1.5D);
        player.m_9236_().m_7967_(creature);
        return creature;
    }

    private static Field field(String name) throws NoSuchFieldException {
        // Names must match the screen's private fields exactly; a rename fails with
        // NoSuchFieldException.
        Field field = EFSkeletonSelectionScreen.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static List<String> keys(EFSkeletonSelectionScreen screen) throws ReflectiveOperationException {
        List<String> keys = new ArrayList<>();
        // Reads the screen's current filtered list, so the keys reflect the kind the screen was
        // built with.
        for (Object option : (List<?>) field("filtered").get(screen)) {
            // getDeclaredMethod looks only at the option's own class, so key() must be declared
            // there and not inherited.
            Method key = option.getClass().getDeclaredMethod("key");
            key.setAccessible(true);
            keys.add((String) key.invoke(option));
        }
        return keys;
    }
}
