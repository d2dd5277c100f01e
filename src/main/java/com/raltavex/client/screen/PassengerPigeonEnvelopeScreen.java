/*
 * Shows the passenger pigeon envelope's container screen, building its background from two strips
 * of the generic chest texture so that a single chest row appears above the player inventory.
 */
package com.raltavex.client.screen;

import com.raltavex.item.PassengerPigeonEnvelopeMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class PassengerPigeonEnvelopeScreen extends AbstractContainerScreen<PassengerPigeonEnvelopeMenu> {

    private static final ResourceLocation CHEST_GUI_TEXTURE = new ResourceLocation("textures/gui/container/generic_54.png");

    public PassengerPigeonEnvelopeScreen(PassengerPigeonEnvelopeMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97727_ = 132;
        this.f_97730_ = 8;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Centres the panel; integer division rounds down, so a 427 wide screen and a 176 wide
        // panel give left = 125.
        int left = (this.f_96543_ - this.f_97726_) / 2;
        int top = (this.f_96544_ - this.f_97727_) / 2;

        // One chest row from the generic chest texture, then the player inventory part
        graphics.m_280163_(CHEST_GUI_TEXTURE, left, top, 0.0f, 0.0f, this.f_97726_, 18 + 17, 256, 256);
        // The second strip starts right below the first at top + 35 and reads from v = 126,
        // skipping the texture's other chest rows.
        graphics.m_280163_(CHEST_GUI_TEXTURE, left, top + 18 + 17, 0.0f, 126.0f, this.f_97726_, 96, 256, 256);
    }
}
