// Stand-in for Minecraft 1.20.1's SynchedEntityData (Mojang name, SRG members): an entity's synced fields.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    /** Last id given out per class; a subclass continues after its nearest superclass that has ids. */
    private static final Map<Class<? extends Entity>, Integer> ENTITY_ID_POOL = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, DataItem<?>> itemsById = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id;
        if (ENTITY_ID_POOL.containsKey(clazz)) {
            id = ENTITY_ID_POOL.get(clazz) + 1;
        } else {
            id = 0;
            Class<?> c = clazz;
            while (c != Entity.class && c != null) {
                c = c.getSuperclass();
                if (ENTITY_ID_POOL.containsKey(c)) {
                    id = ENTITY_ID_POOL.get(c) + 1;
                    break;
                }
            }
        }
        if (id > 254) {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        }
        ENTITY_ID_POOL.put(clazz, id);
        return serializer.m_135021_(id);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        int id = key.m_135015_();
        // No check here that the serializer is registered, which the game makes before storing the
        // item.
        if (itemsById.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        itemsById.put(id, new DataItem<>(value));
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> getItem(EntityDataAccessor<T> key) {
        DataItem<?> item = itemsById.get(key.m_135015_());
        if (item == null) {
            throw new IllegalArgumentException("Unknown data value " + key + " for " + entity.getClass().getSimpleName());
        }
        return (DataItem<T>) item;
    }

    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return getItem(key).value;
    }

    /** Stores the value; a changed value is reported to the entity. */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        DataItem<T> item = getItem(key);
        if (!Objects.equals(value, item.value)) {
            // Only the entity callback runs, while the game also marks the item and the data dirty
            // so the change is sent to clients.
            item.value = value;
            entity.m_7350_(key);
        }
    }

    private static final class DataItem<T> {
        T value;

        DataItem(T value) {
            this.value = value;
        }
    }
}
