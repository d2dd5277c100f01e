/*
 * JUnit tests that boot the game once through Launcher.boot, then check what RaltavexMod
 * registered. The first test walks RaltavexMod's RegistryObject fields by reflection, looks up
 * sample ids in BuiltInRegistries, creates one entity of each mod entity type in a new ServerLevel
 * to check attributes on living ones, and checks a subscriber name. The second builds the mod
 * tab's contents and checks their order and that no item repeats.
 */
package com.raltavex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import com.raltavex.platform.RegistryObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** The start registers the mod's content, attributes and tab. */
class StartTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @Test
    void startRegistersEverythingWithAttributes() throws IllegalAccessException {
        int holders = 0;
        for (Field field : RaltavexMod.class.getFields()) {
            // getFields yields only public fields; non-static ones and any whose declared type is
            // not exactly RegistryObject are skipped.
            if (!Modifier.isStatic(field.getModifiers()) || field.getType() != RegistryObject.class) continue;
            RegistryObject<?> holder = (RegistryObject<?>) field.get(null);
            assertTrue(holder.isPresent(), field.getName());
            // The field name is the failure message, so a failing holder is named in the report.
            assertEquals(RaltavexMod.MODID, holder.getId().m_135827_(), field.getName());
            holders++;
        }
        // A lower bound, not an exact count: 400 holders fail, 401 pass.
        assertTrue(holders > 400, "holders: " + holders);
        for (String id : List.of("dna_hybridizer", "bottle_of_hybridization", "troodon_dna", "indominus_rex_dna",
                "carcharodontosaurus_dna")) {
            assertNotNull(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(RaltavexMod.MODID, id)), id);
        }
        // Identity check: the holder and the f_256975_ lookup must give the very same object.
        assertSame(RaltavexMod.DNA_HYBRIDIZER.get(),
                BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("raltavex:dna_hybridizer")));

        ServerLevel level = new ServerLevel(0L);
        int living = 0;
        // Only ids Launcher.modIds reports for f_256780_ are visited, so non-mod types are not
        // created.
        for (ResourceLocation id : Launcher.modIds(BuiltInRegistries.f_256780_)) {
            EntityType<?> type = BuiltInRegistries.f_256780_.m_7745_(id);
            Entity entity = type.m_20615_(level);
            // Non-living entities, or a null from m_20615_, fail instanceof and are not checked or
            // counted.
            if (entity instanceof LivingEntity) {
                assertTrue(DefaultAttributes.m_22301_(type), "no attributes for " + id);
                living++;
            }
        }
        assertTrue(living > 90, "living types: " + living);
        // The two egg entity types must get the identical object from m_22297_, not merely equal
        // ones.
        assertSame(DefaultAttributes.m_22297_(RaltavexMod.RALTAVEX_EGG_ENTITY.get()),
                DefaultAttributes.m_22297_(RaltavexMod.TROODON_EGG_ENTITY.get()));
        assertTrue(Launcher.subscribers().stream().anyMatch(s -> s.startsWith("MammalSyringeItem")));
    }

    @Test
    void tabListsEachSpeciesTogetherInCodeOrder() {
        CreativeModeTab tab = BuiltInRegistries.f_279662_.m_7745_(new ResourceLocation("raltavex:raltavex_tab"));
        assertSame(RaltavexMod.RALTAVEX_SPAWN_EGG.get(), tab.m_40787_().m_41720_());
        // Called before m_260957_ is read, so the entries checked below come after this call.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(FeatureFlagSet.m_246902_(), false));
        List<Item> entries = tab.m_260957_().stream().map(ItemStack::m_41720_).toList();
        assertEquals(List.of(RaltavexMod.RALTAVEX_SPAWN_EGG.get(), RaltavexMod.RALTAVEX_DNA.get(),
                RaltavexMod.RALTAVEX_EGG.get(), RaltavexMod.RALTAVEX_MEAT.get()), entries.subList(0, 4));
        // If the spawn egg were missing, indexOf gives -1 and subList(0, 2) would be compared
        // instead.
        int egg = entries.indexOf(RaltavexMod.ACROCANTHOSAURUS_SPAWN_EGG.get());
        assertEquals(List.of(RaltavexMod.ACROCANTHOSAURUS_DNA.get(), RaltavexMod.ACROCANTHOSAURUS_EGG.get()),
                entries.subList(egg + 1, egg + 3));
        // Sizes match only when no item appears twice anywhere in the tab.
        assertEquals(entries.size(), entries.stream().distinct().count());
    }
}
