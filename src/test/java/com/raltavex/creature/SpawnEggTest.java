/*
 * Uses spawn eggs on the floor's top face. A sneaking player gets an age-0 baby, while otherwise
 * the creature gets the species' adultAgeDays. The baby choice travels as a "<species>_baby" flag
 * on the stack during the spawn, and the flag is removed again; if nothing else was in the tag the
 * tag is dropped too, but other keys stay. Group data's age wins over the flag. Camarasaurus' egg
 * reads the shift key directly and marks the stack only on the server.
 */
package com.raltavex.creature;

import com.raltavex.Worlds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.mojang.authlib.GameProfile;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.Acrocanthosaurus;
import com.raltavex.entity.Camarasaurus;
import com.raltavex.entity.Sacabambaspis;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Actions;
import standin.Launcher;

/** Spawn eggs on a block; sneaking gives a baby through a flag that lives only during the spawn. */
class SpawnEggTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /** Spawns one creature from the egg on the floor's top face; sneaking players crouch first. */
    private static <T extends Prehistoric> T spawn(Supplier<Item> egg, Class<T> type, boolean sneak, ItemStack[] held) {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, new ItemStack(egg.get(), 2));
        player.m_20260_(sneak);
        // This tick after m_20260_ is the crouch the doc comment mentions; without it the
        // Acrocanthosaurus egg still spawns an adult, as the last test shows.
        Actions.tick(level, 1);
        Actions.useOnBlock(player, InteractionHand.MAIN_HAND, Worlds.FLOOR, Direction.UP);
        held[0] = player.m_21120_(InteractionHand.MAIN_HAND);
        List<T> spawned = Worlds.all(level, type);
        assertEquals(1, spawned.size());
        assertEquals(65.0D, spawned.get(0).m_20186_());
        return spawned.get(0);
    }

    @Test
    void sneakingSpawnsBabyOtherwiseAdultAgeFromData() {
        ItemStack[] held = new ItemStack[1];
        Acrocanthosaurus baby = spawn(RaltavexMod.ACROCANTHOSAURUS_SPAWN_EGG::get, Acrocanthosaurus.class, true, held);
        assertEquals(0, baby.getAgeInDays());
        assertEquals(1, held[0].m_41613_());
        // After the spawn the stack has no tag at all, so it stacks again with plain eggs.
        assertNull(held[0].m_41783_(), "the baby flag and its otherwise empty tag are gone");
        Acrocanthosaurus adult = spawn(RaltavexMod.ACROCANTHOSAURUS_SPAWN_EGG::get, Acrocanthosaurus.class, false, held);
        assertEquals(adult.data().adultAgeDays(), adult.getAgeInDays());
        assertTrue(adult.getAgeInDays() > 0);

        Sacabambaspis fishBaby = spawn(RaltavexMod.SACABAMBASPIS_SPAWN_EGG::get, Sacabambaspis.class, true, held);
        assertEquals(0, fishBaby.getAgeInDays());
        assertNull(held[0].m_41783_());
        Sacabambaspis fish = spawn(RaltavexMod.SACABAMBASPIS_SPAWN_EGG::get, Sacabambaspis.class, false, held);
        assertEquals(fish.data().adultAgeDays(), fish.getAgeInDays());
    }

    @Test
    void otherTagsStayAndGroupDataWins() {
        ServerLevel level = Worlds.level();
        ItemStack stack = new ItemStack(RaltavexMod.ACROCANTHOSAURUS_SPAWN_EGG.get(), 2);
        // A key unrelated to spawning, used to show that the egg only removes its own flag.
        stack.m_41784_().m_128379_("kept", true);
        ServerPlayer player = Worlds.player(level, stack);
        player.m_20260_(true);
        Actions.tick(level, 1);
        Actions.useOnBlock(player, InteractionHand.MAIN_HAND, Worlds.FLOOR, Direction.UP);
        CompoundTag tag = player.m_21205_().m_41783_();
        assertNotNull(tag);
        assertTrue(tag.m_128471_("kept"));
        // "acrocanthosaurus_baby" is the flag's key for this species, gone after the spawn.
        assertFalse(tag.m_128441_("acrocanthosaurus_baby"));

        CompoundTag babyFlag = new CompoundTag();
        babyFlag.m_128379_("camarasaurus_baby", true);
        Camarasaurus camarasaurus = RaltavexMod.CAMARASAURUS.get().m_20615_(level);
        // Both a baby flag and PrehistoricGroupData(3) are supplied; the age comes out as 3, so
        // the group data beats the flag.
        camarasaurus.m_6518_(level, level.m_6436_(Worlds.FLOOR), MobSpawnType.SPAWN_EGG,
                new Prehistoric.PrehistoricGroupData(3), babyFlag);
        assertEquals(3, camarasaurus.getAgeInDays());
    }

    /** Camarasaurus' egg reads the shift key (no crouch needed), drops the tag it made, and only on the server. */
    @Test
    void camarasaurusUsesShiftKeyOnServerOnly() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, new ItemStack(RaltavexMod.CAMARASAURUS_SPAWN_EGG.get(), 2));
        player.m_20260_(true);
        // No tick follows m_20260_ here, yet a baby still appears.
        Actions.useOnBlock(player, InteractionHand.MAIN_HAND, Worlds.FLOOR, Direction.UP);
        Camarasaurus baby = Worlds.all(level, Camarasaurus.class).get(0);
        assertEquals(0, baby.getAgeInDays());
        assertNull(player.m_21205_().m_41783_(), "the tag it made is dropped, so the egg stacks with plain ones");

        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(RaltavexMod.ACROCANTHOSAURUS_SPAWN_EGG.get()));
        // No tick has passed since m_20260_, so this Acrocanthosaurus egg sees no crouch and
        // spawns an adult, unlike Camarasaurus' egg.
        Actions.useOnBlock(player, InteractionHand.MAIN_HAND, Worlds.FLOOR, Direction.UP);
        Acrocanthosaurus notCrouching = Worlds.all(level, Acrocanthosaurus.class).get(0);
        assertEquals(notCrouching.data().adultAgeDays(), notCrouching.getAgeInDays());

        Level client = new Level(true, 1L);
        Player clientPlayer = new Player(client, Worlds.FLOOR, 0.0F, new GameProfile(UUID.randomUUID(), "client")) {
        };
        clientPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(RaltavexMod.CAMARASAURUS_SPAWN_EGG.get()));
        clientPlayer.m_20260_(true);
        // On the client the same sneaking use leaves the stack's tag null.
        Actions.useOnBlock(clientPlayer, InteractionHand.MAIN_HAND, Worlds.FLOOR, Direction.UP);
        assertNull(clientPlayer.m_21205_().m_41783_(), "the client never marks the stack");
    }
}
