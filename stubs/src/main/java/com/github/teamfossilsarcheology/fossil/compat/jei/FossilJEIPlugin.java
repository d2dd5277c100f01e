// Stand-in for Fossils and Archeology Revival's FossilJEIPlugin: shows the analyzer's recipes in JEI.
package com.github.teamfossilsarcheology.fossil.compat.jei;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.recipe.AnalyzerRecipe;
import com.github.teamfossilsarcheology.fossil.recipe.ModRecipes;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class FossilJEIPlugin implements IModPlugin {
    public static final RecipeType<AnalyzerRecipe> ANALYZER = RecipeType.create(FossilMod.MOD_ID, "analyzer", AnalyzerRecipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        return FossilMod.location("jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new AnalyzerCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    /** The client level's analyzer recipes; without a client level there are none to show yet. */
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = minecraft == null ? null : minecraft.f_91073_;
        if (level == null) {
            return;
        }
        RecipeManager recipeManager = level.m_7465_();
        registration.addRecipes(ANALYZER, recipeManager.m_44013_(ModRecipes.ANALYZER_TYPE.get()));
    }
}
