// Stand-in for Minecraft 1.20.1's Items (SRG field names): the vanilla items the mod names, registered under minecraft:.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;

public final class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    public static final Item f_42412_ = register("arrow", new Item(new Item.Properties()));
    public static final Item f_42500_ = register("bone", new Item(new Item.Properties()));
    public static final Item f_42405_ = register("wheat", new Item(new Item.Properties()));
    public static final Item f_42574_ = register("shears", new Item(new Item.Properties().m_41503_(238)));
    public static final Item f_42579_ = register("beef", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38767_())));

    private Items() {
    }

    private static Item register(String name, Item item) {
        return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation(name), item);
    }
}
