// Stand-in for Fossils and Archeology Revival's ModItems: the Fossils items the add-on names, registered under fossil:<name>.
package com.github.teamfossilsarcheology.fossil.item;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public final class ModItems {
    public static final Supplier<Item> BIO_FOSSIL = register("fossil_bio", 64);
    public static final Supplier<Item> TAR_FOSSIL = register("fossil_tar", 64);
    public static final Supplier<Item> SHALE_FOSSIL = register("fossil_shale", 64);
    public static final Supplier<Item> PlANT_FOSSIL = register("fossil_plant", 64);
    public static final Supplier<Item> WHIP = register("whip", 1);
    public static final Supplier<Item> MAGIC_CONCH = register("magic_conch", 1);
    public static final Supplier<Item> SKULL_STICK = register("skull_stick", 1);
    public static final Supplier<Item> DINOPEDIA = register("dinopedia", 1);

    private ModItems() {
    }

    /** Registers the item when this class loads; the supplier hands out that one item. */
    private static Supplier<Item> register(String name, int stackSize) {
        Item item = Registry.m_122965_(BuiltInRegistries.f_257033_, FossilMod.location(name),
                new Item(new Item.Properties().m_41487_(stackSize)));
        return () -> item;
    }
}
