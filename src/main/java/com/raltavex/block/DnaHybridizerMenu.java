package com.raltavex.block;

import com.raltavex.RaltavexMod;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Container menu for the Dna Hybridizer GUI. Slots 0-2 are the DNA inputs, slot 3 is the fuel
 * (bottle of hybridization) slot, slot 4 is the output, then the player's main inventory and
 * hotbar.
 */
public class DnaHybridizerMenu extends AbstractContainerMenu {
    // Slot layout (top-left coordinates in the menu's slot grid).
    /** Screen x of the three input slots' left column. */
    public static final int INPUT_X = 26;
    /** Screen y of the topmost input slot; the three slots step down by SLOT_SPACING. */
    public static final int INPUT_Y = 9;
    /** Vertical distance between consecutive input slots. */
    public static final int SLOT_SPACING = 22;

    // Progress bar fill region.
    public static final int BAR_X = 101;
    /**
     * Progress bar fill area.
     */
    public static final int BAR_Y = 31;
    public static final int BAR_WIDTH = 16;
    public static final int BAR_HEIGHT = 8;

    // Single output slot position.
    public static final int OUTPUT_X = 133;
    /**
     * Output slot position.
     */
    public static final int OUTPUT_Y = 30;

    /** Screen y of the player's main inventory; the hotbar row sits below it. */
    public static final int INVENTORY_Y = 84;
    /**
     * Hotbar row, 58 below the top of the main inventory.
     */
    public static final int HOTBAR_Y = 142;

    /** Fuel (bottle of hybridization) slot position — sits in the row between the input column and output. */
    public static final int FUEL_X = 68;
    /**
     * Same row as the middle input slot (9 + 22 = 31).
     */
    public static final int FUEL_Y = 31;

    private final Container container;
    private final ContainerData data;

    public DnaHybridizerMenu(int id, Inventory playerInventory, FriendlyByteBuf buf) {
        // A null buffer resolves against a fixed fallback position.
        this(id, playerInventory, resolve(playerInventory, buf == null ? BlockPos.f_121853_ : buf.m_130135_()));
    }

    /**
     * If no hybridizer is found at pos, a detached placeholder is built. The menu then still has
     * five machine slots and four data values, aligned with the server's.
     */
    private static DnaHybridizerBlockEntity resolve(Inventory playerInventory, BlockPos pos) {
        BlockEntity be = playerInventory.f_35978_.m_9236_().m_7702_(pos);
        if (be instanceof DnaHybridizerBlockEntity hybridizer) {
            return hybridizer;
        }
        // Fallback: an empty placeholder so the menu still constructs cleanly.
        DnaHybridizerBlockEntity placeholder = new DnaHybridizerBlockEntity(
                pos, RaltavexMod.DNA_HYBRIDIZER.get().m_49966_());
        placeholder.m_142339_(playerInventory.f_35978_.m_9236_());
        return placeholder;
    }

    public DnaHybridizerMenu(int id, Inventory playerInventory, DnaHybridizerBlockEntity blockEntity) {
        super(RaltavexMod.DNA_HYBRIDIZER_MENU.get(), id);
        // One object serves as both the container and the synced data.
        this.container = blockEntity;
        this.data = blockEntity;

        // DNA inputs
        for (int i = 0; i < DnaHybridizerBlockEntity.INPUT_SLOTS; i++) {
            // Inputs land at y 9, 31 and 53.
            m_38897_(new Slot(blockEntity, i, INPUT_X, INPUT_Y + i * SLOT_SPACING) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return DnaHybridizerBlockEntity.isDnaInput(stack);
                }
            });
        }
        // Bottle of hybridization fuel slot.
        m_38897_(new Slot(blockEntity, DnaHybridizerBlockEntity.FUEL_SLOT, FUEL_X, FUEL_Y) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return DnaHybridizerBlockEntity.isFuel(stack);
            }
        });
        // Output slot — extracted only.
        m_38897_(new Slot(blockEntity, DnaHybridizerBlockEntity.OUTPUT_SLOT, OUTPUT_X, OUTPUT_Y) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        });

        // Player inventory
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Menu slots 5 to 31 map to inventory indexes 9 to 35. For example, row 1, col 0
                // is index 18 at y 102.
                m_38897_(new Slot(playerInventory, col + row * 9 + 9,
                        8 + col * 18, INVENTORY_Y + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Menu slots 32 to 40 map to hotbar indexes 0 to 8.
            m_38897_(new Slot(playerInventory, col, 8 + col * 18, HOTBAR_Y));
        }

        m_38884_(blockEntity);
    }

    public int getProgress() {
        return data.m_6413_(DnaHybridizerBlockEntity.DATA_PROGRESS);
    }

    /** How many inputs of the closest recipe are present (3 while crafting), synced from the block entity. */
    public int getStage() {
        return data.m_6413_(DnaHybridizerBlockEntity.DATA_STAGE);
    }

    public int getTicks() {
        // Never below 1, so progress / ticks never divides by zero before the first sync.
        return Math.max(1, data.m_6413_(DnaHybridizerBlockEntity.DATA_TICKS));
    }

    /** Crafts remaining on the fuel loaded in the machine; 0 means a new bottle must be inserted. */
    public int getFuelUses() {
        return data.m_6413_(DnaHybridizerBlockEntity.DATA_FUEL_USES);
    }

    @Override
    public boolean m_6875_(Player player) {
        return container.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            result = stack.m_41777_();
            // This compares a menu index with a block entity slot. That only works because menu
            // slots 0 to 4 map one-to-one onto the machine's slots.
            if (index == DnaHybridizerBlockEntity.OUTPUT_SLOT) {
                if (!m_38903_(stack, DnaHybridizerBlockEntity.SLOT_COUNT, f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
                slot.m_40234_(stack, result);
            } else if (index < DnaHybridizerBlockEntity.SLOT_COUNT) {
                if (!m_38903_(stack, DnaHybridizerBlockEntity.SLOT_COUNT, f_38839_.size(), false)) {
                    return ItemStack.f_41583_;
                }
            } else {
                // Player items go to the DNA inputs first, then the fuel slot. Anything else is
                // not moved.
                boolean moved = m_38903_(stack, 0, DnaHybridizerBlockEntity.INPUT_SLOTS, false);
                if (!moved) {
                    // Otherwise try the fuel slot.
                    moved = m_38903_(stack,
                            DnaHybridizerBlockEntity.FUEL_SLOT, DnaHybridizerBlockEntity.FUEL_SLOT + 1, false);
                }
                if (!moved) {
                    return ItemStack.f_41583_;
                }
            }
            if (stack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
            if (stack.m_41613_() == result.m_41613_()) {
                return ItemStack.f_41583_;
            }
            slot.m_142406_(player, stack);
        }
        return result;
    }
}
