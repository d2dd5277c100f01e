/*
 * Uses egg items on the east face of the floor block in fresh server levels. Hatching items must
 * create an age-0 baby, and placing items must create an egg entity; either way the new entity
 * lands at exactly (1.5, 64, 0.5). The tests track how many of the two held eggs remain, which
 * depends on the item and on the creative flag. On a client level both kinds of item return
 * SUCCESS, keep the whole stack and add no entity.
 */
package com.raltavex.creature;

import com.raltavex.Worlds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.mojang.authlib.GameProfile;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.AcrocanthosaurusEgg;
import com.raltavex.entity.CorythosaurusEgg;
import com.raltavex.entity.Gyrodus;
import com.raltavex.entity.Polycotylus;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Actions;
import standin.Launcher;

/** Egg items hatch a baby or place an egg entity beside the clicked face. */
class EggItemTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /** Uses two eggs' stack on the east face of the floor block; returns the one new entity and the count left. */
    private static <T extends Entity> T use(Supplier<Item> egg, Class<T> made, boolean creative, int[] left) {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, new ItemStack(egg.get(), 2));
        // f_35937_ is the creative flag, which decides below whether a placing egg is used up.
        player.m_150110_().f_35937_ = creative;
        assertEquals(InteractionResult.CONSUME, Actions.useOnBlock(player, InteractionHand.MAIN_HAND, Worlds.FLOOR, Direction.EAST));
        // The count is handed back through the one-element array, because the return value is
        // already the entity.
        left[0] = player.m_21205_().m_41613_();
        List<T> found = Worlds.all(level, made);
        assertEquals(1, found.size());
        T entity = found.get(0);
        // All three coordinates must match exactly, so spawning beside the clicked face is fixed,
        // not just near it.
        assertEquals(1.5D, entity.m_20185_());
        assertEquals(64.0D, entity.m_20186_());
        assertEquals(0.5D, entity.m_20189_());
        return entity;
    }

    @Test
    void hatchItemsSpawnABabyAndUseOneEgg() {
        int[] left = new int[1];
        Gyrodus gyrodus = use(RaltavexMod.GYRODUS_EGG::get, Gyrodus.class, true, left);
        assertEquals(0, gyrodus.getAgeInDays());
        // Creative was on, yet 2 eggs became 1.
        assertEquals(1, left[0], "hatching uses an egg even in creative");
        Prehistoric polycotylus = use(RaltavexMod.POLYCOTYLUS_EGG::get, Polycotylus.class, false, left);
        assertEquals(0, polycotylus.getAgeInDays());
        assertEquals(1, left[0]);
    }

    @Test
    void placeItemsPutTheEggEntityThere() {
        int[] left = new int[1];
        use(RaltavexMod.ACROCANTHOSAURUS_EGG::get, AcrocanthosaurusEgg.class, false, left);
        assertEquals(1, left[0]);
        use(RaltavexMod.ACROCANTHOSAURUS_EGG::get, AcrocanthosaurusEgg.class, true, left);
        // A creative Acrocanthosaurus egg stays at 2, while a creative Corythosaurus egg drops to
        // 1, so creative keeping is per species.
        assertEquals(2, left[0], "creative keeps the egg");
        use(RaltavexMod.CORYTHOSAURUS_EGG::get, CorythosaurusEgg.class, true, left);
        assertEquals(1, left[0], "Corythosaurus' egg is used even in creative");
    }

    @Test
    void theClientPlacesNothing() {
        Level client = new Level(true, 1L);
        for (Supplier<Item> egg : List.<Supplier<Item>>of(RaltavexMod.ACROCANTHOSAURUS_EGG::get, RaltavexMod.GYRODUS_EGG::get)) {
            // The empty braces make an anonymous subclass, because Player is abstract and can't be
            // built directly.
            Player player = new Player(client, Worlds.FLOOR, 0.0F, new GameProfile(UUID.randomUUID(), "client")) {
            };
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(egg.get(), 2));
            assertEquals(InteractionResult.SUCCESS, Actions.useOnBlock(player, InteractionHand.MAIN_HAND, Worlds.FLOOR, Direction.UP));
            assertEquals(2, player.m_21205_().m_41613_());
        }
        assertTrue(client.entityList().isEmpty());
    }
}
