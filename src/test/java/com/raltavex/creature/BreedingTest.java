/*
 * Mates adult pairs of the mod's Prehistoric creatures and checks what the level gains. adult()
 * builds a full-grown creature of a chosen gender on the floor with its f_20883_ set to 90. mate()
 * makes the female target the male, has the male call m_27564_ with her, and returns the entities
 * that are new when it is done. The tests check each outcome: an egg entity, an egg item, or a
 * live baby, placed at the mother's x of 2.5. They also check that a client-side level or a pair
 * of males produces nothing, and the m_142606_ offspring rules.
 */
package com.raltavex.creature;

import com.raltavex.Worlds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.AcrocanthosaurusEgg;
import com.raltavex.entity.AlaskacephaleEgg;
import com.raltavex.entity.Andrewsarchus;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** A mating pair; the male hands over to Fossils' procreate, the female lays or gives birth. */
class BreedingTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /** An adult of the gender, standing on the floor at x. */
    private static <T extends Prehistoric> T adult(Level level, EntityType<T> type, Gender gender, double x) {
        // The age is set to the species' adult age in days from its own data, so each species is a
        // fresh adult.
        T mob = type.m_20615_(level);
        mob.setGender(gender);
        mob.setAgeInDays(mob.data().adultAgeDays());
        mob.m_6034_(x, 65.0D, 0.5D);
        // The egg tests expect a yaw of 90 to come from this value on the mother.
        mob.f_20883_ = 90.0F;
        level.m_7967_(mob);
        return mob;
    }

    /** The two mate as the host's breeding does it, the male first; returns what was added to the level. */
    private static <T extends Prehistoric> List<Entity> mate(Level level, EntityType<T> type) {
        T male = adult(level, type, Gender.MALE, 0.5D);
        T female = adult(level, type, Gender.FEMALE, 2.5D);
        // The female targets the male first so the test can check that mating clears her target.
        female.m_6710_(male);
        // A snapshot of the level is taken here; the entities added after it are what mating
        // produced.
        List<Entity> before = level.entityList();
        male.m_27564_((ServerLevel) level, female);
        assertNull(female.m_5448_(), "the mother drops her target");
        // Each new entity is found by checking that it is not in the earlier list.
        return level.entityList().stream().filter(e -> !before.contains(e)).toList();
    }

    @Test
    void femalesLayEggsOrGiveBirth() {
        ServerLevel level = Worlds.level();
        List<Entity> inline = mate(level, RaltavexMod.ACROCANTHOSAURUS.get());
        assertEquals(1, inline.size());
        // The cast fails the test if the one new entity is not an AcrocanthosaurusEgg.
        AcrocanthosaurusEgg egg = (AcrocanthosaurusEgg) inline.get(0);
        // The egg appears at the mother's x of 2.5, not the father's x of 0.5.
        assertEquals(2.5D, egg.m_20185_());
        assertEquals(90.0F, egg.m_146908_(), "the egg faces along the mother's body");

        List<Entity> laid = mate(level, RaltavexMod.ALASKACEPHALE.get());
        assertEquals(1, laid.size());
        assertTrue(laid.get(0) instanceof AlaskacephaleEgg);
        assertEquals(90.0F, laid.get(0).m_146908_());

        List<Entity> item = mate(level, RaltavexMod.SACABAMBASPIS.get());
        assertEquals(1, item.size());
        // Sacabambaspis produces its egg item as a dropped ItemEntity rather than an egg entity.
        assertSame(RaltavexMod.SACABAMBASPIS_EGG.get(), ((ItemEntity) item.get(0)).m_32055_().m_41720_());
        assertEquals(2.5D, item.get(0).m_20185_());

        List<Entity> born = mate(level, RaltavexMod.ANDREWSARCHUS.get());
        assertEquals(1, born.size());
        Andrewsarchus baby = (Andrewsarchus) born.get(0);
        // A live birth gives a baby aged zero days at the mother's position.
        assertEquals(0, baby.getAgeInDays());
        assertEquals(2.5D, baby.m_20185_());
    }

    @Test
    void nothingIsBornOnTheClientOrFromTwoMales() {
        Level client = new Level(true, 1L);
        Prehistoric mother = adult(client, RaltavexMod.SACABAMBASPIS.get(), Gender.FEMALE, 0.5D);
        Prehistoric father = adult(client, RaltavexMod.SACABAMBASPIS.get(), Gender.MALE, 2.5D);
        mother.m_6710_(father);
        // Here procreate is called directly by the mother on the first level, which is built with
        // true.
        mother.procreate(father);
        assertNull(mother.m_5448_());
        // Only the two parents remain, yet the mother's target is still cleared.
        assertEquals(2, client.entityList().size());

        ServerLevel level = Worlds.level();
        Prehistoric one = adult(level, RaltavexMod.ACROCANTHOSAURUS.get(), Gender.MALE, 0.5D);
        Prehistoric two = adult(level, RaltavexMod.ACROCANTHOSAURUS.get(), Gender.MALE, 2.5D);
        one.procreate(two);
        // Two males also add nothing; the level holds just the pair.
        assertEquals(2, level.entityList().size());
    }

    @Test
    void breedOffspringIsABabyOfTheSameType() {
        ServerLevel level = Worlds.level();
        for (EntityType<? extends Prehistoric> type : List.<EntityType<? extends Prehistoric>>of(RaltavexMod.ACROCANTHOSAURUS.get(),
                RaltavexMod.SACABAMBASPIS.get(), RaltavexMod.PASSENGER_PIGEON.get())) {
            Prehistoric mother = adult(level, type, Gender.FEMALE, 0.5D);
            // A male partner is made and spawned inline, so each species adds two adults to the
            // shared level per round.
            AgeableMob baby = mother.m_142606_(level, adult(level, type, Gender.MALE, 2.5D));
            // The baby has the mother's exact entity type and starts at age zero.
            assertSame(type, baby.m_6095_());
            assertEquals(0, ((Prehistoric) baby).getAgeInDays());
            assertNull(mother.m_142606_(level, null), "no partner, no baby");
        }
    }
}
