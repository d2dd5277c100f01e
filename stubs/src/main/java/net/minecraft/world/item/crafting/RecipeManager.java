// Stand-in for Minecraft 1.20.1's RecipeManager (Mojang name, SRG members): the loaded recipes by type and id. A
// level's manager loads data/<namespace>/recipes/**.json from the class path, each read by the serializer its
// "type" names in BuiltInRegistries' recipe serializers.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

import org.slf4j.Logger;

public class RecipeManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    private Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes = Map.of();

    /** The first recipe of the type that matches the container. */
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return this.<C, T>byType(type).values().stream().filter(recipe -> recipe.m_5818_(container, level)).findFirst();
    }

    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return new ArrayList<>(this.<C, T>byType(type).values());
    }

    @SuppressWarnings("unchecked")
    private <C extends Container, T extends Recipe<C>> Map<ResourceLocation, T> byType(RecipeType<T> type) {
        return (Map<ResourceLocation, T>) (Map<ResourceLocation, ?>) recipes.getOrDefault(type, Map.of());
    }

    /** Replaces every recipe with these, kept by type in the order given. */
    public void m_44024_(Iterable<Recipe<?>> newRecipes) {
        Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> byType = new LinkedHashMap<>();
        for (Recipe<?> recipe : newRecipes) {
            Map<ResourceLocation, Recipe<?>> ofType = byType.computeIfAbsent(recipe.m_6671_(), t -> new LinkedHashMap<>());
            if (ofType.putIfAbsent(recipe.m_6423_(), recipe) != null) {
                throw new IllegalStateException("Duplicate recipe ignored with ID " + recipe.m_6423_());
            }
        }
        this.recipes = byType;
    }

    /** Reads one recipe with the serializer its "type" names. */
    public static Recipe<?> m_44045_(ResourceLocation id, JsonObject json) {
        if (!json.has("type")) throw new JsonSyntaxException("Missing type, expected to find a string");
        ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
        if (!BuiltInRegistries.f_256769_.m_7804_(type)) {
            throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        }
        return BuiltInRegistries.f_256769_.m_7745_(type).m_6729_(id, json);
    }

    /**
     * Loads every recipes/**.json of the resources, as a data reload does: a file that cannot be read is logged and
     * left out. Stand-in helper (Minecraft reaches this through its reload listener).
     */
    public void loadFrom(ResourceManager resources) {
        List<Recipe<?>> loaded = new ArrayList<>();
        for (Map.Entry<ResourceLocation, Resource> file : resources.m_214159_("recipes", id -> id.m_135815_().endsWith(".json")).entrySet()) {
            String path = file.getKey().m_135815_();
            ResourceLocation id = new ResourceLocation(file.getKey().m_135827_(),
                    path.substring("recipes/".length(), path.length() - ".json".length()));
            try (Reader reader = file.getValue().m_215508_()) {
                loaded.add(m_44045_(id, JsonParser.parseReader(reader).getAsJsonObject()));
            } catch (IOException | RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}", id, e);
            }
        }
        m_44024_(loaded);
        LOGGER.info("Loaded {} recipes", loaded.size());
    }
}
