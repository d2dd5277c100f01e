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
import com.raltavex.entity.Argentavis;
import com.raltavex.entity.PassengerPigeon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Actions;
import standin.Launcher;

/** Thrown eggs fly as projectiles and hatch one baby where they land. */
class ThrownEggTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /**
     * A player at (2.5, y, 2.5) throws one egg of a stack of two with the given look; ticks until it lands and
     * returns the babies.
     */
    private static <T extends Prehistoric> List<T> throwEgg(ServerLevel level, Supplier<Item> egg, Class<T> baby,
            double y, float xRot, float yRot, boolean creative) {
        ServerPlayer player = Worlds.player(level, new ItemStack(egg.get(), 2));
        player.m_6034_(2.5D, y, 2.5D);
        player.m_150110_().f_35937_ = creative;
        player.m_146926_(xRot);
        player.m_146922_(yRot);
        Actions.useItem(player, InteractionHand.MAIN_HAND);
        assertEquals(creative ? 2 : 1, player.m_21205_().m_41613_());
        assertEquals(1, Worlds.all(level, ThrowableItemProjectile.class).size());
        for (int tick = 0; !Worlds.all(level, ThrowableItemProjectile.class).isEmpty(); tick++) {
            assertTrue(tick < 40, "the egg never landed");
            Actions.tick(level, 1);
        }
        return Worlds.all(level, baby);
    }

    private static void assertBabyAt(Prehistoric baby, double x, double y, double z) {
        assertEquals(List.of(x, y, z), List.of(baby.m_20185_(), baby.m_20186_(), baby.m_20189_()));
        assertTrue(baby.m_6162_());
        assertEquals(0, baby.getAgeInDays());
    }

    @Test
    void eggsHatchOneBabyOnTheNearSideOfTheFaceTheyHit() {
        // Thrown east (+x) into a wall: the baby hatches on its west side; thrown west (-x), on its east side.
        ServerLevel level = Worlds.level();
        level.m_7731_(new BlockPos(5, 66, 2), Blocks.f_50069_.m_49966_(), 3);
        List<Argentavis> argentavis = throwEgg(level, RaltavexMod.ARGENTAVIS_EGG, Argentavis.class, 65.0D, 0.0F, -90.0F, false);
        assertEquals(1, argentavis.size());
        assertBabyAt(argentavis.get(0), 4.5D, 66.0D, 2.5D);
        level = Worlds.level();
        level.m_7731_(new BlockPos(0, 66, 2), Blocks.f_50069_.m_49966_(), 3);
        List<PassengerPigeon> pigeons = throwEgg(level, RaltavexMod.PASSENGER_PIGEON_EGG, PassengerPigeon.class, 65.0D, 0.0F, 90.0F, true);
        assertEquals(1, pigeons.size());
        assertBabyAt(pigeons.get(0), 1.5D, 66.0D, 2.5D);

        // Thrown down from high up, it falls faster than a block a tick; its last step starts above the
        // one-block floor at y=64 and would end below it. It lands on top.
        argentavis = throwEgg(Worlds.level(), RaltavexMod.ARGENTAVIS_EGG, Argentavis.class, 79.5D, 90.0F, 0.0F, false);
        assertEquals(1, argentavis.size());
        assertBabyAt(argentavis.get(0), 2.5D, 65.0D, 2.5D);
    }

    @Test
    void anEggThatHitsAnEntityHatchesOneBaby() {
        for (Supplier<Item> egg : List.of(RaltavexMod.ARGENTAVIS_EGG, RaltavexMod.PASSENGER_PIGEON_EGG)) {
            ServerLevel level = Worlds.level();
            ServerPlayer target = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "target"));
            target.m_6034_(2.5D, 65.0D, 4.5D);
            level.m_7967_(target);
            List<Prehistoric> babies = throwEgg(level, egg, Prehistoric.class, 65.0D, 0.0F, 0.0F, false);
            assertEquals(1, babies.size(), egg.get().toString());
            assertBabyAt(babies.get(0), 2.5D, 66.0D, 2.5D);
        }
    }
}
