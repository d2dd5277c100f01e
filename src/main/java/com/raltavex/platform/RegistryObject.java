package com.raltavex.platform;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/**
 * A lazy reference to a registered Minecraft registry entry, shaped like
 * Forge's {@code RegistryObject}.
 *
 * <p>The value is set when {@link DeferredRegister#registerAll()} runs;
 * {@link #get()} throws if it is called before that.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;
    /**
     * A separate flag lets a null value still count as resolved.
     */
    private boolean resolved;

    /**
     * Package-private, so only DeferredRegister can create and resolve these references.
     */
    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    void setValue(T value) {
        this.value = value;
        this.resolved = true;
    }

    public ResourceLocation getId() {
        return id;
    }

    public boolean isPresent() {
        return resolved;
    }

    @Override
    public T get() {
        if (!resolved) {
            throw new IllegalStateException(
                    "Registry object " + id + " accessed before registration");
        }
        return value;
    }

    @Override
    public String toString() {
        // Does not call get(), so it is safe to print before registration.
        return "RegistryObject[" + id + (resolved ? "=" + value : "") + "]";
    }
}
