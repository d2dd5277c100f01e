package com.raltavex.platform;

import java.util.function.Supplier;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2487;
import net.minecraft.class_7699;

import org.jetbrains.annotations.Nullable;

/**
 * Spawn egg whose entity type comes from a supplier. The parent is constructed
 * with {@code null} as its type, and {@link #method_8015} and
 * {@link #method_45322} resolve the type through the supplier instead.
 */
public class SpawnEggItemBase extends class_1826 {
    private final Supplier<? extends class_1299<? extends class_1308>> typeSupplier;

    public SpawnEggItemBase(
            Supplier<? extends class_1299<? extends class_1308>> type,
            int backgroundColor, int highlightColor, class_1792.class_1793 properties) {
        // Passing null keeps the supplier from being called during construction, when its type may
        // not be registered yet.
        super(null, backgroundColor, highlightColor, properties);
        this.typeSupplier = type;
    }

    @Override
    public class_1299<?> method_8015(@Nullable class_2487 tag) {
        // 10 and 8 are the NBT tag ids for compound and string, so only a compound EntityTag
        // holding a string id is read.
        if (tag != null && tag.method_10573("EntityTag", 10)) {
            class_2487 entityTag = tag.method_10562("EntityTag");
            if (entityTag.method_10573("id", 8)) {
                // An id that names no known type falls back to the supplied type.
                return class_1299.method_5898(entityTag.method_10558("id"))
                        .orElseGet(typeSupplier::get);
            }
        }
        return typeSupplier.get();
    }

    @Override
    public class_7699 method_45322() {
        // Reads the feature set from the supplied type, because the parent's type field is null.
        return typeSupplier.get().method_45322();
    }
}
