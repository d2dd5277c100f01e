// Stand-in for Minecraft 1.20.1's Slot (SRG members): one slot of a container, placed in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container f_40218_;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public ItemStack m_7993_() {
        return f_40218_.m_8020_(slot);
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    public void m_6654_() {
        f_40218_.m_6596_();
    }

    public int m_6641_() {
        return f_40218_.m_6893_();
    }

    public int m_5866_(ItemStack stack) {
        return Math.min(m_6641_(), stack.m_41741_());
    }

    /** Called after a shift-click moved part of oldStack away; newStack is what stayed. */
    public void m_40234_(ItemStack newStack, ItemStack oldStack) {
        int moved = oldStack.m_41613_() - newStack.m_41613_();
        if (moved > 0) {
            m_7169_(oldStack, moved);
        }
    }

    protected void m_7169_(ItemStack stack, int amount) {
    }

    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }
}
