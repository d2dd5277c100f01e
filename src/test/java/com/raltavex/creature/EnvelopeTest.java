/*
 * Walks a PassengerPigeon through its envelope. An envelope item is given, and an empty hand then
 * opens a menu of nine envelope slots plus the player's 36 slots; changes reach the pigeon only
 * when the menu closes. Shears then remove the envelope, dropping the envelope item followed by
 * its contents. adult() builds and adds each mob after m_6518_ with MobSpawnType.NATURAL, and
 * click() swaps the hand item before using it on the pigeon.
 */
package com.raltavex.creature;

import com.raltavex.Worlds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.PassengerPigeon;
import com.raltavex.item.PassengerPigeonEnvelopeMenu;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Actions;
import standin.Launcher;

/** A pigeon takes an envelope, opens it as a nine-slot menu kept on close, and sheds it to shears. */
class EnvelopeTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /**
     * Spawns at (0.5, 65, 0.5) with m_6518_ run with NATURAL and null group data and tag, then
     * adds the mob to the level.
     */
    private static <T extends Mob> T adult(ServerLevel level, EntityType<T> type) {
        T mob = type.m_20615_(level);
        mob.m_6034_(0.5D, 65.0D, 0.5D);
        mob.m_6518_(level, level.m_6436_(Worlds.FLOOR), MobSpawnType.NATURAL, null, null);
        level.m_7967_(mob);
        return mob;
    }

    private static InteractionResult click(ServerPlayer player, Item held, PassengerPigeon pigeon) {
        // A null held item stands for an empty hand.
        player.m_21008_(InteractionHand.MAIN_HAND, held == null ? ItemStack.f_41583_ : new ItemStack(held));
        return Actions.useOnEntity(player, InteractionHand.MAIN_HAND, pigeon);
    }

    @Test
    void envelopeIsGivenFilledThroughItsMenuAndShorn() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, new ItemStack(RaltavexMod.ENVELOPE.get(), 2));
        PassengerPigeon pigeon = adult(level, RaltavexMod.PASSENGER_PIGEON.get());
        // Of the two envelopes held, giving one to the pigeon leaves 1.
        assertEquals(InteractionResult.CONSUME, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, pigeon));
        assertTrue(pigeon.hasEnvelope());
        assertEquals(1, player.m_21205_().m_41613_());

        assertEquals(InteractionResult.CONSUME, click(player, null, pigeon));
        AbstractContainerMenu menu = player.f_36096_;
        assertTrue(menu instanceof PassengerPigeonEnvelopeMenu);
        assertSame(RaltavexMod.PASSENGER_PIGEON_ENVELOPE_MENU.get(), menu.m_6772_());
        // 9 + 36: nine envelope slots come before the player's 36 inventory slots, so index 8 is
        // the last envelope slot.
        assertEquals(9 + 36, menu.f_38839_.size());
        menu.m_38853_(8).m_5852_(new ItemStack(Items.f_42412_, 5));
        // Filling menu slot 8 leaves the pigeon's slot empty until the menu is closed.
        assertTrue(pigeon.getEnvelopeItem(8).m_41619_(), "written back only on close");
        player.m_6915_();
        assertEquals(5, pigeon.getEnvelopeItem(8).m_41613_());
        click(player, null, pigeon);
        // Reopening shows the 5 items again, so the menu is filled from the pigeon's stored
        // contents.
        assertEquals(5, player.f_36096_.m_38853_(8).m_7993_().m_41613_());
        player.m_6915_();

        ItemStack shears = new ItemStack(Items.f_42574_);
        player.m_21008_(InteractionHand.MAIN_HAND, shears);
        assertEquals(InteractionResult.CONSUME, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, pigeon));
        assertFalse(pigeon.hasEnvelope());
        assertTrue(pigeon.getEnvelopeItem(8).m_41619_());
        // The shears stack must report 1 from m_41773_ after one use.
        assertEquals(1, shears.m_41773_());
        List<Item> dropped = Worlds.all(level, ItemEntity.class).stream().map(drop -> drop.m_32055_().m_41720_()).toList();
        // A list equality, so order matters: the envelope item drops first, then its contents.
        assertEquals(List.of(RaltavexMod.ENVELOPE.get(), Items.f_42412_), dropped);
    }

    @Test
    void creativeKeepsTheEnvelopeAndOtherTargetsRefuseIt() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, new ItemStack(RaltavexMod.ENVELOPE.get(), 2));
        // A non-pigeon target gets PASS and both envelopes stay in hand.
        assertEquals(InteractionResult.PASS,
                Actions.useOnEntity(player, InteractionHand.MAIN_HAND, adult(level, RaltavexMod.ARGENTAVIS.get())));
        assertEquals(2, player.m_21205_().m_41613_());

        player.m_150110_().f_35937_ = true;
        PassengerPigeon pigeon = adult(level, RaltavexMod.PASSENGER_PIGEON.get());
        assertEquals(InteractionResult.CONSUME, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, pigeon));
        assertTrue(pigeon.hasEnvelope());
        assertEquals(2, player.m_21205_().m_41613_());
        // In creative the envelope is given without using one up, and no menu opens on that click.
        assertNull(player.f_36096_);
    }
}
