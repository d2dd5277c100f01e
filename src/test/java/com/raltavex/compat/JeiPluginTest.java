/*
 * Checks the mod's JEI integration through the JEI runtime started at boot. The first test reads
 * that runtime: the hybridizer category's title and background size, its two recipes, its
 * catalysts, the screen click area, and one recipe's slot layout. The second test resolves the
 * raltavex:hybrids_disabled recipe condition, turns hybrids off, and restarts JEI with only
 * RaltavexJEIPlugin. A finally block restores the config and restarts JEI with its startup
 * plugins.
 */
package com.raltavex.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.google.gson.JsonObject;
import com.raltavex.RaltavexMod;
import com.raltavex.client.screen.DnaHybridizerScreen;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.standin.JeiRuntime;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** The hybridizer's JEI category, recipes, catalysts and click area; with hybrids off, JEI's list and the recipe condition. */
class JeiPluginTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @Test
    void startShowsTheHybridizerInJei() {
        JeiRuntime jei = JeiRuntime.current();
        // JeiRuntime.current() is expected to hold the runtime started during boot; null means JEI
        // never ran.
        assertNotNull(jei, "JEI did not run at start");
        IRecipeCategory<HybridizerRecipeJei> category = jei.category(DnaHybridizerCategory.TYPE);
        // The failure message includes JEI's recorded errors, which helps when a plugin failed to
        // register the category.
        assertNotNull(category, "no hybridizer category; errors: " + jei.errors());
        assertEquals("block.raltavex.dna_hybridizer", category.getTitle().getString());
        assertEquals(List.of(144, 72), List.of(category.getBackground().getWidth(), category.getBackground().getHeight()));

        List<HybridizerRecipeJei> recipes = jei.recipes(DnaHybridizerCategory.TYPE);
        // The two recipes must appear in this order: troodon first, then Indominus rex.
        assertEquals(List.of("troodon_dna", "indominus_rex_dna"),
                recipes.stream().map(r -> path(r.output().m_41720_())).toList());
        assertEquals(List.of(RaltavexMod.DNA_HYBRIDIZER_ITEM.get(), RaltavexMod.BOTTLE_OF_HYBRIDIZATION.get()),
                jei.catalysts(DnaHybridizerCategory.TYPE).stream().map(ItemStack::m_41720_).toList());

        // Only the first registered click area is checked.
        JeiRuntime.ClickArea area = jei.clickAreas().get(0);
        assertEquals(DnaHybridizerScreen.class, area.screenClass());
        // The click area is checked as x, y, width and height on DnaHybridizerScreen.
        assertEquals(List.of(98, 31, 21, 9), List.of(area.x(), area.y(), area.width(), area.height()));
        assertEquals(List.of(DnaHybridizerCategory.TYPE), area.recipeTypes());

        List<JeiRuntime.Slot> slots = jei.layout(DnaHybridizerCategory.TYPE, recipes.get(0));
        // The layout has four inputs, three in a column at x 10 and one at 52,31, followed by the
        // output at 117,30.
        assertEquals(List.of("INPUT 10,9", "INPUT 10,31", "INPUT 10,53", "INPUT 52,31", "OUTPUT 117,30"),
                slots.stream().map(s -> s.role() + " " + s.x() + "," + s.y()).toList());
        // Each slot's first stack gives the first recipe: three DNA items and a bottle of
        // hybridization make troodon DNA.
        assertEquals(List.of("velociraptor_dna", "meganeura_dna", "compsognathus_dna", "bottle_of_hybridization", "troodon_dna"),
                slots.stream().map(s -> path(s.stacks().get(0).m_41720_())).toList());
        assertEquals(RecipeIngredientRole.OUTPUT, slots.get(4).role());
    }

    @Test
    void hybridsOffListsNoRecipesAndPassesTheDisabledCondition() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "raltavex:hybrids_disabled");
        // The condition is looked up by its type id through CraftingHelper, the same way a recipe
        // JSON would resolve it.
        ICondition condition = CraftingHelper.getCondition(json);
        // With the default config the condition fails, so recipes guarded by it stay out.
        assertTrue(!condition.test(ICondition.IContext.EMPTY), "hybrids are on by default");
        // The startup plugins are saved so the finally block can restart JEI the way the other
        // tests expect it.
        JeiRuntime atStart = JeiRuntime.current();
        AddonFossilConfig.HYBRIDS.set(false);
        try {
            assertTrue(condition.test(ICondition.IContext.EMPTY));
            // JEI is restarted here so that it reads the config while hybrids are off.
            JeiRuntime jei = JeiRuntime.start(List.of(new RaltavexJEIPlugin()));
            assertNotNull(jei.category(DnaHybridizerCategory.TYPE));
            // The category stays registered but lists no recipes, and no errors are recorded.
            assertEquals(0, jei.recipes(DnaHybridizerCategory.TYPE).size());
            assertEquals(List.of(), jei.errors());
        } finally {
            AddonFossilConfig.HYBRIDS.set(true);
            // Restarting with the saved plugins restores a runtime like the one built at boot for
            // later tests.
            JeiRuntime.start(atStart.plugins());
        }
    }

    private static String path(Item item) {
        // Returns the id path without the namespace, such as troodon_dna, so the tests compare
        // plain strings.
        return net.minecraft.core.registries.BuiltInRegistries.f_257033_.m_7981_(item).m_135815_();
    }
}
