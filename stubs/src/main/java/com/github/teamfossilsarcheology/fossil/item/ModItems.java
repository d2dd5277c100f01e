// Stand-in for Fossils and Archeology Revival's ModItems: the Fossils items the add-on names, registered under fossil:<name>.
package com.github.teamfossilsarcheology.fossil.item;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

/**
 * Each item is put into the built-in item registry under the fossil namespace as soon as the class
 * initializes, and its supplier returns that same instance; DNA keeps the species in list order.
 */
public final class ModItems {
    public static final Supplier<Item> BIO_FOSSIL = register("fossil_bio", new BioFossilItem(new Item.Properties(), false));
    public static final Supplier<Item> TAR_FOSSIL = register("fossil_tar", new BioFossilItem(new Item.Properties(), true));
    public static final Supplier<Item> SHALE_FOSSIL = register("fossil_shale", 64);
    public static final Supplier<Item> PlANT_FOSSIL = register("fossil_plant", 64);
    public static final Supplier<Item> WHIP = register("whip", 1);
    public static final Supplier<Item> MAGIC_CONCH = register("magic_conch", 1);
    public static final Supplier<Item> SKULL_STICK = register("skull_stick", 1);
    public static final Supplier<Item> DINOPEDIA = register("dinopedia", 1);
    public static final Supplier<Item> AMBER_CHUNK_MOSQUITO = register("amber_chunk_mosquito", 64);
    /** fossil:&lt;species&gt;_dna for the Fossils species the analyzer recipes and the add-on name, by species. */
    public static final Map<String, Supplier<Item>> DNA = new LinkedHashMap<>();

    static {
        for (String species : List.of("compsognathus", "confuciusornis", "deinonychus", "diplodocus", "dryosaurus",
                "elasmotherium", "megalania", "meganeura", "mosasaurus", "pachycephalosaurus", "pteranodon",
                "quetzalcoatlus", "smilodon", "stegosaurus", "tiktaalik", "triceratops", "tyrannosaurus", "velociraptor")) {
            DNA.put(species, register(species + "_dna", 64));
        }
    }

    private ModItems() {
    }

    /** Registers the item when this class loads; the supplier hands out that one item. */
    private static Supplier<Item> register(String name, int stackSize) {
        return register(name, new Item(new Item.Properties().m_41487_(stackSize)));
    }

    private static Supplier<Item> register(String name, Item item) {
        Item registered = Registry.m_122965_(BuiltInRegistries.f_257033_, FossilMod.location(name), item);
        return () -> registered;
    }
}
