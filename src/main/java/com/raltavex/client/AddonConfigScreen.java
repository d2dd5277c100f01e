/*
 * Shows a screen with two buttons that each flip a boolean setting in AddonFossilConfig and
 * relabel themselves with the new on/off state, plus a Done button, a centred title and a grey
 * restart hint. Leaving the screen reopens the screen passed in.
 */
package com.raltavex.client;

import com.raltavex.compat.AddonFossilConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The addon's own options screen: two on/off toggles plus Done.
 */
public class AddonConfigScreen extends Screen {
    private static final Component TITLE = Component.m_237115_("config.raltavex.title");
    private static final Component RESTART_HINT = Component.m_237115_("config.raltavex.restart");

    /**
     * Screen that m_7379_ switches back to when this one closes.
     */
    private final Screen parent;

    public AddonConfigScreen(Screen parent) {
        super(TITLE);
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // Half of f_96543_ minus 150 centres the 300-wide toggles; with 640 it gives 170, so the
        // buttons span 170 to 470.
        int left = f_96543_ / 2 - 150;
        int top = f_96544_ / 4 + 8;

        m_142416_(Button.m_253074_(hybridsLabel(), button -> {
            // Writes the negation of the current value, then rebuilds the label from the config,
            // because a button's message is fixed until it is set again.
            AddonFossilConfig.HYBRIDS.set(!AddonFossilConfig.HYBRIDS.get());
            button.m_93666_(hybridsLabel());
        }).m_252987_(left, top, 300, 20).m_253136_());

        m_142416_(Button.m_253074_(shardsLabel(), button -> {
            AddonFossilConfig.SHALE_BONE_SHARDS.set(!AddonFossilConfig.SHALE_BONE_SHARDS.get());
            button.m_93666_(shardsLabel());
        }).m_252987_(left, top + 24, 300, 20).m_253136_());

        // Done sits at top+72, below the toggles at top and top+24 and below the hint drawn at
        // top+52.
        m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), button -> m_7379_())
                .m_252987_(f_96543_ / 2 - 100, top + 72, 200, 20).m_253136_());
    }

    private static Component hybridsLabel() {
        // This label reads hybridsEnabled(), while the shards label reads its value directly.
        return Component.m_237110_("config.raltavex.hybrids", state(AddonFossilConfig.hybridsEnabled()));
    }

    private static Component shardsLabel() {
        return Component.m_237110_("config.raltavex.shale_bone_shards", state(AddonFossilConfig.SHALE_BONE_SHARDS.get()));
    }

    private static Component state(boolean on) {
        return Component.m_237115_(on ? "options.on" : "options.off");
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // The background is drawn first, so the two text lines and the widgets drawn by the super
        // call land over it.
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 24, 0xFFFFFF);
        graphics.m_280653_(f_96547_, RESTART_HINT, f_96543_ / 2, f_96544_ / 4 + 8 + 52, 0xA0A0A0);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public void m_7379_() {
        // Switches screens only when f_96541_ is set; otherwise nothing happens.
        if (f_96541_ != null) {
            f_96541_.m_91152_(parent);
        }
    }
}
