// Stand-in for Minecraft 1.20.1's Items (SRG field names): the vanilla items the mod names, registered under minecraft:.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.material.Fluids;

public final class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    public static final Item f_42412_ = register("arrow", new Item(new Item.Properties()));
    public static final Item f_42500_ = register("bone", new Item(new Item.Properties()));
    public static final Item f_42405_ = register("wheat", new Item(new Item.Properties()));
    /**
     * The shears, arrow and glass bottle are plain Items in this stub. Vanilla uses ShearsItem,
     * ArrowItem and BottleItem for them, so the behaviour those classes add is missing here.
     */
    public static final Item f_42574_ = register("shears", new Item(new Item.Properties().m_41503_(238)));
    /**
     * Only nutrition and saturation are set on these foods. Vanilla also flags the meats as meat
     * and gives chicken, rotten flesh, spider eye and pufferfish status effects.
     */
    public static final Item f_42579_ = register("beef", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38767_())));
    public static final Item f_42485_ = register("porkchop", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38767_())));
    public static final Item f_42581_ = register("chicken", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38767_())));
    public static final Item f_42658_ = register("mutton", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38767_())));
    public static final Item f_42697_ = register("rabbit", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38767_())));
    public static final Item f_42580_ = register("cooked_beef", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(8).m_38758_(0.8F).m_38767_())));
    public static final Item f_42486_ = register("cooked_porkchop", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(8).m_38758_(0.8F).m_38767_())));
    public static final Item f_42582_ = register("cooked_chicken", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.6F).m_38767_())));
    public static final Item f_42659_ = register("cooked_mutton", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.8F).m_38767_())));
    public static final Item f_42698_ = register("cooked_rabbit", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_())));
    public static final Item f_42583_ = register("rotten_flesh", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.1F).m_38767_())));
    public static final Item f_42591_ = register("spider_eye", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.8F).m_38767_())));
    public static final Item f_42526_ = register("cod", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38767_())));
    public static final Item f_42527_ = register("salmon", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38767_())));
    public static final Item f_42528_ = register("tropical_fish", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.1F).m_38767_())));
    public static final Item f_42529_ = register("pufferfish", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.1F).m_38767_())));
    public static final Item f_42530_ = register("cooked_cod", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_())));
    public static final Item f_42531_ = register("cooked_salmon", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.8F).m_38767_())));

    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));

    public static final Item f_42446_ = register("bucket", new BucketItem(Fluids.f_76191_, new Item.Properties().m_41487_(16)));
    /**
     * Vanilla also gives the water bucket an empty bucket as its crafting remainder; this stub
     * sets none.
     */
    public static final Item f_42447_ = register("water_bucket", new BucketItem(Fluids.f_76193_, new Item.Properties().m_41487_(1)));

    static {
        // Vanilla items the mod names only by id (its diet mappings): registered, without fields.
        for (String name : new String[] { "fermented_spider_eye", "nautilus_shell", "scute", "ink_sac", "glow_ink_sac" }) {
            register(name, new Item(new Item.Properties()));
        }
    }

    private Items() {
    }

    private static Item register(String name, Item item) {
        return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation(name), item);
    }
}
