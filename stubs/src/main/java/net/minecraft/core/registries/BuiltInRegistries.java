// Stand-in for Minecraft 1.20.1's BuiltInRegistries (SRG field names): the game's registries, empty at start.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<EntityType<?>> f_256780_ = new MappedRegistry<>("entity_type");
    public static final Registry<Item> f_257033_ = new MappedRegistry<>("item");

    private BuiltInRegistries() {
    }
}
