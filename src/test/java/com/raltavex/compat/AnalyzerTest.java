/*
 * Checks Fossils' analyzer recipes as the mod changes them. A recipe is looked up by putting a
 * single item in a one-slot container, and its weighted outputs are read as cumulative keys in the
 * map's order; the step between two keys is one output's chance. A second path starts a JEI
 * runtime with the Fossils plugin, lists the analyzer recipes it shows, and restores the previous
 * runtime afterwards.
 */
package com.raltavex.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.github.teamfossilsarcheology.fossil.compat.jei.FossilJEIPlugin;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.github.teamfossilsarcheology.fossil.recipe.AnalyzerRecipe;
import com.github.teamfossilsarcheology.fossil.recipe.ModRecipes;
import com.raltavex.RaltavexMod;

import mezz.jei.standin.JeiRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Fossils' analyzer recipes gain the mod's DNA, the amber mosquito gives every DNA, and JEI shows the merged recipes. */
class AnalyzerTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @Test
    void fossilRecipesGainTheModsDnaAfterFossilsOwnOutputs() {
        ServerLevel level = new ServerLevel(1L);
        // For fossil_bio there are 13 own outputs ending at key 13, then 32 added at steps of
        // 10/26, so the last key is 13 + 32 × 10/26 ≈ 25.31.
        assertMerged(level, "fossil_bio", 13, 32, 10.0 / 26, RaltavexMod.RALTAVEX_DNA.get(), RaltavexMod.ALASKACEPHALE_DNA.get());
        assertMerged(level, "fossil_shale", 2, 11, 1.25, RaltavexMod.SACABAMBASPIS_DNA.get(), RaltavexMod.ERYOPS_DNA.get());
        assertMerged(level, "fossil_tar", 3, 11, 25.0 / 23, RaltavexMod.THYLACINE_DNA.get(), RaltavexMod.MIRACINONYX_DNA.get());
        // An item with no analyzer recipe, the Dinopedia, gives null.
        assertNull(ModRecipes.getAnalyzerRecipeForItem(container(ModItems.DINOPEDIA.get()), level));
    }

    @Test
    void amberMosquitoGivesEveryDnaAtTheSameChance() {
        AnalyzerRecipe recipe = ModRecipes.getAnalyzerRecipeForItem(container(ModItems.AMBER_CHUNK_MOSQUITO.get()),
                new ServerLevel(1L));
        Set<Item> allDna = BuiltInRegistries.f_257033_.m_6566_().stream()
                .filter(id -> id.m_135815_().endsWith("_dna") && Set.of("fossil", "raltavex").contains(id.m_135827_()))
                .map(BuiltInRegistries.f_257033_::m_7745_).collect(Collectors.toSet());
        List<Double> keys = new ArrayList<>(recipe.getWeightedOutputs().keySet());
        for (int i = 0; i < keys.size(); i++) {
            // Keys 1, 2, 3 and onward mean every output has the same step of 1, hence the same
            // chance.
            assertEquals(i + 1.0, keys.get(i), 1e-9);
        }
        assertEquals(allDna, recipe.getWeightedOutputs().values().stream().map(ItemStack::m_41720_).collect(Collectors.toSet()));
        // Together with the set check above, equal counts mean no DNA item appears twice among the
        // outputs.
        assertEquals(allDna.size(), keys.size());
    }

    @Test
    void jeiShowsTheMergedAnalyzerRecipes() {
        Minecraft minecraft = new Minecraft();
        minecraft.f_91073_ = new ClientLevel(1L);
        // Saved so the finally block can restart JEI with its plugins, leaving later tests with
        // the same runtime.
        JeiRuntime atStart = JeiRuntime.current();
        List<String> shown;
        try {
            JeiRuntime jei = JeiRuntime.start(List.of(new FossilJEIPlugin()));
            assertEquals(List.of(), jei.errors());
            shown = jei.recipes(FossilJEIPlugin.ANALYZER).stream()
                    .map(r -> r.m_6423_().m_135815_() + " " + r.getWeightedOutputs().size()).sorted().toList();
        } finally {
            JeiRuntime.start(atStart.plugins());
        }
        // The mosquito's own Fossils recipe gets no additions in JEI.
        assertEquals(List.of("analyzer/amber_chunk_mosquito 4", "analyzer/fossil_bio 45", "analyzer/fossil_shale 13",
                "analyzer/fossil_tar 14"), shown);
    }

    private static void assertMerged(Level level, String fossil, int own, int added, double weight, Item... someAdded) {
        AnalyzerRecipe recipe = ModRecipes.getAnalyzerRecipeForItem(
                container(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("fossil", fossil))), level);
        List<Double> keys = new ArrayList<>(recipe.getWeightedOutputs().keySet());
        assertEquals(own + added, keys.size(), fossil);
        // The key at the last own output must be exactly own, for example 13 for fossil_bio.
        assertEquals(own, keys.get(own - 1), 1e-9, fossil + ": Fossils' own outputs keep their chances");
        for (int i = own; i < keys.size(); i++) {
            // Every added output's step equals weight; for fossil_shale that is 1.25 across 11
            // outputs, running from 2 to 15.75.
            assertEquals(weight, keys.get(i) - keys.get(i - 1), 1e-9, fossil);
        }
        List<Item> outputs = recipe.getWeightedOutputs().values().stream().map(ItemStack::m_41720_).toList();
        for (Item item : someAdded) {
            // Only outputs after index own are searched, so an added DNA found among Fossils' own
            // outputs fails the check.
            assertTrue(outputs.subList(own, outputs.size()).contains(item), fossil + " lacks " + item);
        }
        // The merged recipe keeps Fossils' id, fossil:analyzer/<fossil>.
        assertEquals(new ResourceLocation("fossil", "analyzer/" + fossil), recipe.m_6423_());
    }

    private static SimpleContainer container(Item item) {
        SimpleContainer container = new SimpleContainer(1);
        container.m_6836_(0, new ItemStack(item));
        return container;
    }
}
