// Stand-in for Minecraft 1.20.1's BuiltInRegistries (SRG field names): the game's registries. Vanilla entries
// (Items, Blocks, SoundEvents) are added when their holder class loads.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    public static final Registry<EntityType<?>> f_256780_ = new MappedRegistry<>("entity_type");
    /**
     * A plain MappedRegistry here, while the game's item registry is a defaulted one that gives
     * air for an unknown id.
     */
    public static final Registry<Item> f_257033_ = new MappedRegistry<>("item");
    public static final Registry<SoundEvent> f_256894_ = new MappedRegistry<>("sound_event");
    public static final Registry<CreativeModeTab> f_279662_ = new MappedRegistry<>("creative_mode_tab");
    public static final Registry<Block> f_256975_ = new MappedRegistry<>("block");
    public static final Registry<BlockEntityType<?>> f_257049_ = new MappedRegistry<>("block_entity_type");
    public static final Registry<MenuType<?>> f_256818_ = new MappedRegistry<>("menu");
    public static final Registry<RecipeSerializer<?>> f_256769_ = new MappedRegistry<>("recipe_serializer");

    private BuiltInRegistries() {
    }
}
