// Stand-in for Minecraft 1.20.1's AbstractContainerScreen (Mojang name, SRG members): the screen of a container menu,
// its panel placed in the middle of the screen, the slot under the mouse, the title and inventory labels. After the
// background, Architectury's RENDER_CONTAINER_BACKGROUND runs (as its client hooks fire it).
package net.minecraft.client.gui.screens.inventory;

import dev.architectury.event.events.client.ClientGuiEvent;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_;
    protected int f_97729_;
    protected int f_97730_;
    protected int f_97731_;
    protected final T f_97732_;
    protected final Component f_169604_;
    protected Slot f_97734_;
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = playerInventory.m_5446_();
        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
    }

    /** Background and its listeners, widgets, then the slot under the mouse is found and the labels go on top. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        // Architectury's container hook: listeners draw over the background, under the widgets.
        ClientGuiEvent.RENDER_CONTAINER_BACKGROUND.invoker().render(this, graphics, mouseX, mouseY, partialTick);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        f_97734_ = null;
        for (Slot slot : f_97732_.f_38839_) {
            int x = f_97735_ + slot.f_40220_;
            int y = f_97736_ + slot.f_40221_;
            if (mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17) {
                f_97734_ = slot;
            }
        }
        m_280003_(graphics, mouseX, mouseY);
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);
        graphics.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 0x404040, false);
    }

    /** Would show the tooltip of the item in the slot under the mouse; draws nothing here. */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    @Override
    public T m_6262_() {
        return f_97732_;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /** Closing the screen closes the player's menu as well. */
    @Override
    public void m_7379_() {
        Player player = f_96541_.f_91074_;
        if (player != null) {
            f_97732_.m_6877_(player);
            if (player.f_36096_ == f_97732_) player.f_36096_ = null;
        }
        super.m_7379_();
    }
}
