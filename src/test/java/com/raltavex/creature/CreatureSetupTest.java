/*
 * Covers three kinds of setup on the mod's creatures. Goal lists are read from each mob's goal
 * selector by reflection. Texture paths come from refreshTexturePath on a client level and depend
 * on gender, age, sitting and the level's time. Naming a Sacabambaspis Elmo, Chud or Waltah picks
 * a named skin. The texture checks build each mob with grown(), which sets gender and age, and
 * read the result with texture(), which refreshes first, so every assertion sees a freshly chosen
 * path.
 */
package com.raltavex.creature;

import com.raltavex.Worlds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.github.teamfossilsarcheology.fossil.entity.ai.DelayedAttackGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoHurtByTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoWanderGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.EatBlockGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.FleeBattleGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.PlayGoal;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.ai.FrequentSwimGoal;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Goals by priority, texture paths from gender, age and sleep, and the renamed fish. */
class CreatureSetupTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /** "priority:GoalClass" for each goal of the mob's goal selector. */
    private static List<String> goals(Mob mob) throws ReflectiveOperationException {
        // The selector is held in Mob's field "f_21345_", read by exact name; if the name does not
        // match, getDeclaredField throws and the test fails with that exception.
        Field field = Mob.class.getDeclaredField("f_21345_");
        field.setAccessible(true);
        List<String> out = new ArrayList<>();
        for (WrappedGoal goal : ((GoalSelector) field.get(mob)).m_148105_()) {
            // Entries look like "19:FrequentSwimGoal"; only the simple class name is kept, so goal
            // classes from different packages that share a simple name would read the same.
            out.add(goal.m_26012_() + ":" + goal.m_26015_().getClass().getSimpleName());
        }
        return out;
    }

    @Test
    void goalsGoInByPriority() throws ReflectiveOperationException {
        ServerLevel level = Worlds.level();
        for (Supplier<? extends EntityType<? extends Mob>> swimmer : List.<Supplier<? extends EntityType<? extends Mob>>>of(
                RaltavexMod.SACABAMBASPIS::get, RaltavexMod.GYRODUS::get, RaltavexMod.POLYCOTYLUS::get)) {
            List<String> goals = goals(swimmer.get().m_20615_(level));
            // Each check is a contains, so it pins a goal to a priority but not to any place in
            // the list.
            assertTrue(goals.contains("19:" + FrequentSwimGoal.class.getSimpleName()), goals.toString());
            assertTrue(goals.contains("3:" + DinoHurtByTargetGoal.class.getSimpleName()), goals.toString());
        }
        List<String> acro = goals(RaltavexMod.ACROCANTHOSAURUS.get().m_20615_(level));
        assertTrue(acro.containsAll(List.of("3:" + FleeBattleGoal.class.getSimpleName(), "20:" + DinoWanderGoal.class.getSimpleName())),
                acro.toString());
        List<String> cotylorhynchus = goals(RaltavexMod.COTYLORHYNCHUS.get().m_20615_(level));
        assertTrue(cotylorhynchus.contains("3:" + FleeBattleGoal.class.getSimpleName()), cotylorhynchus.toString());
        // Matching on the ":Name" suffix rejects these three goals at any priority, not just one.
        assertTrue(cotylorhynchus.stream().noneMatch(g -> g.endsWith(":" + EatBlockGoal.class.getSimpleName())
                || g.endsWith(":" + DelayedAttackGoal.class.getSimpleName()) || g.endsWith(":" + PlayGoal.class.getSimpleName())),
                cotylorhynchus.toString());
    }

    /** What the models read: the path after a refresh on the client. */
    private static String texture(Prehistoric mob) {
        mob.refreshTexturePath();
        // Null means no path has been chosen yet; the server case at the end relies on this
        // staying null.
        return mob.textureLocation == null ? null : mob.textureLocation.toString();
    }

    private static <T extends Prehistoric> T grown(Level level, EntityType<T> type, Gender gender, boolean adult) {
        T mob = type.m_20615_(level);
        mob.setGender(gender);
        // An adult gets the species' adultAgeDays from data(); a baby gets 0 days.
        mob.setAgeInDays(adult ? mob.data().adultAgeDays() : 0);
        return mob;
    }

    @Test
    void texturesFollowGenderAgeAndSleep() {
        Level client = new Level(true, 1L);
        client.m_8615_(14000L);
        EntityType<com.raltavex.entity.Acrocanthosaurus> acro = RaltavexMod.ACROCANTHOSAURUS.get();
        assertEquals("raltavex:textures/entity/acrocanthosaurus/acrocanthosaurus_male.png",
                texture(grown(client, acro, Gender.MALE, true)));
        assertEquals("raltavex:textures/entity/acrocanthosaurus/acrocanthosaurus_baby.png",
                texture(grown(client, acro, Gender.FEMALE, false)));
        // Sitting adult female: the path combines sleep and gender, as
        // acrocanthosaurus_sleep_female.png.
        Prehistoric sleeper = grown(client, acro, Gender.FEMALE, true);
        sleeper.sitSystem.setSitting(true);
        assertEquals("raltavex:textures/entity/acrocanthosaurus/acrocanthosaurus_sleep_female.png", texture(sleeper));
        // A sitting baby still gets the plain baby texture, so the baby check comes before the
        // sleep check.
        Prehistoric sleepingBaby = grown(client, acro, Gender.MALE, false);
        sleepingBaby.sitSystem.setSitting(true);
        assertEquals("raltavex:textures/entity/acrocanthosaurus/acrocanthosaurus_baby.png", texture(sleepingBaby));

        // Camarasaurus paths live under the fossil namespace, while Acrocanthosaurus paths live
        // under raltavex.
        Prehistoric camarasaurus = grown(client, RaltavexMod.CAMARASAURUS.get(), Gender.MALE, true);
        camarasaurus.sitSystem.setSitting(true);
        assertEquals("fossil:textures/entity/camarasaurus/camarasaurus_sleep_male.png", texture(camarasaurus));
        // The same mob is refreshed again after the time changes, so the path is worked out anew
        // on each refresh rather than kept from the last one.
        client.m_8615_(1000L);
        assertEquals("fossil:textures/entity/camarasaurus/camarasaurus_male.png", texture(camarasaurus), "awake by day");
        assertEquals("fossil:textures/entity/gyrodus/gyrodus_female.png",
                texture(grown(client, RaltavexMod.GYRODUS.get(), Gender.FEMALE, false)), "gyrodus has no baby texture");

        // Same species, gender and age as the first case, but in a Worlds.level() level, so only
        // the level side differs.
        Prehistoric onServer = grown(Worlds.level(), acro, Gender.MALE, true);
        assertNull(texture(onServer), "the server never picks a texture");
    }

    @Test
    void renamingClearsFishTextureAndSacabambaspisHasNamedSkins() {
        Level client = new Level(true, 1L);
        Prehistoric fish = grown(client, RaltavexMod.SACABAMBASPIS.get(), Gender.MALE, true);
        assertEquals("fossil:textures/entity/sacabambaspis/sacabambaspis_male.png", texture(fish));
        for (String name : List.of("Elmo", "Chud", "Waltah")) {
            // Renaming clears textureLocation at once, before any refresh; the next refresh
            // lowercases the name, so "Waltah" gives sacabambaspis_waltah.png.
            fish.m_6593_(Component.m_237113_(name));
            assertNull(fish.textureLocation);
            assertEquals("fossil:textures/entity/sacabambaspis/sacabambaspis_" + name.toLowerCase() + ".png", texture(fish));
        }
        // "elmo" in lower case falls back to the gender texture, so names are matched
        // case-sensitively.
        fish.m_6593_(Component.m_237113_("elmo"));
        assertEquals("fossil:textures/entity/sacabambaspis/sacabambaspis_male.png", texture(fish), "names match case");

        // Gyrodus also drops its path on renaming, but "Elmo" leads back to its gender texture, as
        // it has no named skins.
        Prehistoric gyrodus = grown(client, RaltavexMod.GYRODUS.get(), Gender.MALE, true);
        texture(gyrodus);
        gyrodus.m_6593_(Component.m_237113_("Elmo"));
        assertNull(gyrodus.textureLocation);
        assertEquals("fossil:textures/entity/gyrodus/gyrodus_male.png", texture(gyrodus));
    }
}
