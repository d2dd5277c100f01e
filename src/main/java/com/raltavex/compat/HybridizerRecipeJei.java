package com.raltavex.compat;

import com.raltavex.block.DnaHybridizerBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * JEI view of a single {@link DnaHybridizerBlockEntity.HybridRecipe}: one
 * stack per input id, the Bottle of Hybridization as fuel, the output stack
 * and the processing time. Ids missing from the item registry become empty
 * stacks.
 */
public final class HybridizerRecipeJei {
    private final List<ItemStack> inputs;
    private final ItemStack fuel;
    private final ItemStack output;
    private final int ticks;

    public HybridizerRecipeJei(DnaHybridizerBlockEntity.HybridRecipe recipe) {
        // Keeps the order of recipe.inputs(), with one stack per id.
        this.inputs = new ArrayList<>(recipe.inputs().size());
        for (ResourceLocation id : recipe.inputs()) {
            this.inputs.add(stackOf(id));
        }
        // Every recipe shows the same fuel item.
        this.fuel = stackOf(new ResourceLocation("raltavex", "bottle_of_hybridization"));
        this.output = stackOf(recipe.output());
        this.ticks = recipe.ticks();
    }

    public List<ItemStack> inputs() {
        return this.inputs;
    }

    public ItemStack fuel() {
        return this.fuel;
    }

    public ItemStack output() {
        return this.output;
    }

    public int ticks() {
        return this.ticks;
    }

    /**
     * An id missing from the registry gives the empty stack instead of failing, so the recipe
     * still shows with a blank slot.
     */
    private static ItemStack stackOf(ResourceLocation id) {
        Item item = ForgeRegistries.ITEMS.getValue(id);
        return item == null ? ItemStack.f_41583_ : new ItemStack(item);
    }
}
