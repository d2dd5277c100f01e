// Stand-in for Minecraft 1.20.1's Registry (Mojang name, SRG members): ids to values, in registration order.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    /** Registers {@code value} under {@code id}; an id or value registered twice is refused. */
    static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        ((MappedRegistry<V>) registry).register(id, value);
        return value;
    }

    /** The value under the id, or null. */
    T m_7745_(ResourceLocation id);

    /** The id of the value, or null. */
    ResourceLocation m_7981_(T value);

    Set<ResourceLocation> m_6566_();

    boolean m_7804_(ResourceLocation id);

    default Optional<T> m_6612_(ResourceLocation id) {
        return Optional.ofNullable(m_7745_(id));
    }
}
