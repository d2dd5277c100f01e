package com.raltavex.platform;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.flag.FeatureFlagSet;

import org.jetbrains.annotations.Nullable;

/**
 * Spawn egg whose entity type comes from a supplier. The parent is constructed
 * with {@code null} as its type, and {@link #m_43228_} and
 * {@link #m_245183_} resolve the type through the supplier instead.
 */
public class SpawnEggItemBase extends SpawnEggItem {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    public SpawnEggItemBase(
            Supplier<? extends EntityType<? extends Mob>> type,
            int backgroundColor, int highlightColor, Item.Properties properties) {
        // Passing null keeps the supplier from being called during construction, when its type may
        // not be registered yet.
        super(null, backgroundColor, highlightColor, properties);
        this.typeSupplier = type;
    }

    @Override
    public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
        // 10 and 8 are the NBT tag ids for compound and string, so only a compound EntityTag
        // holding a string id is read.
        if (tag != null && tag.m_128425_("EntityTag", 10)) {
            CompoundTag entityTag = tag.m_128469_("EntityTag");
            if (entityTag.m_128425_("id", 8)) {
                // An id that names no known type falls back to the supplied type.
                return EntityType.m_20632_(entityTag.m_128461_("id"))
                        .orElseGet(typeSupplier::get);
            }
        }
        return typeSupplier.get();
    }

    @Override
    public FeatureFlagSet m_245183_() {
        // Reads the feature set from the supplied type, because the parent's type field is null.
        return typeSupplier.get().m_245183_();
    }
}
