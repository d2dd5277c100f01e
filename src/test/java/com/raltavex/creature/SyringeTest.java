/*
 * Follows one syringe pregnancy from start to birth. A player uses a BisonLatifrons syringe on an
 * adult Thylacine, and progress (read through MammalSyringeItem.getPregnancyProgressForDinopedia)
 * rises with each server tick. A client copy with the same id is updated every 20th tick. The
 * mother is saved to a CompoundTag and loaded into a new level, and ticking on to FossilConfig's
 * pregnancyDuration produces one baby. The second test checks that a baby Thylacine and a Raltavex
 * are refused, and that a player with m_150110_().f_35937_ set keeps the syringe.
 */
package com.raltavex.creature;

import com.raltavex.Worlds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.github.teamfossilsarcheology.fossil.config.FossilConfig;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.BisonLatifrons;
import com.raltavex.entity.Thylacine;
import com.raltavex.item.MammalSyringeItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Actions;
import standin.Launcher;

/** A syringe starts a pregnancy that runs each server tick, reaches the client, survives saving and ends in a birth. */
class SyringeTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /**
     * With baby set, the helper passes PrehistoricGroupData(0), giving a zero-day mob; otherwise
     * it passes null group data.
     */
    private static <T extends Prehistoric> T spawn(ServerLevel level, EntityType<T> type, boolean baby) {
        T mob = type.m_20615_(level);
        mob.m_6034_(0.5D, 65.0D, 0.5D);
        mob.m_6518_(level, level.m_6436_(Worlds.FLOOR), MobSpawnType.NATURAL,
                baby ? new Prehistoric.PrehistoricGroupData(0) : null, null);
        level.m_7967_(mob);
        return mob;
    }

    /**
     * Gives null when no pregnancy is running, 1 right after the syringe is used, then one more
     * per server tick.
     */
    private static Integer progress(Thylacine mother) {
        return MammalSyringeItem.getPregnancyProgressForDinopedia(mother);
    }

    @Test
    void pregnancyRunsSyncsSurvivesSavingAndEndsInABirth() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, new ItemStack(RaltavexMod.BISONLATIFRONS_SYRINGE.get(), 2));
        Thylacine mother = spawn(level, RaltavexMod.THYLACINE.get(), false);
        // The client's copy of the mother carries the server entity's id, as the spawn packet gives it.
        Minecraft client = new Minecraft();
        client.f_91073_ = new ClientLevel(2L);
        client.f_91074_ = new LocalPlayer(client.f_91073_, player.m_36316_());
        Thylacine copy = RaltavexMod.THYLACINE.get().m_20615_(client.f_91073_);
        copy.m_20234_(mother.m_19879_());
        client.f_91073_.m_7967_(copy);

        // The first use returns CONSUME and takes the stack from 2 to 1. It also sets progress to
        // 1 on both server and client at once, so the start is sent immediately rather than
        // waiting for the 20-tick update.
        assertEquals(InteractionResult.CONSUME, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, mother));
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals(1, progress(mother));
        assertEquals(1, progress(copy));
        // Worked count: 1 plus 18 ticks gives 19 on the server while the copy still shows 1. The
        // next tick brings the server to 20, a multiple of 20, and the copy is updated to 20.
        Actions.tick(level, 18);
        assertEquals(19, progress(mother));
        assertEquals(1, progress(copy), "synced every 20th tick only");
        Actions.tick(level, 1);
        assertEquals(20, progress(copy));
        // A second syringe only reports the running pregnancy, naming the implanted species.
        assertEquals(InteractionResult.CONSUME, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, mother));
        assertEquals(1, player.m_21205_().m_41613_());
        // The reply is the embryo_progress key, whose first argument is the implanted species'
        // entity key. The stack stays at 1 and progress stays at 20, so nothing was used up or
        // reset.
        MutableComponent message = (MutableComponent) player.lastActionBarMessage();
        assertEquals("message.raltavex.embryo_progress", message.getKey());
        assertEquals("entity.raltavex.bisonlatifrons", ((MutableComponent) message.getArgs()[0]).getKey());
        assertEquals(20, progress(mother));

        // Saving the mother and loading it into a fresh level must keep progress at 20, which
        // shows the pregnancy travels in the saved tag.
        CompoundTag saved = mother.m_20240_(new CompoundTag());
        ServerLevel reloaded = Worlds.level();
        Thylacine loaded = RaltavexMod.THYLACINE.get().m_20615_(reloaded);
        loaded.m_20258_(saved);
        reloaded.m_7967_(loaded);
        assertEquals(20, progress(loaded));
        int duration = FossilConfig.getInt("pregnancyDuration");
        // From 20, ticking duration - 20 more brings progress to exactly duration with no baby
        // yet, and the birth comes on the tick after. For example, a duration of 100 gives birth
        // on the 81st tick after loading.
        Actions.tick(reloaded, duration - 20);
        assertEquals(duration, progress(loaded));
        assertTrue(Worlds.all(reloaded, BisonLatifrons.class).isEmpty());
        Actions.tick(reloaded, 1);
        List<BisonLatifrons> babies = Worlds.all(reloaded, BisonLatifrons.class);
        assertEquals(1, babies.size());
        BisonLatifrons baby = babies.get(0);
        // The baby is zero days old and appears at the mother's exact m_20182_. Progress returns
        // to null, so a new syringe can start again.
        assertEquals(0, baby.getAgeInDays());
        assertEquals(loaded.m_20182_(), baby.m_20182_());
        assertNull(progress(loaded));
    }

    @Test
    void babiesAndOtherAnimalsAreLeftAloneAndCreativeKeepsTheSyringe() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, new ItemStack(RaltavexMod.CRONOPIO_SYRINGE.get(), 2));
        for (Prehistoric refused : List.of(spawn(level, RaltavexMod.THYLACINE.get(), true),
                spawn(level, RaltavexMod.RALTAVEX.get(), false))) {
            // A baby Thylacine and an adult Raltavex both return PASS and get no pregnancy, so the
            // stack of two stays whole.
            assertEquals(InteractionResult.PASS, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, refused));
            assertNull(MammalSyringeItem.getPregnancyProgressForDinopedia(refused));
        }
        assertEquals(2, player.m_21205_().m_41613_());

        // With f_35937_ set on m_150110_(), the syringe still returns CONSUME and starts progress
        // at 1, but the stack stays at 2.
        player.m_150110_().f_35937_ = true;
        Thylacine mother = spawn(level, RaltavexMod.THYLACINE.get(), false);
        assertEquals(InteractionResult.CONSUME, Actions.useOnEntity(player, InteractionHand.MAIN_HAND, mother));
        assertEquals(2, player.m_21205_().m_41613_());
        assertEquals(1, progress(mother));
    }
}
