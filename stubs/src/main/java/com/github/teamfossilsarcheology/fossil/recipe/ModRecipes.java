// Stand-in for Fossils and Archeology Revival's ModRecipes: its recipe types and serializers, and the analyzer's recipe lookup.
package com.github.teamfossilsarcheology.fossil.recipe;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.Container;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public final class ModRecipes {
    private static final RecipeType<AnalyzerRecipe> ANALYZER = RecipeType.simple(FossilMod.location("analyzer"));
    public static final Supplier<RecipeType<AnalyzerRecipe>> ANALYZER_TYPE = () -> ANALYZER;
    /** Registered under fossil:analyzer, the "type" of Fossils' analyzer recipe files. */
    private static final RecipeSerializer<AnalyzerRecipe> ANALYZER_SERIALIZER = Registry.m_122965_(
            BuiltInRegistries.f_256769_, FossilMod.location("analyzer"), new AnalyzerRecipe.Serializer());

    private ModRecipes() {
    }

    /** The analyzer recipe for what lies in the container's first slot, or null when there is none. */
    public static AnalyzerRecipe getAnalyzerRecipeForItem(Container container, Level level) {
        return level.m_7465_().m_44015_(ANALYZER_TYPE.get(), container, level).orElse(null);
    }
}
