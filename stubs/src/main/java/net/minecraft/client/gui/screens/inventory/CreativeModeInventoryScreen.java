// Stand-in for Minecraft 1.20.1's CreativeModeInventoryScreen (Mojang name, SRG members): the creative screen. The
// selected tab is kept in a static field across screens, as in Minecraft; the item grid shows 5 rows of 9 of the
// selected tab's items.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
    static final SimpleContainer f_98505_ = new SimpleContainer(45);
    private static CreativeModeTab f_98507_;
    private final FeatureFlagSet enabledFeatures;
    private final boolean displayOperatorCreativeTab;

    public CreativeModeInventoryScreen(Player player, FeatureFlagSet enabledFeatures, boolean displayOperatorCreativeTab) {
        super(new ItemPickerMenu(player), player.m_150109_(), Component.m_237119_());
        this.enabledFeatures = enabledFeatures;
        this.displayOperatorCreativeTab = displayOperatorCreativeTab;
        this.f_97727_ = 136;
        this.f_97726_ = 195;
    }

    /** Fills every tab's contents, then shows the selected tab (the first one registered if none was yet). */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        CreativeModeTab.ItemDisplayParameters parameters =
                new CreativeModeTab.ItemDisplayParameters(enabledFeatures, displayOperatorCreativeTab);
        for (CreativeModeTab tab : BuiltInRegistries.f_279662_) {
            tab.m_269498_(parameters);
        }
        CreativeModeTab tab = f_98507_;
        if (tab == null && BuiltInRegistries.f_279662_.iterator().hasNext()) {
            tab = BuiltInRegistries.f_279662_.iterator().next();
        }
        if (tab != null) m_98560_(tab);
    }

    /**
     * Selects the tab and fills the grid with its items from the top (private in Minecraft, where a click on the
     * tab's icon calls it; public here so a click can be played without the tab icons' layout).
     */
    public void m_98560_(CreativeModeTab tab) {
        f_98507_ = tab;
        f_97732_.f_98639_.clear();
        f_97732_.f_98639_.addAll(tab.m_260957_());
        f_97732_.m_98642_(0.0F);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        if (f_98507_ != null) graphics.m_280614_(f_96547_, f_98507_.m_40786_(), 8, 6, 0x404040, false);
    }

    public static class ItemPickerMenu extends AbstractContainerMenu {
        public final NonNullList<ItemStack> f_98639_ = NonNullList.m_122779_();

        public ItemPickerMenu(Player player) {
            super(null, 0);
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 9; col++) {
                    m_38897_(new Slot(f_98505_, row * 9 + col, 9 + col * 18, 18 + row * 18));
                }
            }
            for (int col = 0; col < 9; col++) {
                m_38897_(new Slot(player.m_150109_(), col, 9 + col * 18, 112));
            }
            m_98642_(0.0F);
        }

        /** Shows the rows from the scroll position (0 top, 1 bottom) in the 5 x 9 grid. */
        public void m_98642_(float position) {
            int rowsBeyond = (f_98639_.size() + 9 - 1) / 9 - 5;
            int firstRow = Math.max(0, (int) (position * rowsBeyond + 0.5D));
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 9; col++) {
                    int index = col + (row + firstRow) * 9;
                    f_98505_.m_6836_(col + row * 9, index >= 0 && index < f_98639_.size() ? f_98639_.get(index) : ItemStack.f_41583_);
                }
            }
        }

        @Override
        public boolean m_6875_(Player player) {
            return true;
        }

        /** Shift-clicking a hotbar slot clears it; the grid gives nothing. */
        @Override
        public ItemStack m_7648_(Player player, int index) {
            if (index >= f_38839_.size() - 9 && index < f_38839_.size()) {
                Slot slot = f_38839_.get(index);
                if (slot.m_6657_()) slot.m_5852_(ItemStack.f_41583_);
            }
            return ItemStack.f_41583_;
        }
    }
}
