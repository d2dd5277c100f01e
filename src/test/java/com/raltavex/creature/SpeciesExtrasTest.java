/*
 * Spawns single creatures into fresh levels from Worlds.level(), runs them with Actions.tick and
 * checks what each species adds: an idle call animation, damage after a long time out of water, a
 * bite that leaves two effects, fleeing when hurt, its own sounds, riding, and the size gap
 * between genders. Every creature comes from the adult helper, which builds, finalizes and adds it
 * to the level. The playing helper reads the clip a creature's Movement/Idle controller picks for
 * one frame. Launcher.boot runs once before any test touches levels, players or registries.
 */
package com.raltavex.creature;

import com.raltavex.Worlds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.Argentavis;
import com.raltavex.entity.IndominusRex;
import com.raltavex.entity.Kimmeridgebrachypteraeshnidium;
import com.raltavex.entity.Thanatosdrakon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import standin.Actions;
import standin.Launcher;

/** What single species add: calls, drowning on land, a poisoning bite, fleeing, sounds, riders and scales. */
class SpeciesExtrasTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /**
     * Each creature sits at the given x with y 65.0 and z 0.5, so a test keeps several mobs apart
     * by x alone. Finalizing with null group data is the path the other spawn helpers use for
     * non-babies. m_6853_(true) is set before the mob joins the level, and the flight test flips
     * it back on one insect to compare.
     */
    private static <T extends Prehistoric> T adult(ServerLevel level, EntityType<T> type, double x) {
        T mob = type.m_20615_(level);
        mob.m_6034_(x, 65.0D, 0.5D);
        mob.m_6518_(level, level.m_6436_(Worlds.FLOOR), MobSpawnType.NATURAL, null, null);
        mob.m_6853_(true);
        level.m_7967_(mob);
        return mob;
    }

    /** Runs one client frame of the creature's movement controller; returns the clip it plays. */
    private static String playing(Prehistoric mob) {
        // The manager is looked up by the mob's m_19879_ value. The string "Movement/Idle" must
        // match the name the creature gives its controller; otherwise get returns null and the
        // process call throws.
        AnimatableManager<Prehistoric> manager = mob.getAnimatableInstanceCache().getManagerForId(mob.m_19879_());
        AnimationController<Prehistoric> controller = manager.getAnimationControllers().get("Movement/Idle");
        // Limb swing, swing amount and partial tick are all zero and isMoving is false, so the
        // controller picks the clip it would play for a standing creature.
        controller.process(new AnimationState<>(mob, 0.0F, 0.0F, 0.0F, false));
        RawAnimation raw = controller.getCurrentRawAnimation();
        // Gives null when no clip is set; otherwise it gives the first stage's name, such as
        // animation.raltavex.call.
        return raw == null ? null : raw.getAnimationStages().get(0).animationName();
    }

    @Test
    void raltavexAndArgentavisCallWhenIdleOnLand() {
        // Map.of gives no fixed iteration order, so each species gets its own fresh level and
        // water block, and neither case depends on which runs first.
        for (Map.Entry<String, EntityType<? extends Prehistoric>> species : Map.<String, EntityType<? extends Prehistoric>>of(
                "raltavex", RaltavexMod.RALTAVEX.get(), "argentavis", RaltavexMod.ARGENTAVIS.get()).entrySet()) {
            EntityType<? extends Prehistoric> type = species.getValue();
            ServerLevel level = Worlds.level();
            // Places a Blocks.f_49990_ block at x 3, where the second Raltavex is spawned at x 3.5
            // and which the test treats as water. Flag 3 is passed with it.
            level.m_7731_(new BlockPos(3, 65, 0), Blocks.f_49990_.m_49966_(), 3);
            Prehistoric idle = adult(level, type, 0.5D);
            // Raltavex checks for water before it calls.
            Prehistoric inWater = type == RaltavexMod.RALTAVEX.get() ? adult(level, type, 3.5D) : null;
            // Both creatures get 260 ticks; after that the one on land must be playing its call
            // and the Raltavex in the water must not.
            Actions.tick(level, 260);
            // Built from the map key, for example animation.argentavis.call.
            String call = "animation." + species.getKey() + ".call";
            assertEquals(call, playing(idle));
            if (inWater != null) assertNotEquals(call, playing(inWater));
        }
    }

    @Test
    void atopodentatusAndEryopsDrownAfter3600TicksOnLand() {
        for (EntityType<? extends Prehistoric> type : List.of(RaltavexMod.ATOPODENTATUS.get(), RaltavexMod.ERYOPS.get())) {
            ServerLevel level = Worlds.level();
            level.m_7731_(new BlockPos(3, 65, 0), Blocks.f_49990_.m_49966_(), 3);
            Prehistoric onLand = adult(level, type, 0.5D);
            Prehistoric inWater = adult(level, type, 3.5D);
            // full is the m_21233_ value at spawn. The land creature's m_21223_ must still equal
            // it after 3599 ticks and drop by exactly 2.0 on tick 3600, while the one in water
            // keeps full. type.toString() names the species that failed.
            float full = onLand.m_21233_();
            Actions.tick(level, 3599);
            assertEquals(full, onLand.m_21223_(), type.toString());
            Actions.tick(level, 1);
            assertEquals(full - 2.0F, onLand.m_21223_(), type.toString());
            assertEquals(full, inWater.m_21223_(), type.toString());
        }
    }

    @Test
    void shringasaurusBitePoisonsAndSlowsFor1200Ticks() {
        ServerLevel level = Worlds.level();
        ServerPlayer victim = Worlds.player(level, ItemStack.f_41583_);
        // The victim stands one block east of the biter (x 1.5 against 0.5) and is handed to
        // m_6710_ below, so no walking is needed before a bite.
        victim.m_6034_(1.5D, 65.0D, 0.5D);
        Prehistoric shringasaurus = adult(level, RaltavexMod.SHRINGASAURUS.get(), 0.5D);
        shringasaurus.m_6710_(victim);
        // Ticks one at a time until the victim carries the f_19614_ effect, and fails after 100
        // ticks so a bite that never comes cannot loop forever.
        for (int tick = 0; !victim.m_21023_(MobEffects.f_19614_); tick++) {
            assertTrue(tick < 100, "never bit");
            Actions.tick(level, 1);
        }
        assertTrue(victim.m_21223_() < victim.m_21233_());
        // Both f_19614_ and f_19597_ must show 1200 remaining. They are read right after the tick
        // in which the first one appeared.
        assertEquals(1200, victim.m_21124_(MobEffects.f_19614_).m_19557_());
        assertEquals(1200, victim.m_21124_(MobEffects.f_19597_).m_19557_());
    }

    @Test
    void kimmeridgebrachypteraeshnidiumFleesAndTakesOffWhenHurt() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, ItemStack.f_41583_);
        Kimmeridgebrachypteraeshnidium grounded = adult(level, RaltavexMod.KIMMERIDGEBRACHYPTERAESHNIDIUM.get(), 0.5D);
        Kimmeridgebrachypteraeshnidium aloft = adult(level, RaltavexMod.KIMMERIDGEBRACHYPTERAESHNIDIUM.get(), 1.5D);
        // aloft differs from grounded only in m_6853_(false), so the last two asserts isolate that
        // flag's effect on m_29443_.
        aloft.m_6853_(false);
        for (Kimmeridgebrachypteraeshnidium insect : List.of(grounded, aloft)) {
            insect.m_6710_(player);
            // Each insect is targeting the player when it takes 1.0 damage from a source built on
            // that player. The hit must be accepted; afterwards the insect must be fleeing, have
            // no m_5448_, and keep the player in m_21188_.
            assertTrue(insect.m_6469_(insect.m_269291_().m_269075_(player), 1.0F));
            assertTrue(insect.isFleeing());
            assertNull(insect.m_5448_());
            assertSame(player, insect.m_21188_());
        }
        assertTrue(grounded.m_29443_());
        assertFalse(aloft.m_29443_());
    }

    @Test
    void indominusRexUsesItsThreeSounds() {
        ServerLevel level = Worlds.level();
        IndominusRex rex = adult(level, RaltavexMod.INDOMINUSREX.get(), 0.5D);
        // Waits one tick at a time, for at most 2000 ticks, until INDOMINUS_AMBIENT appears among
        // the level's played sounds.
        for (int tick = 0; !level.playedSounds().contains(RaltavexMod.INDOMINUS_AMBIENT.get()); tick++) {
            assertTrue(tick < 2000, "never heard");
            Actions.tick(level, 1);
        }
        // last(level) reads the newest played sound, so each assert checks the sound caused by the
        // hit just before it. The first hit is 1.0 and the second uses rex.m_21233_() as its
        // amount.
        rex.m_6469_(rex.m_269291_().m_269063_(), 1.0F);
        assertSame(RaltavexMod.INDOMINUS_HURT.get(), last(level));
        rex.m_6469_(rex.m_269291_().m_269063_(), rex.m_21233_());
        assertSame(RaltavexMod.INDOMINUS_DEATH.get(), last(level));
    }

    /**
     * Throws on an empty list, because index -1 is out of range. It is only called after the
     * ambient loop has found a sound.
     */
    private static Object last(ServerLevel level) {
        List<?> sounds = level.playedSounds();
        return sounds.get(sounds.size() - 1);
    }

    @Test
    void ridersSitAsCodedAndMalesAreLarger() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, ItemStack.f_41583_);
        IndominusRex rex = adult(level, RaltavexMod.INDOMINUSREX.get(), 0.5D);
        player.m_20329_(rex);
        assertSame(rex, player.m_20202_());
        // The player's m_20186_ must sit 2.2 times rex.m_6134_() above the rex's, within 1.0E-6.
        // For example, a scale of 1.5 puts the player 3.3 higher.
        assertEquals(rex.m_20186_() + 2.2D * rex.m_6134_(), player.m_20186_(), 1.0E-6D);

        Argentavis argentavis = adult(level, RaltavexMod.ARGENTAVIS.get(), 2.5D);
        Thanatosdrakon thanatosdrakon = adult(level, RaltavexMod.THANATOSDRAKON.get(), 3.5D);
        // The same m_20329_ call on either flyer must leave the player's m_20202_ null and the
        // flyer's m_20160_ false.
        for (Prehistoric flyer : List.<Prehistoric>of(argentavis, thanatosdrakon)) {
            player.m_20329_(flyer);
            assertNull(player.m_20202_());
            assertFalse(flyer.m_20160_());
        }

        // Sets FEMALE, records m_6134_, then sets MALE. The ratio must be 1.06 for the rex and 1.1
        // for the argentavis, within 1.0E-5. For example, a female value of 2.0 gives a male rex
        // 2.12.
        for (Prehistoric mob : List.<Prehistoric>of(rex, argentavis)) {
            mob.setGender(Gender.FEMALE);
            float female = mob.m_6134_();
            mob.setGender(Gender.MALE);
            assertEquals(mob == rex ? 1.06F : 1.1F, mob.m_6134_() / female, 1.0E-5F);
        }
    }
}
