package com.raltavex.block;

import com.raltavex.RaltavexMod;
import com.raltavex.compat.AddonFossilConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The Dna Hybridizer's inventory. Slots 0-2 hold up to three DNA inputs; slot 3 holds the fuel
 * (bottles of hybridization, each good for USES_PER_BOTTLE crafts); slot 4 is the output.
 *
 * <p>Hybrid recipes are hardcoded rules whose item ids are referenced by string.
 * {@link #serverTick()} only runs when the hybrids gate is enabled, so otherwise the machine never crafts.
 */
public class DnaHybridizerBlockEntity extends BlockEntity implements Container, ContainerData {
    /**
     * Slot layout: inputs 0 to 2, fuel 3, output 4. FUEL_SLOT equals INPUT_SLOTS, and SLOT_COUNT
     * must stay OUTPUT_SLOT + 1. DnaHybridizerMenu relies on these same indexes.
     */
    public static final int INPUT_SLOTS = 3;
    public static final int FUEL_SLOT = 3;
    public static final int OUTPUT_SLOT = 4;
    public static final int SLOT_COUNT = 5;

    /** ContainerData indexes: progress (ticks in), recipe stage, total ticks, and fuel uses left. */
    public static final int DATA_PROGRESS = 0;
    /**
     * These indexes must match the branches in the two ContainerData methods and the count of 4.
     */
    public static final int DATA_STAGE = 1;
    public static final int DATA_TICKS = 2;
    public static final int DATA_FUEL_USES = 3;
    /** Each bottle of hybridization covers this many crafts. */
    public static final int USES_PER_BOTTLE = 3;

    /**
     * A crafting rule: an unordered set of input item ids, an output item id, and the duration in
     * ticks. Inputs are consumed one each when the craft completes.
     */
    public record HybridRecipe(List<ResourceLocation> inputs, ResourceLocation output, int ticks) {
    }

    /**
     * Inputs are an unordered multiset. The first recipe's ticks also serve as the default total
     * before any craft. isDnaInput reads this list directly, so it ignores the hybrids gate.
     */
    private static final List<HybridRecipe> RECIPES = List.of(
            new HybridRecipe(
                    List.of(
                            new ResourceLocation("fossil", "velociraptor_dna"),
                            new ResourceLocation("fossil", "meganeura_dna"),
                            new ResourceLocation("fossil", "compsognathus_dna")),
                    new ResourceLocation("raltavex", "troodon_dna"),
                    200),
            new HybridRecipe(
                    List.of(
                            new ResourceLocation("fossil", "velociraptor_dna"),
                            new ResourceLocation("fossil", "tyrannosaurus_dna"),
                            new ResourceLocation("raltavex", "carcharodontosaurus_dna")),
                    new ResourceLocation("raltavex", "indominus_rex_dna"),
                    400));

    /**
     * The five slots always hold a stack, never null; an empty slot holds the empty constant.
     */
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(SLOT_COUNT, ItemStack.f_41583_);
    private int progress;
    private int stage;
    /**
     * Starts at 200, the first recipe's ticks, so the synced total is nonzero before anything has
     * crafted.
     */
    private int activeTicks = RECIPES.get(0).ticks();
    /** Crafts remaining on the currently-consumed bottle of hybridization. */
    private int fuelUses;

    public DnaHybridizerBlockEntity(BlockPos pos, BlockState state) {
        super(RaltavexMod.DNA_HYBRIDIZER_BE.get(), pos, state);
    }

    public static List<HybridRecipe> recipes() {
        // Returns an empty list while the hybrids gate is off.
        return AddonFossilConfig.hybridsEnabled() ? RECIPES : List.of();
    }

    /** True for items that appear as an input of any recipe. */
    public static boolean isDnaInput(ItemStack stack) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (id == null) {
            return false;
        }
        for (HybridRecipe recipe : RECIPES) {
            if (recipe.inputs().contains(id)) {
                return true;
            }
        }
        return false;
    }

    /** The bottle of hybridization is the Dna Hybridizer's fuel. */
    public static boolean isFuel(ItemStack stack) {
        return stack.m_150930_(RaltavexMod.BOTTLE_OF_HYBRIDIZATION.get());
    }

    /** Consume one bottle from the fuel slot and start a fresh batch. Returns false if there is no bottle. */
    private boolean consumeBottle() {
        ItemStack fuel = items.get(FUEL_SLOT);
        // The stack is shrunk in place. The slot gets the empty constant once the count reaches
        // zero. A bottle always refills fuelUses to 3.
        if (fuel.m_41619_() || !isFuel(fuel)) {
            return false;
        }
        fuel.m_41774_(1);
        if (fuel.m_41619_()) {
            items.set(FUEL_SLOT, ItemStack.f_41583_);
        }
        fuelUses = USES_PER_BOTTLE;
        m_6596_();
        return true;
    }

    /** True when the input slots exactly match this recipe's multiset. */
    private boolean matches(HybridRecipe recipe) {
        // The copy matters: recipe lists come from List.of and cannot have entries removed. Each
        // filled slot must remove one entry, so two velociraptor stacks fail. Stack counts are
        // ignored, and empty slots are skipped.
        List<ResourceLocation> remaining = new ArrayList<>(recipe.inputs());
        for (int i = 0; i < INPUT_SLOTS; i++) {
            ItemStack stack = items.get(i);
            if (stack.m_41619_()) {
                continue;
            }
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            if (id == null || !remaining.remove(id)) {
                return false;
            }
        }
        return remaining.isEmpty();
    }

    /**
     * The furthest "stage" of any recipe the inputs could still complete: how many of a recipe's
     * inputs are already present in some order. 0 for an empty/unrelated set; a full match returns
     * that recipe's input count.
     */
    private int countStage() {
        // Unlike matches, unrelated items are ignored here. For example, velociraptor +
        // tyrannosaurus + dirt scores 2 on the second recipe and 1 on the first, giving stage 2.
        int best = 0;
        for (HybridRecipe recipe : RECIPES) {
            List<ResourceLocation> remaining = new ArrayList<>(recipe.inputs());
            for (int i = 0; i < INPUT_SLOTS; i++) {
                ItemStack stack = items.get(i);
                if (stack.m_41619_()) {
                    continue;
                }
                ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
                if (id != null) {
                    remaining.remove(id);
                }
            }
            int matched = recipe.inputs().size() - remaining.size();
            best = Math.max(best, matched);
        }
        return best;
    }

    /** True when the output slot can accept one more of this recipe's output. */
    private boolean canAcceptOutput(HybridRecipe recipe) {
        // An output id with no registered item means the recipe never starts.
        Item outputItem = ForgeRegistries.ITEMS.getValue(recipe.output());
        if (outputItem == null) {
            return false;
        }
        ItemStack output = items.get(OUTPUT_SLOT);
        if (output.m_41619_()) {
            return true;
        }
        return output.m_150930_(outputItem) && output.m_41613_() < output.m_41741_();
    }

    public void serverTick() {
        if (!AddonFossilConfig.hybridsEnabled()) {
            return;
        }
        // The first matching recipe in list order wins.
        HybridRecipe active = null;
        for (HybridRecipe recipe : RECIPES) {
            if (matches(recipe)) {
                active = recipe;
                break;
            }
        }
        boolean crafting = false;
        if (active != null && canAcceptOutput(active)) {
            // Pull a new bottle of hybridization if the last one ran dry.
            if (fuelUses <= 0 && !consumeBottle()) {
                // Changing inputs, a full output slot or missing fuel all reset progress to 0, so
                // partial progress is lost.
                progress = 0;
            } else {
                crafting = true;
                activeTicks = active.ticks();
                progress++;
                // For a 200-tick recipe, the 200th counted tick completes the craft.
                if (progress >= activeTicks) {
                    progress = 0;
                    craft(active);
                }
            }
        } else {
            progress = 0;
        }
        boolean wasLit = m_58900_().m_61143_(DnaHybridizerBlock.ACTIVE);
        if (wasLit != crafting) {
            f_58857_.m_7731_(f_58858_, m_58900_().m_61124_(DnaHybridizerBlock.ACTIVE, crafting), 3);
        }
        // While crafting, the stage is always 3, regardless of how many inputs the recipe has.
        int newStage = crafting ? 3 : countStage();
        if (newStage != stage) {
            stage = newStage;
        }
    }

    private void craft(HybridRecipe recipe) {
        // Removes one item from every filled input slot. Since matches demanded an exact multiset,
        // this is one item per recipe input.
        for (int i = 0; i < INPUT_SLOTS; i++) {
            ItemStack stack = items.get(i);
            if (!stack.m_41619_()) {
                stack.m_41774_(1);
                if (stack.m_41619_()) {
                    items.set(i, ItemStack.f_41583_);
                }
            }
        }
        Item outputItem = ForgeRegistries.ITEMS.getValue(recipe.output());
        if (outputItem != null) {
            ItemStack output = items.get(OUTPUT_SLOT);
            if (output.m_41619_()) {
                items.set(OUTPUT_SLOT, new ItemStack(outputItem));
            } else {
                output.m_41769_(1);
            }
        }
        // Clamped so fuelUses never goes negative.
        fuelUses = Math.max(0, fuelUses - 1);
        m_6596_();
    }

    // Container
    @Override
    public int m_6643_() {
        return SLOT_COUNT;
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack stack : items) {
            if (!stack.m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack removed = ContainerHelper.m_18969_(items, slot, amount);
        if (!removed.m_41619_()) {
            m_6596_();
        }
        return removed;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return ContainerHelper.m_18966_(items, slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        if (stack.m_41613_() > m_6893_()) {
            stack.m_41764_(m_6893_());
        }
        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        return Container.m_272074_(this, player);
    }

    @Override
    public void m_6211_() {
        items.clear();
        m_6596_();
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        if (slot == FUEL_SLOT) {
            return isFuel(stack);
        }
        // The output slot never accepts an insert, because 4 is not below INPUT_SLOTS.
        return slot < INPUT_SLOTS && isDnaInput(stack);
    }

    // ContainerData — synced to the menu for the progress bar
    @Override
    public int m_6413_(int index) {
        if (index == DATA_PROGRESS) {
            return progress;
        }
        if (index == DATA_STAGE) {
            return stage;
        }
        if (index == DATA_FUEL_USES) {
            return fuelUses;
        }
        // Every index other than 0, 1 and 3 lands here, which includes DATA_TICKS (2).
        return activeTicks;
    }

    @Override
    public void m_8050_(int index, int value) {
        if (index == DATA_PROGRESS) {
            progress = value;
        } else if (index == DATA_STAGE) {
            stage = value;
        } else if (index == DATA_FUEL_USES) {
            fuelUses = value;
        } else {
            activeTicks = value;
        }
    }

    @Override
    public int m_6499_() {
        // Four synced values: progress, stage, ticks and fuel uses.
        return 4;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, items);
        tag.m_128405_("Progress", progress);
        tag.m_128405_("Stage", stage);
        tag.m_128405_("ActiveTicks", activeTicks);
        tag.m_128405_("FuelUses", fuelUses);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Clearing first means no stack from before the load survives in a slot the tag leaves
        // out.
        items.clear();
        ContainerHelper.m_18980_(tag, items);
        progress = tag.m_128451_("Progress");
        stage = tag.m_128451_("Stage");
        fuelUses = tag.m_128451_("FuelUses");
        // Only ActiveTicks has a fallback; it falls back to the first recipe's ticks.
        if (tag.m_128441_("ActiveTicks")) {
            activeTicks = tag.m_128451_("ActiveTicks");
        } else {
            activeTicks = RECIPES.get(0).ticks();
        }
    }
}
