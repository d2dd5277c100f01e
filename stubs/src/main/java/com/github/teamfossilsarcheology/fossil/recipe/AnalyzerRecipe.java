// Stand-in for Fossils and Archeology Revival's AnalyzerRecipe: what the analyzer makes of one input, each output with a chance.
package com.github.teamfossilsarcheology.fossil.recipe;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.Collections;
import java.util.NavigableMap;
import java.util.TreeMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class AnalyzerRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final Ingredient input;
    /**
     * Outputs by running total of their weights: an output comes out when a roll in
     * [0, lastKey) falls below its key and above the one before.
     */
    private final NavigableMap<Double, ItemStack> weightedOutputs;

    public AnalyzerRecipe(ResourceLocation id, Ingredient input, NavigableMap<Double, ItemStack> weightedOutputs) {
        this.id = id;
        this.input = input;
        this.weightedOutputs = weightedOutputs;
    }

    public Ingredient getInput() {
        return input;
    }

    public NavigableMap<Double, ItemStack> getWeightedOutputs() {
        return Collections.unmodifiableNavigableMap(weightedOutputs);
    }

    /** The input goes in the analyzer's first slot. */
    @Override
    public boolean m_5818_(Container container, Level level) {
        return input.test(container.m_8020_(0));
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipes.ANALYZER_TYPE.get();
    }

    @Override
    public String toString() {
        return "AnalyzerRecipe[" + id + "]";
    }

    /**
     * {"type": "fossil:analyzer", "input": {"item": ...}, "outputs": [{"item": ..., "count": n,
     * "weight": w}, ...]}; count defaults to 1.
     */
    public static class Serializer implements RecipeSerializer<AnalyzerRecipe> {
        @Override
        public AnalyzerRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Ingredient input = Ingredient.m_43917_(json.get("input"));
            if (!json.has("outputs") || !json.get("outputs").isJsonArray()) {
                throw new JsonSyntaxException("Missing outputs, expected an array");
            }
            NavigableMap<Double, ItemStack> outputs = new TreeMap<>();
            double total = 0;
            for (JsonElement element : json.getAsJsonArray("outputs")) {
                JsonObject output = element.getAsJsonObject();
                ResourceLocation item = new ResourceLocation(output.get("item").getAsString());
                if (!BuiltInRegistries.f_257033_.m_7804_(item)) {
                    throw new JsonSyntaxException("Unknown item '" + item + "'");
                }
                int count = output.has("count") ? output.get("count").getAsInt() : 1;
                total += output.get("weight").getAsDouble();
                outputs.put(total, new ItemStack(BuiltInRegistries.f_257033_.m_7745_(item), count));
            }
            return new AnalyzerRecipe(id, input, outputs);
        }
    }
}
