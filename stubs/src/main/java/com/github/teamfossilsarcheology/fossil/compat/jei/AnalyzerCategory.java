// Stand-in for Fossils and Archeology Revival's JEI analyzer category: the input on the left, every possible output on the right.
package com.github.teamfossilsarcheology.fossil.compat.jei;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.recipe.AnalyzerRecipe;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class AnalyzerCategory implements IRecipeCategory<AnalyzerRecipe> {
    private static final ResourceLocation TEXTURE = FossilMod.location("textures/gui/analyzer.png");
    private static final int OUTPUT_COLUMNS = 3;
    private final IDrawable background;
    private final IDrawable icon;

    public AnalyzerCategory(IGuiHelper guiHelper) {
        this.background = guiHelper.createDrawable(TEXTURE, 20, 15, 140, 56);
        this.icon = guiHelper.createDrawable(TEXTURE, 176, 0, 16, 16);
    }

    @Override
    public RecipeType<AnalyzerRecipe> getRecipeType() {
        return FossilJEIPlugin.ANALYZER;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("fossil.container.analyzer");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, AnalyzerRecipe recipe, IFocusGroup focuses) {
        builder.addSlot(RecipeIngredientRole.INPUT, 1, 20).addIngredients(recipe.getInput());
        int index = 0;
        for (ItemStack output : recipe.getWeightedOutputs().values()) {
            builder.addSlot(RecipeIngredientRole.OUTPUT, 80 + index % OUTPUT_COLUMNS * 18, 1 + index / OUTPUT_COLUMNS * 18)
                    .addIngredients(Ingredient.m_43927_(output));
            index++;
        }
    }
}
