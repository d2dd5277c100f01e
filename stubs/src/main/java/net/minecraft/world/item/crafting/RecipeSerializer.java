// Stand-in for Minecraft 1.20.1's RecipeSerializer (Mojang name, SRG members): reads a recipe of one kind from its
// JSON; registered in BuiltInRegistries under the name a recipe file gives as its "type".
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    T m_6729_(ResourceLocation id, JsonObject json);
}
