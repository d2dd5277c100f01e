/*
 * Opens the hybridizer and envelope screens through server-side right-clicks. It checks that the
 * test client then shows the matching screen, that the hybridizer screen is bound to the client's
 * own block entity, and that each screen draws a frame.
 */
package com.raltavex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.raltavex.RaltavexMod;
import com.raltavex.Worlds;
import com.raltavex.client.screen.DnaHybridizerScreen;
import com.raltavex.client.screen.PassengerPigeonEnvelopeScreen;
import com.raltavex.entity.PassengerPigeon;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Actions;
import standin.Launcher;

/** A player's right-click opens the hybridizer's and the envelope's screens on the client, for their menus. */
class ScreensTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @Test
    void screensOpenForTheirMenus() {
        Minecraft minecraft = Clients.client();
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, ItemStack.f_41583_);
        // The client level holds the same hybridizer, away from the origin, as the synced chunk would.
        BlockPos pos = new BlockPos(3, 65, -2);
        BlockState hybridizer = RaltavexMod.DNA_HYBRIDIZER.get().m_49966_();
        level.m_7731_(pos, hybridizer, 3);
        // Set in both levels at the same position, with the same state and flag 3, so the client
        // holds its own block entity there for the check below.
        minecraft.f_91073_.m_7731_(pos, hybridizer, 3);

        Actions.useOnBlock(player, InteractionHand.MAIN_HAND, pos, Direction.UP);
        DnaHybridizerScreen screen = assertInstanceOf(DnaHybridizerScreen.class, minecraft.f_91080_);
        // Slot 0's container must be that exact client block entity at pos, checked by identity
        // rather than equality.
        assertSame(minecraft.f_91073_.m_7702_(pos), screen.m_6262_().m_38853_(0).f_40218_, "the client's machine at the clicked block");
        screen.m_88315_(new GuiGraphics(minecraft), 150, 60, 0.0F);

        PassengerPigeon pigeon = RaltavexMod.PASSENGER_PIGEON.get().m_20615_(level);
        // 0.5, 65.0, 0.5 lies over the centre of the floor's middle block, Worlds.FLOOR.
        pigeon.m_6034_(0.5D, 65.0D, 0.5D);
        pigeon.setHasEnvelope(true);
        level.m_7967_(pigeon);
        Actions.useOnEntity(player, InteractionHand.MAIN_HAND, pigeon);
        PassengerPigeonEnvelopeScreen envelope = assertInstanceOf(PassengerPigeonEnvelopeScreen.class, minecraft.f_91080_);
        // The menu has 45 slots, written as 9 + 36; 36 matches a player's main inventory and
        // hotbar together.
        assertEquals(9 + 36, envelope.m_6262_().f_38839_.size());
        envelope.m_88315_(new GuiGraphics(minecraft), 0, 0, 0.0F);
    }
}
