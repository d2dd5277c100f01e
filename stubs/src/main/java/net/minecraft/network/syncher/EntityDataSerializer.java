// Stand-in for Minecraft 1.20.1's EntityDataSerializer (Mojang name, SRG members): the value type of a synced field.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    /** Makes the accessor for a field of this type with the given id. */
    default EntityDataAccessor<T> m_135021_(int id) {
        return new EntityDataAccessor<>(id, this);
    }
}
