// Stand-in for Minecraft 1.20.1's Ingredient (Mojang name, SRG members): the item stacks a recipe slot accepts.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) {
        this.items = items;
    }

    public ItemStack[] m_43908_() {
        return items;
    }

    /** An empty ingredient takes only the empty stack; otherwise a stack of one of its items. */
    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (items.length == 0) return stack.m_41619_();
        for (ItemStack item : items) {
            if (stack.m_150930_(item.m_41720_())) return true;
        }
        return false;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return m_43927_(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        return new Ingredient(Arrays.stream(stacks).filter(stack -> !stack.m_41619_()).toArray(ItemStack[]::new));
    }

    /** {"item": "ns:id"} or an array of those. Item tags are not held here, so {"tag": ...} is refused. */
    public static Ingredient m_43917_(JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        List<ItemStack> stacks = new ArrayList<>();
        if (json.isJsonArray()) {
            if (json.getAsJsonArray().isEmpty()) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            json.getAsJsonArray().forEach(element -> stacks.add(itemStack(element.getAsJsonObject())));
        } else {
            stacks.add(itemStack(json.getAsJsonObject()));
        }
        return new Ingredient(stacks.toArray(ItemStack[]::new));
    }

    private static ItemStack itemStack(JsonObject json) {
        if (!json.has("item")) throw new JsonSyntaxException("Expected item, item tags are not supported here: " + json);
        ResourceLocation id = new ResourceLocation(json.get("item").getAsString());
        if (!BuiltInRegistries.f_257033_.m_7804_(id)) throw new JsonSyntaxException("Unknown item '" + id + "'");
        Item item = BuiltInRegistries.f_257033_.m_7745_(id);
        // Unlike vanilla, which refuses air in an ingredient, this stub accepts an id of
        // minecraft:air and keeps it as an empty stack, so test then passes for empty stacks.
        return new ItemStack(item);
    }
}
