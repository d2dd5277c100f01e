package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.recipe.AnalyzerRecipe;
import com.github.teamfossilsarcheology.fossil.recipe.ModRecipes;
import com.mojang.logging.LogUtils;
import com.raltavex.compat.AddonAnalyzerRecipes;

import java.util.List;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Swaps Fossil's analyzer recipe list in JEI for the merged one (stock recipes plus
 * addon DNA) at the point Fossil reads it. Other recipe types pass through
 * unchanged. If merging throws, the stock list is returned and JEI shows Fossil's
 * own recipes.
 */
@Mixin(targets = "com.github.teamfossilsarcheology.fossil.compat.jei.FossilJEIPlugin")
public abstract class FossilJeiPluginMixin {

    /**
     * require = 0: if this call is not found in registerRecipes, the redirect is skipped instead
     * of failing to load.
     */
    @Redirect(method = "registerRecipes",
              at = @At(value = "INVOKE",
                       target = "Lnet/minecraft/world/item/crafting/RecipeManager;"
                               + "m_44013_(Lnet/minecraft/world/item/crafting/RecipeType;)Ljava/util/List;"),
              require = 0)
    @SuppressWarnings({"rawtypes", "unchecked"})
    private List<?> raltavex$showMergedAnalyzerRecipes(RecipeManager recipeManager, RecipeType type) {
        // The original lookup always runs first, so the fallback below is the stock list.
        List<?> recipes = recipeManager.m_44013_(type);
        if (type != ModRecipes.ANALYZER_TYPE.get()) {
            return recipes;
        }
        try {
            // This cast is unchecked. A wrong element type would only show up inside forJei, where
            // the catch below handles it.
            List<AnalyzerRecipe> stock = (List<AnalyzerRecipe>) recipes;
            return AddonAnalyzerRecipes.forJei(stock);
        } catch (Throwable t) {
            LogUtils.getLogger().warn(
                    "Could not merge addon DNA into the JEI analyzer recipes, showing Fossil's own recipes instead", t);
            return recipes;
        }
    }
}
