/*
 * Connects the DNA Hybridizer to JEI, which finds the class through @JeiPlugin and calls its
 * registration hooks. registerCategories builds a DnaHybridizerCategory from JEI's GUI helper.
 * registerRecipes wraps each entry of DnaHybridizerBlockEntity.recipes() in a HybridizerRecipeJei.
 * Recipes, catalysts and the screen click area are all filed under DnaHybridizerCategory.TYPE, so
 * that one type ties every registration to the category.
 */
package com.raltavex.compat;

import com.raltavex.RaltavexMod;
import com.raltavex.block.DnaHybridizerBlockEntity;
import com.raltavex.client.screen.DnaHybridizerScreen;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * JEI integration. Registers the DNA Hybridizer recipe category, its
 * recipes, the machine item and the Bottle of Hybridization as catalysts,
 * and a recipe click area in the Hybridizer screen.
 */
@JeiPlugin
public class RaltavexJEIPlugin implements IModPlugin {
    @Override
    @NotNull
    public ResourceLocation getPluginUid() {
        // JEI identifies this plugin by the id raltavex:jei_plugin.
        return new ResourceLocation("raltavex", "jei_plugin");
    }

    @Override
    public void registerCategories(@NotNull IRecipeCategoryRegistration registration) {
        IGuiHelper gui = registration.getJeiHelpers().getGuiHelper();
        // The category needs JEI's GUI helper, which is only reachable from this registration
        // object.
        registration.addRecipeCategories(new DnaHybridizerCategory(gui));
    }

    @Override
    public void registerRecipes(@NotNull IRecipeRegistration registration) {
        // Recipes are converted only when JEI calls this hook, so the registry lookups inside
        // HybridizerRecipeJei run after items are registered.
        List<HybridizerRecipeJei> recipes = DnaHybridizerBlockEntity.recipes().stream()
                .map(HybridizerRecipeJei::new)
                .toList();
        registration.addRecipes(DnaHybridizerCategory.TYPE, recipes);
    }

    @Override
    public void registerRecipeCatalysts(@NotNull IRecipeCatalystRegistration registration) {
        ItemStack machine = new ItemStack(RaltavexMod.DNA_HYBRIDIZER_ITEM.get());
        // Registering both the machine and the bottle means looking up uses of either item in JEI
        // lists the hybridizer recipes.
        registration.addRecipeCatalyst(machine, DnaHybridizerCategory.TYPE);
        ItemStack bottle = new ItemStack(RaltavexMod.BOTTLE_OF_HYBRIDIZATION.get());
        registration.addRecipeCatalyst(bottle, DnaHybridizerCategory.TYPE);
    }

    /**
     * Clicking this area of the Hybridizer screen opens the recipe category.
     */
    @Override
    public void registerGuiHandlers(@NotNull IGuiHandlerRegistration registration) {
        // The click area sits at x 98, y 31 in the screen's GUI coordinates and is 21 wide by 9
        // tall.
        registration.addRecipeClickArea(
                DnaHybridizerScreen.class,
                98, 31, 21, 9,
                DnaHybridizerCategory.TYPE);
    }

    private static RecipeType<HybridizerRecipeJei> type() {
        return DnaHybridizerCategory.TYPE;
    }
}
