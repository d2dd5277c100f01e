/*
 * Draws the DNA hybridizer's container screen in one of two ways, chosen on every frame by whether
 * BACKGROUND can be found. With the texture, the panel, up to three fuel pieces and a 12-frame
 * progress animation are cut from it; without it, the panel, slots and a flat progress bar are
 * filled from the colour constants. Fuel uses, progress and total ticks are read from the menu
 * each frame, and a few slots get a short label tooltip.
 */
package com.raltavex.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.raltavex.block.DnaHybridizerMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class DnaHybridizerScreen extends AbstractContainerScreen<DnaHybridizerMenu> {

    private static final ResourceLocation BACKGROUND =
            new ResourceLocation("raltavex", "textures/gui/dna_hybridizer.png");

    /**
     * Opaque ARGB colours; PANEL and the slot and bar colours are drawn only when BACKGROUND
     * cannot be found.
     */
    private static final int PANEL = 0xFFC6C6C6;
    private static final int SHADOW = 0xFF555555;
    private static final int SLOT_EDGE = 0xFF373737;
    private static final int SLOT_FILL = 0xFF8B8B8B;
    private static final int SLOT_LIGHT = 0xFFFFFFFF;
    private static final int BAR_EMPTY = 0xFF0D4433;
    private static final int BAR_FILL = 0xFF3BE36B;

    /**
     * Fixes f_97726_ at 176 and f_97727_ at 166, which m_7286_ uses as the panel's extent and
     * m_280003_ uses to right-align the title.
     */
    public DnaHybridizerScreen(DnaHybridizerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);

        Slot hovered = this.f_97734_;
        if (hovered != null && !hovered.m_6657_() && this.f_97732_.m_142621_().m_41619_()) {
            // Slots are told apart by their index in f_38839_: indexes 0 to 2 get the input label,
            // 4 gets the output label, and 3 and every later index get none.
            int slot = this.f_97732_.f_38839_.indexOf(hovered);
            if (slot < 3) {
                graphics.m_280557_(this.f_96547_, Component.m_237113_("DNA Input"), mouseX, mouseY);
            } else if (slot == 4) {
                graphics.m_280557_(this.f_96547_, Component.m_237113_("Result Output"), mouseX, mouseY);
            }
        }
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Right-aligns the title 2 pixels from the panel edge: a 60 pixel wide title on the 176
        // pixel panel starts at x = 114.
        graphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_) - 2, this.f_97729_, 0x404040, false);
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0x404040, false);
    }

    /**
     * Looked up on every call, so the drawing mode follows the resources available on each frame;
     * with no Minecraft instance the texture counts as missing.
     */
    private static boolean resourceExists(ResourceLocation location) {
        Minecraft minecraft = Minecraft.m_91087_();
        return minecraft != null && minecraft.m_91098_().m_213713_(location).isPresent();
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = this.f_97735_;
        int y = this.f_97736_;

        boolean customBackground = resourceExists(BACKGROUND);
        if (customBackground) {
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            graphics.m_280163_(BACKGROUND, x, y, 0.0f, 0.0f, this.f_97726_, this.f_97727_, 256, 256);

            // Clamped to 0..3, each use reveals one more, smaller piece of the texture; a value of
            // 5 shows all three pieces and a negative value shows none.
            int uses = Math.max(0, Math.min(3, this.f_97732_.getFuelUses()));
            if (uses >= 1) {
                graphics.m_280218_(BACKGROUND, x + 51, y + 26, 189, 64, 9, 8);
            }
            if (uses >= 2) {
                graphics.m_280218_(BACKGROUND, x + 53, y + 37, 203, 74, 5, 5);
            }
            if (uses >= 3) {
                graphics.m_280218_(BACKGROUND, x + 54, y + 45, 216, 82, 3, 3);
            }

            int progress = this.f_97732_.getProgress();
            if (progress > 0) {
                float ratio = Math.min(1.0f, (float) progress / this.f_97732_.getTicks());
                // 12 animation frames laid out in a 3-column grid on the texture
                int frame = Math.min(11, (int) (ratio * 12.0f));
                // At half progress frame is 6, giving bu = 177 and bv = 32; full progress would
                // give 12 but is capped at frame 11, giving bu = 225 and bv = 44.
                int bu = 177 + (frame % 3) * 24;
                int bv = 8 + (frame / 3) * 12;
                graphics.m_280411_(BACKGROUND, x + 98, y + 32, 19, 7, bu, bv + 1, 21, 7, 256, 256);
            }
        } else {
            // Fallback drawing when the texture is not available
            graphics.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, PANEL);

            for (int i = 0; i < 3; i++) {
                drawSlot(graphics, x + 26 - 1, y + 9 + i * 22 - 1, 18);
            }

            drawSlot(graphics, x + 68 - 1, y + 31 - 1, 18);
            // The 26 pixel output square starts 5 pixels before offset (133, 30), so its centre
            // (141, 38) matches that of a 16 pixel area at that offset.
            drawSlot(graphics, x + 133 - 5, y + 30 - 5, 26);

            int ax = x + 101 - 1;
            int ay = y + 31 - 1;
            graphics.m_280509_(ax, ay, ax + 16 + 2, ay + 8 + 2, BAR_EMPTY);

            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 9; col++) {
                    drawSlot(graphics, x + 7 + col * 18, y + 84 - 1 + row * 18, 18);
                }
            }
            for (int col = 0; col < 9; col++) {
                drawSlot(graphics, x + 7 + col * 18, y + 142 - 1, 18);
            }
        }

        if (!customBackground) {
            int progress = this.f_97732_.getProgress();
            // The flat bar spans 16 pixels: progress 25 of 100 ticks fills 4; with zero ticks and
            // zero progress the division yields NaN, which casts to 0 and draws nothing.
            int filled = (int) (16.0f * Math.min(1.0f, (float) progress / this.f_97732_.getTicks()));
            if (filled > 0) {
                int bx = x + 101;
                int by = y + 31;
                graphics.m_280509_(bx, by, bx + filled, by + 8, BAR_FILL);
            }
        }
    }

    /**
     * Fills the square with SLOT_EDGE, insets SLOT_FILL by one pixel, then paints the right column
     * and bottom row with SLOT_LIGHT so only the top and left edges stay dark; size 18 leaves a 16
     * by 16 interior.
     */
    private void drawSlot(GuiGraphics graphics, int x, int y, int size) {
        graphics.m_280509_(x, y, x + size, y + size, SLOT_EDGE);
        graphics.m_280509_(x, y, x + size, y + 1, SLOT_EDGE);
        graphics.m_280509_(x + 1, y + 1, x + size - 1, y + size - 1, SLOT_FILL);
        graphics.m_280509_(x + size - 1, y + 1, x + size, y + size, SLOT_LIGHT);
        graphics.m_280509_(x + 1, y + size - 1, x + size - 1, y + size, SLOT_LIGHT);
    }
}
