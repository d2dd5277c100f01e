package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.PassengerPigeon;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * 1×9 chest-style container bound to a {@link PassengerPigeon}, shown above
 * the player's own inventory. On close, the menu writes the slot contents
 * back to the bird via {@link PassengerPigeon#setEnvelopeItem}.
 */
public class PassengerPigeonEnvelopeMenu extends AbstractContainerMenu {

    public static final int SLOT_COUNT = 9;
    public static final int ROW_COUNT = 1;

    /** Vertical slot offsets in pixels. */
    public static final int CHEST_Y = 18;
    public static final int INVENTORY_Y = 48;
    public static final int HOTBAR_Y = 106;

    private final SimpleContainer container;
    @Nullable
    private final PassengerPigeon pigeon;

    /** Client constructor — reads entity id off the FriendlyByteBuf, looks up the bird. */
    public PassengerPigeonEnvelopeMenu(int containerId, Inventory playerInventory, FriendlyByteBuf buf) {
        // A null buffer becomes id -1. findPigeon treats that as no bird, which leaves an empty
        // 9-slot container.
        this(containerId, playerInventory, buf == null ? -1 : buf.readInt());
    }

    private PassengerPigeonEnvelopeMenu(int containerId, Inventory playerInventory, int entityId) {
        // The bird is looked up twice: once to seed the slots and once to keep for write-back.
        this(containerId, playerInventory, resolve(playerInventory, entityId), findPigeon(playerInventory, entityId));
    }

    /** Builds a container pre-filled with the bird's envelope items, if the bird is found. */
    private static SimpleContainer resolve(Inventory playerInventory, int entityId) {
        PassengerPigeon bird = findPigeon(playerInventory, entityId);
        SimpleContainer seed = new SimpleContainer(SLOT_COUNT);
        if (bird != null) {
            for (int i = 0; i < SLOT_COUNT; i++) {
                seed.m_6836_(i, bird.getEnvelopeItem(i));
            }
        }
        return seed;
    }

    @Nullable
    private static PassengerPigeon findPigeon(Inventory playerInventory, int entityId) {
        // Negative ids skip the entity lookup and mean no bird.
        if (entityId < 0) return null;
        if (playerInventory.f_35978_.m_9236_().m_6815_(entityId) instanceof PassengerPigeon bird) {
            return bird;
        }
        return null;
    }

    /** Binds slots directly to a pre-filled SimpleContainer; the bird is only kept on the server. */
    public PassengerPigeonEnvelopeMenu(int containerId, Inventory playerInventory,
                                       SimpleContainer seed, @Nullable PassengerPigeon pigeon) {
        super(RaltavexMod.PASSENGER_PIGEON_ENVELOPE_MENU.get(), containerId);
        this.container = seed;
        // On the client the bird reference is dropped. There m6875 therefore always passes, and
        // m6877 never writes back.
        this.pigeon = playerInventory.f_35978_.m_9236_().f_46443_ ? null : pigeon;

        // 1x9 pigeon envelope row.
        for (int row = 0; row < ROW_COUNT; row++) {
            for (int col = 0; col < SLOT_COUNT; col++) {
                // Envelope slots are added first, so they are menu slots 0-8. x = 8 + col * 18,
                // for example col 8 gives 152.
                this.m_38897_(new Slot(this.container, col + row * SLOT_COUNT,
                        8 + col * 18, CHEST_Y + row * 18));
            }
        }
        // Player main inventory (3 rows × 9).
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9-35 become menu slots 9-35. For example, row 2, col 8 is
                // index 35 at y = 48 + 36 = 84.
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9,
                        8 + col * 18, INVENTORY_Y + row * 18));
            }
        }
        // Player hotbar (1 row × 9).
        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0-8 become menu slots 36-44, all at y 106.
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, HOTBAR_Y));
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        // Without a bird the menu always stays valid; with one it depends on the bird's m_6084_.
        return pigeon == null || pigeon.m_6084_();
    }

    @Override
    public ItemStack m_7648_(Player player, int slotIndex) {
        Slot slot = this.f_38839_.get(slotIndex);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack existing = slot.m_7993_();
        ItemStack original = existing.m_41777_();

        // Relies on the envelope row being added first, so indices below SLOT_COUNT are the
        // envelope.
        if (slotIndex < SLOT_COUNT) {
            // Envelope slot → player inventory + hotbar.
            if (!this.m_38903_(existing, SLOT_COUNT, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else {
            // Player slot → envelope.
            if (!this.m_38903_(existing, 0, SLOT_COUNT, false)) {
                return ItemStack.f_41583_;
            }
        }

        // A fully moved stack leaves the slot set to the empty stack; a partial move only marks it
        // changed.
        if (existing.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        // Returns the copy taken before the move, not the stack that was left behind.
        return original;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // The container is the source of truth. Its 9 slots overwrite the bird's envelope only on
        // the server, and only when a bird was found.
        if (pigeon != null && !player.m_9236_().f_46443_) {
            for (int i = 0; i < SLOT_COUNT; i++) {
                pigeon.setEnvelopeItem(i, container.m_8020_(i));
            }
        }
    }
}
