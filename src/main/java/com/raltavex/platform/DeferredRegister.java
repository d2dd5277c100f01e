package com.raltavex.platform;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/**
 * Minimal Forge-like deferred registry. Entries are queued until
 * {@link #registerAll()} is called, then registered into the vanilla registry
 * in declaration order and resolved on their {@link RegistryObject}s.
 * Further calls to {@link #registerAll()} do nothing.
 */
public final class DeferredRegister<T> {
    public static <T> DeferredRegister<T> create(Registry<T> registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    private final Registry<T> registry;
    private final String modId;
    /**
     * Kept in insertion order, which is the order entries reach the registry.
     */
    private final List<Pending<?>> pending = new ArrayList<>();
    private boolean registered;

    private DeferredRegister(Registry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    /**
     * The supplier is not called here, only during registerAll(). Entries added after
     * registerAll() are never registered.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<I> supplier) {
        // The id is built now, so getId() works before registration; get() does not.
        RegistryObject<I> ref = new RegistryObject<>(new ResourceLocation(modId, name));
        pending.add(new Pending<>(ref, supplier));
        return ref;
    }

    /**
     * The references handed out by register(), in declaration order.
     */
    @SuppressWarnings("unchecked")
    public List<RegistryObject<T>> getEntries() {
        List<RegistryObject<T>> entries = new ArrayList<>();
        for (Pending<?> entry : pending) {
            entries.add((RegistryObject<T>) entry.ref());
        }
        return entries;
    }

    /**
     * The flag is set before the loop, so if an entry throws, a later call does not retry the
     * remaining entries.
     */
    public void registerAll() {
        if (registered) return;
        registered = true;
        for (Pending<?> entry : pending) {
            entry.accept(registry);
        }
    }

    private record Pending<I>(RegistryObject<I> ref, Supplier<I> supplier) {
        @SuppressWarnings("unchecked")
        void accept(Registry<?> registry) {
            I value = supplier.get();
            Registry.m_122965_((Registry<Object>) registry, ref.getId(), value);
            // The value is set only after the registry call returns, so a failed registration
            // leaves the reference unresolved.
            ref.setValue(value);
        }
    }
}
