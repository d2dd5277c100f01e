/*
 * Checks that DeferredRegister holds back each supplier until registerAll, runs it once even when
 * registerAll is called twice, and adds the entries to the item registry in declaration order
 * under the namespace passed to create.
 */
package com.raltavex.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import org.junit.jupiter.api.Test;

/** Entries reach the registry in declaration order, once, and are unreadable before. */
class DeferredRegisterTest {
    @Test
    void registersInDeclarationOrderOnce() {
        DeferredRegister<Item> items = DeferredRegister.create(BuiltInRegistries.f_257033_, "j3");
        // Counts only calls of zebra's supplier, so the count shows both the deferral and the
        // single build.
        AtomicInteger built = new AtomicInteger();
        RegistryObject<Item> zebra = items.register("zebra", () -> {
            built.incrementAndGet();
            return new Item(new Item.Properties());
        });
        RegistryObject<Item> apple = items.register("apple", () -> new Item(new Item.Properties()));

        // The id already exists before registration; only the value does not.
        assertEquals(new ResourceLocation("j3", "zebra"), zebra.getId());
        assertFalse(zebra.isPresent());
        assertThrows(IllegalStateException.class, zebra::get);
        assertEquals(0, built.get());

        items.registerAll();
        // The repeated call must not build or register the entries again, which the count of 1
        // below shows.
        items.registerAll();

        assertEquals(1, built.get());
        // The two objects must be identical, not just equal, so get has to hand back the instance
        // the registry holds.
        assertSame(zebra.get(), BuiltInRegistries.f_257033_.m_7745_(zebra.getId()));
        assertSame(apple.get(), BuiltInRegistries.f_257033_.m_7745_(apple.getId()));
        // Zebra is declared before apple but sorts after it, so this list can only match if the
        // registry keeps declaration order.
        List<String> order = BuiltInRegistries.f_257033_.m_6566_().stream()
                .filter(id -> id.m_135827_().equals("j3")).map(ResourceLocation::m_135815_).toList();
        assertEquals(List.of("zebra", "apple"), order);
    }
}
