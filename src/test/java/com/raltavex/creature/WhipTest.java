/*
 * Checks the whip from ModItems and each species' order item on this mod's creatures. On untamed
 * adults the whip tames by chance and costs mood. On tamed flyers the owner's whip cycles the
 * orders. On five species, the order item sends the standard follow message only once the mob has
 * an owner. Every mob comes from the spawn helper, where a negative age means null group data and
 * any other age is passed in days. Replies are compared by translation key through lastMessage.
 */
package com.raltavex.creature;

import com.raltavex.Worlds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.OrderType;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.raltavex.RaltavexMod;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Actions;
import standin.Launcher;

/** Whipping tames one adult in five, cycles the orders of the flyers; the five that add a tamed message send it only when super tames. */
class WhipTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    private static Prehistoric spawn(ServerLevel level, EntityType<? extends Prehistoric> type, int ageDays) {
        Prehistoric mob = type.m_20615_(level);
        mob.m_6034_(0.5D, 65.0D, 0.5D);
        mob.m_6518_(level, level.m_6436_(Worlds.FLOOR), MobSpawnType.NATURAL,
                ageDays < 0 ? null : new Prehistoric.PrehistoricGroupData(ageDays), null);
        level.m_7967_(mob);
        return mob;
    }

    private static String lastMessage(Player player) {
        // Gives null when no action-bar message was sent; otherwise it gives the message's
        // translation key, so asserts compare keys rather than translated text.
        return player.lastActionBarMessage() == null ? null : ((MutableComponent) player.lastActionBarMessage()).getKey();
    }

    @Test
    void whipTamesOneAdultInFiveAndCostsMood() {
        for (EntityType<? extends Prehistoric> type : List.of(RaltavexMod.INDOMINUSREX.get(),
                RaltavexMod.KIMMERIDGEBRACHYPTERAESHNIDIUM.get())) {
            ServerLevel level = Worlds.level();
            int tamed = 0;
            for (int seed = 0; seed < 100; seed++) {
                ServerPlayer player = Worlds.player(level, new ItemStack(ModItems.WHIP.get()));
                Prehistoric mob = spawn(level, type, -1);
                // Seeds 0 to 99 go into each new mob's random source before it is whipped, which
                // makes the 100 tries repeatable.
                mob.m_217043_().m_188584_(seed);
                assertEquals(InteractionResult.CONSUME, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, mob));
                // Mood is read right after the whip: -30 if m_21824_ is now true, otherwise -5.
                assertEquals(mob.m_21824_() ? -30 : -5, mob.moodSystem.getMood());
                if (mob.m_21824_()) {
                    tamed++;
                    assertTrue(mob.m_21830_(player));
                    assertEquals("entity.raltavex.prehistoric.tamed", lastMessage(player));
                    // A tamed one is not whipped again.
                    assertEquals(InteractionResult.CONSUME, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, mob));
                    // The second use still returns CONSUME, but mood stays at -30, so a tamed mob
                    // costs nothing more.
                    assertEquals(-30, mob.moodSystem.getMood());
                } else {
                    assertNull(lastMessage(player));
                }
            }
            // One in five of 100 would be 20. The window from 10 to 30 allows for chance while
            // still catching a rate far from one in five.
            assertTrue(tamed >= 10 && tamed <= 30, type + " tamed " + tamed + " of 100");

            // A zero-day baby is refused with PASS and its mood stays 0.
            Prehistoric baby = spawn(level, type, 0);
            ServerPlayer player = Worlds.player(level, new ItemStack(ModItems.WHIP.get()));
            assertEquals(InteractionResult.PASS, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, baby));
            assertEquals(0, baby.moodSystem.getMood());
        }
    }

    @Test
    void whipCyclesTheOrdersOfItsOwnersFlyers() {
        for (EntityType<? extends Prehistoric> type : List.of(RaltavexMod.ARGENTAVIS.get(),
                RaltavexMod.PASSENGER_PIGEON.get(), RaltavexMod.THALASSODROMEUS.get(), RaltavexMod.THANATOSDRAKON.get())) {
            ServerLevel level = Worlds.level();
            ServerPlayer owner = Worlds.player(level, new ItemStack(ModItems.WHIP.get()));
            ServerPlayer stranger = Worlds.player(level, new ItemStack(ModItems.WHIP.get()));
            Prehistoric mob = spawn(level, type, -1);
            // Ownership is set directly through m_21828_, and the order starts at WANDER. A
            // stranger's whip returns CONSUME but must leave it at WANDER.
            mob.m_21828_(owner);
            assertEquals(InteractionResult.CONSUME, Actions.useOnEntity(stranger, InteractionHand.MAIN_HAND, mob));
            assertEquals(OrderType.WANDER, mob.getCurrentOrder());
            // The owner's three whips go from WANDER to FOLLOW, then STAY, then back to WANDER.
            // Each sends entity.raltavex.order plus the lower-case name, for example
            // entity.raltavex.order.stay.
            for (OrderType next : List.of(OrderType.FOLLOW, OrderType.STAY, OrderType.WANDER)) {
                assertEquals(InteractionResult.CONSUME, Actions.useOnEntity(owner, InteractionHand.MAIN_HAND, mob));
                assertEquals(next, mob.getCurrentOrder(), type.toString());
                assertEquals("entity.raltavex.order." + next.name().toLowerCase(), lastMessage(owner));
            }
        }
    }

    @Test
    void theFiveThatAddATamedMessageDoNotSendItWhenTheOwnerOrdersATamedOne() {
        for (EntityType<? extends Prehistoric> type : List.of(RaltavexMod.AEGIROCASSIS.get(),
                RaltavexMod.ATOPODENTATUS.get(), RaltavexMod.CAMEROCERAS.get(), RaltavexMod.ERYOPS.get(),
                RaltavexMod.XIPHACTINUS.get())) {
            ServerLevel level = Worlds.level();
            Prehistoric mob = spawn(level, type, -1);
            // The player holds the species' own order item. Before the mob has an owner, the use
            // returns PASS and sends no message.
            ServerPlayer player = Worlds.player(level, new ItemStack(mob.getOrderItem()));
            assertEquals(InteractionResult.PASS, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, mob));
            assertNull(lastMessage(player), type.toString());

            // Once the player owns it, the same item returns CONSUME, sets FOLLOW and sends
            // prehistoric.order.follow.
            mob.m_21828_(player);
            assertEquals(InteractionResult.CONSUME, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, mob));
            assertEquals(OrderType.FOLLOW, mob.getCurrentOrder());
            assertEquals("prehistoric.order.follow", lastMessage(player), type.toString());
        }
    }
}
