/*
 * Lets AddonAnalyzerRecipes answer Fossil's analyzer recipe lookup first, before Fossil's own code
 * runs.
 */
package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.recipe.AnalyzerRecipe;
import com.github.teamfossilsarcheology.fossil.recipe.ModRecipes;
import com.raltavex.compat.AddonAnalyzerRecipes;

import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Routes analyzer recipe lookups through the merged recipe set. When no merged
 * recipe applies, Fossil's own lookup runs unchanged.
 */
@Mixin(ModRecipes.class)
public abstract class ModRecipesMixin {

    /**
     * The handler is static to match the static getAnalyzerRecipeForItem. Setting remap = false
     * keeps that target name exactly as written.
     */
    @Inject(method = "getAnalyzerRecipeForItem", at = @At("HEAD"), cancellable = true, remap = false)
    private static void raltavex$mergeAddonDna(Container container, Level level,
                                                    CallbackInfoReturnable<AnalyzerRecipe> cir) {
        AnalyzerRecipe merged = AddonAnalyzerRecipes.resolveMerged(container, level);
        // A non-null merged recipe becomes the result and skips Fossil's lookup. A null result
        // lets the call run unchanged, so Fossil still handles containers the merge does not
        // cover.
        if (merged != null) {
            cir.setReturnValue(merged);
        }
    }
}
