// Stand-in for Forge's ForgeRegistries: Forge views over the game's built-in registries (the same maps).
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    /** As in Forge, an unknown item id gives the registry's default, air. */
    public static final IForgeRegistry<Item> ITEMS = new View<>(BuiltInRegistries.f_257033_, new ResourceLocation("air"));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new View<>(BuiltInRegistries.f_256780_, null);

    private ForgeRegistries() {
    }

    private record View<V>(Registry<V> registry, ResourceLocation defaultKey) implements IForgeRegistry<V> {
        @Override
        public boolean containsKey(ResourceLocation key) {
            return registry.m_7804_(key);
        }

        @Override
        public V getValue(ResourceLocation key) {
            return containsKey(key) || defaultKey == null ? registry.m_7745_(key) : registry.m_7745_(defaultKey);
        }

        @Override
        public ResourceLocation getKey(V value) {
            return registry.m_7981_(value);
        }

        @Override
        public Set<ResourceLocation> getKeys() {
            return registry.m_6566_();
        }
    }
}
