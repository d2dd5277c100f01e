// Stand-in for Minecraft 1.20.1's Inventory (Mojang name, SRG members): a player's 36 slots, armour and off hand.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    /** The hotbar slot (0-8) held in the main hand. */
    public int f_35977_;
    public final Player f_35978_;
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    /** The inventory's title, "container.inventory". */
    public Component m_5446_() {
        return Component.m_237115_("container.inventory");
    }

    /**
     * Reads the selected slot with no range check; Minecraft's returns an empty stack when the
     * selected slot is not a hotbar slot 0-8.
     */
    public ItemStack m_36056_() {
        return f_35974_.get(f_35977_);
    }

    /**
     * Puts the stack in: first onto stacks of the same item, then into empty slots; the stack given
     * shrinks by what went in. True if anything went in (in creative the rest is used up too).
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        int before = stack.m_41613_();
        // Merges into main slots in index order only; Minecraft's first tries the selected hotbar
        // slot and then the off hand before the rest.
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack held = f_35974_.get(i);
            if (!held.m_41619_() && ItemStack.m_150942_(held, stack) && held.m_41613_() < held.m_41741_()) {
                int moved = Math.min(stack.m_41613_(), held.m_41741_() - held.m_41613_());
                held.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
            }
        }
        if (!stack.m_41619_() && f_35978_.m_150110_().f_35937_) {
            stack.m_41764_(0);
            return true;
        }
        return stack.m_41613_() < before;
    }

    // ---- Container: slots 0-35 items, 36-39 armour, 40 off hand

    private NonNullList<ItemStack> compartmentOf(int slot) {
        for (NonNullList<ItemStack> compartment : compartments) {
            if (slot < compartment.size()) {
                return compartment;
            }
            slot -= compartment.size();
        }
        return null;
    }

    private int indexIn(int slot) {
        for (NonNullList<ItemStack> compartment : compartments) {
            if (slot < compartment.size()) {
                return slot;
            }
            slot -= compartment.size();
        }
        return -1;
    }

    @Override
    public int m_6643_() {
        return f_35974_.size() + f_35975_.size() + f_35976_.size();
    }

    @Override
    public boolean m_7983_() {
        return compartments.stream().allMatch(list -> list.stream().allMatch(ItemStack::m_41619_));
    }

    @Override
    public ItemStack m_8020_(int slot) {
        NonNullList<ItemStack> list = compartmentOf(slot);
        return list == null ? ItemStack.f_41583_ : list.get(indexIn(slot));
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack stack = m_8020_(slot);
        return stack.m_41619_() || amount <= 0 ? ItemStack.f_41583_ : stack.m_41620_(amount);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        NonNullList<ItemStack> list = compartmentOf(slot);
        if (list == null) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = list.get(indexIn(slot));
        list.set(indexIn(slot), ItemStack.f_41583_);
        return stack;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        NonNullList<ItemStack> list = compartmentOf(slot);
        if (list != null) {
            list.set(indexIn(slot), stack);
        }
    }

    /**
     * Does nothing here; Minecraft's counts each change to the inventory.
     */
    @Override
    public void m_6596_() {
    }

    /** Usable while the player is in the level and within 8 blocks of the one asking. */
    @Override
    public boolean m_6542_(Player player) {
        if (f_35978_.m_213877_()) {
            return false;
        }
        double dx = player.m_20185_() - f_35978_.m_20185_();
        double dy = player.m_20186_() - f_35978_.m_20186_();
        double dz = player.m_20189_() - f_35978_.m_20189_();
        return dx * dx + dy * dy + dz * dz <= 64.0D;
    }

    @Override
    public void m_6211_() {
        for (NonNullList<ItemStack> list : compartments) {
            list.clear();
        }
    }
}
