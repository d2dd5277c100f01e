// Stand-in for Fossils and Archeology Revival's FoodMappingsManager: how much food each item and block is worth, per food type, rebuilt on reload by its listeners.
package com.github.teamfossilsarcheology.fossil.food;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class FoodMappingsManager {
    public static final FoodMappingsManager INSTANCE = new FoodMappingsManager();

    private final Map<FoodType, Map<Item, Integer>> items = new EnumMap<>(FoodType.class);
    private final Map<FoodType, Map<Block, Integer>> blocks = new EnumMap<>(FoodType.class);
    private final List<Consumer<FoodMappingsManager>> listeners = new ArrayList<>();

    private FoodMappingsManager() {
        for (FoodType type : FoodType.values()) {
            items.put(type, new LinkedHashMap<>());
            blocks.put(type, new LinkedHashMap<>());
        }
    }

    /** Called with the manager on every reload, after its own mappings are in place. */
    public void listen(Consumer<FoodMappingsManager> listener) {
        listeners.add(listener);
    }

    /** Drops every mapping and lets the listeners add theirs again. */
    public void reload() {
        items.values().forEach(Map::clear);
        blocks.values().forEach(Map::clear);
        for (Consumer<FoodMappingsManager> listener : listeners) {
            listener.accept(this);
        }
    }

    public Map<Item, Integer> getItemValues(FoodType type) {
        return Collections.unmodifiableMap(items.get(type));
    }

    public Map<Block, Integer> getBlockValues(FoodType type) {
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
        for (FoodType type : FoodType.values()) {
            Integer value = items.get(type).get(item);
            if (value != null) {
                return value;
            }
        }
        return 0;
    }
}
