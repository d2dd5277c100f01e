// Stand-in for Fossils and Archeology Revival's FoodMappingsManager: how much food each item and block is worth, per food type, rebuilt on reload from Fossils' own data, then by its listeners.
package com.github.teamfossilsarcheology.fossil.food;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class FoodMappingsManager {
    public static final FoodMappingsManager INSTANCE = new FoodMappingsManager();

    private final Map<FoodType, Map<Item, Integer>> items = new EnumMap<>(FoodType.class);
    private final Map<FoodType, Map<Block, Integer>> blocks = new EnumMap<>(FoodType.class);
    private static final String OWN_MAPPINGS = "data/fossil/food_mappings.json";

    private final List<Consumer<FoodMappingsManager>> listeners = new ArrayList<>();
    /** Whether the mappings were built since the last listener joined; the first read builds them, as the data load would. */
    private boolean loaded;

    private FoodMappingsManager() {
        for (FoodType type : FoodType.values()) {
            items.put(type, new LinkedHashMap<>());
            blocks.put(type, new LinkedHashMap<>());
        }
    }

    /** Called with the manager on every reload, after its own mappings are in place. */
    public void listen(Consumer<FoodMappingsManager> listener) {
        listeners.add(listener);
        loaded = false;
    }

    /**
     * Drops every mapping, puts Fossils' own back (data/fossil/food_mappings.json: per kind, per food
     * type, id to value; ids not registered are skipped), then lets the listeners add theirs.
     */
    public void reload() {
        loaded = true;
        items.values().forEach(Map::clear);
        blocks.values().forEach(Map::clear);
        JsonObject own = readOwnMappings();
        addOwn(own.getAsJsonObject("items"), BuiltInRegistries.f_257033_, items);
        addOwn(own.getAsJsonObject("blocks"), BuiltInRegistries.f_256975_, blocks);
        for (Consumer<FoodMappingsManager> listener : listeners) {
            listener.accept(this);
        }
    }

    private void ensureLoaded() {
        if (!loaded) {
            reload();
        }
    }

    private static JsonObject readOwnMappings() {
        InputStream in = FoodMappingsManager.class.getClassLoader().getResourceAsStream(OWN_MAPPINGS);
        if (in == null) {
            throw new IllegalStateException("No " + OWN_MAPPINGS + " on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> void addOwn(JsonObject byType, Registry<T> registry, Map<FoodType, Map<T, Integer>> into) {
        if (byType == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> type : byType.entrySet()) {
            Map<T, Integer> values = into.get(FoodType.valueOf(type.getKey().toUpperCase(Locale.ROOT)));
            for (Map.Entry<String, JsonElement> entry : type.getValue().getAsJsonObject().entrySet()) {
                ResourceLocation id = new ResourceLocation(entry.getKey());
                if (registry.m_7804_(id)) {
                    values.put(registry.m_7745_(id), entry.getValue().getAsInt());
                }
            }
        }
    }

    public Map<Item, Integer> getItemValues(FoodType type) {
        ensureLoaded();
        return Collections.unmodifiableMap(items.get(type));
    }

    public Map<Block, Integer> getBlockValues(FoodType type) {
        ensureLoaded();
        return Collections.unmodifiableMap(blocks.get(type));
    }

    public void addItem(FoodType type, Item item, int value) {
        items.get(type).put(item, value);
    }

    public void addBlock(FoodType type, Block block, int value) {
        blocks.get(type).put(block, value);
    }

    /** The item's value in the first food type that has it, or 0. */
    public int getItemValue(Item item) {
        ensureLoaded();
        for (FoodType type : FoodType.values()) {
            Integer value = items.get(type).get(item);
            if (value != null) {
                return value;
            }
        }
        return 0;
    }
}
