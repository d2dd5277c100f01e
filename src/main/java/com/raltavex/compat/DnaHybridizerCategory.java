package com.raltavex.compat;

import com.raltavex.RaltavexMod;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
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

import org.jetbrains.annotations.NotNull;

/**
 * JEI recipe category for the DNA Hybridizer: up to three inputs and a fuel in,
 * one output out.
 */
public class DnaHybridizerCategory implements IRecipeCategory<HybridizerRecipeJei> {

	/**
	 * Recipes must be registered under this same TYPE (raltavex:dna_hybridizer) to show in
	 * this category.
	 */
	public static final RecipeType<HybridizerRecipeJei> TYPE = RecipeType.create(
			"raltavex", "dna_hybridizer", HybridizerRecipeJei.class);

	private static final ResourceLocation TEXTURE =
			new ResourceLocation("raltavex", "textures/gui/dna_hybridizer.png");

	private final IDrawable background;
	private final IDrawable icon;

	public DnaHybridizerCategory(IGuiHelper guiHelper) {
		// 144×72 crop of the GUI texture starting at u=16.
		this.background = guiHelper.createDrawable(TEXTURE, 16, 0, 144, 72);
		this.icon = guiHelper.createDrawableItemStack(
				new ItemStack(RaltavexMod.DNA_HYBRIDIZER_ITEM.get()));
	}

	@NotNull
	@Override
	public RecipeType<HybridizerRecipeJei> getRecipeType() {
		return TYPE;
	}

	@NotNull
	@Override
	public Component getTitle() {
		return Component.m_237115_("block.raltavex.dna_hybridizer");
	}

	@NotNull
	@Override
	public IDrawable getBackground() {
		return background;
	}

	@NotNull
	@Override
	public IDrawable getIcon() {
		return icon;
	}

	@Override
	public void setRecipe(@NotNull IRecipeLayoutBuilder builder,
						  HybridizerRecipeJei recipe,
						  @NotNull IFocusGroup focuses) {
		// Inputs stack vertically in one slot column on the left.
		List<ItemStack> inputs = recipe.inputs();
		// There are always three input rows, at y = 9, 31 and 53. With fewer inputs the remaining
		// slots stay empty, and inputs past the third are not shown.
		for (int i = 0; i < 3; i++) {
			IRecipeSlotBuilder slot = builder.addSlot(RecipeIngredientRole.INPUT, 10, 9 + i * 22);
			if (i < inputs.size()) {
				slot.addIngredients(Ingredient.m_43927_(inputs.get(i)));
			}
		}
		// Fuel sits at (52,31) and the output at (117,30), in the crop's coordinates.
		builder.addSlot(RecipeIngredientRole.INPUT, 52, 31).addIngredients(Ingredient.m_43927_(recipe.fuel()));
		builder.addSlot(RecipeIngredientRole.OUTPUT, 117, 30).addIngredients(Ingredient.m_43927_(recipe.output()));
	}

}
