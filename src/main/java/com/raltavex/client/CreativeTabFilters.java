/*
 * Adds a panel of category filter buttons to the creative inventory screen for the add-on's tab.
 * Each creative screen init builds a panel of five filters that match items by registry path. Each
 * background render shows or hides that panel depending on the selected tab, resets the filter on
 * entering the tab, and draws the buttons. A click toggles one filter and refills the menu's item
 * list from the tab's contents through that filter, or with everything when none is on. The
 * activeTab field links tabSelected, renderBackground and selectFilter, and register must run once
 * to hook both GUI events.
 */
package com.raltavex.client;

import com.raltavex.RaltavexMod;
import com.raltavex.mixin.CreativeModeInventoryScreenAccessor;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.hooks.client.screen.ScreenAccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// Creative-tab filter buttons: on the add-on's tab, a row of buttons beside the inventory
// narrows the item grid to one category at a time.
public final class CreativeTabFilters {
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/gui/filters.png");

    private static final int BUTTON_WIDTH = 32;
    private static final int BUTTON_HEIGHT = 28;
    /**
     * Vertical step between buttons: 28 pixels of button plus a 2-pixel gap, so 30.
     */
    private static final int PITCH = BUTTON_HEIGHT + 2;

    /**
     * Only the add-on tab is ever put here, and each init replaces its panel so the buttons belong
     * to the screen being shown.
     */
    private static final Map<CreativeModeTab, FilterPanel> PANELS = new HashMap<>();

    // The tab whose grid was last shown; a change is spotted in renderBackground and resets the filter.
    private static CreativeModeTab activeTab;

    private CreativeTabFilters() {
    }

    public static void register() {
        // The init handler builds the panel, and the render handler shows it and draws it.
        ClientGuiEvent.INIT_POST.register(CreativeTabFilters::init);
        ClientGuiEvent.RENDER_CONTAINER_BACKGROUND.register(CreativeTabFilters::renderBackground);
    }

    // On a tab selection: record the tab as active and, if it has a panel, clear its filter
    // and show the tab's full contents.
    public static void tabSelected(CreativeModeInventoryScreen screen, CreativeModeTab tab) {
        activeTab = tab;
        FilterPanel panel = PANELS.get(tab);
        // A tab without a panel is only recorded as active.
        if (panel == null) {
            return;
        }
        panel.clear();
        // A null filter lists the tab's full contents.
        refreshItems(screen, null);
    }

    private static void init(Screen screen, ScreenAccess access) {
        // Every other screen type is ignored.
        if (!(screen instanceof CreativeModeInventoryScreen)) {
            return;
        }

        // One icon per filter, each matching items by their registry path.
        List<Filter> filters = List.of(
                new Filter("bones", s -> path(s).startsWith("bone_"), RaltavexMod.CAMARASAURUS_SKULL_BONE.get()),
                new Filter("meat", s -> path(s).contains("meat") || path(s).startsWith("cooked_"), RaltavexMod.CORYTHOSAURUS_MEAT.get()),
                new Filter("dna", s -> path(s).endsWith("_dna"), RaltavexMod.CORYTHOSAURUS_DNA.get()),
                new Filter("spawn_eggs", s -> path(s).endsWith("_spawn_egg"), RaltavexMod.CORYTHOSAURUS_SPAWN_EGG.get()),
                new Filter("eggs", s -> path(s).endsWith("_egg") && !path(s).endsWith("_spawn_egg"), RaltavexMod.CORYTHOSAURUS_EGG.get()));

        PANELS.put(RaltavexMod.RALTAVEX_TAB.get(), new FilterPanel(screen, filters, access));
        // Clearing activeTab makes the first render on the add-on tab count as a switch, which
        // resets the filter.
        activeTab = null;
    }

    // Per frame: hide the panels on every tab except ours; on our tab show the panel, reset
    // its filter once right after switching to the tab, and draw the buttons.
    private static void renderBackground(AbstractContainerScreen<?> screen, GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!(screen instanceof CreativeModeInventoryScreen creative)) {
            return;
        }
        // The selected tab is read through the accessor interface on the creative screen.
        CreativeModeTab selectedTab = ((CreativeModeInventoryScreenAccessor) creative).raltavex$getSelectedTab();
        if (selectedTab != RaltavexMod.RALTAVEX_TAB.get()) {
            // Nulling activeTab here means that coming back to the add-on tab triggers the reset
            // again.
            activeTab = null;
            PANELS.values().forEach(panel -> panel.setVisible(false));
            return;
        }

        FilterPanel panel = PANELS.get(selectedTab);
        if (panel != null) {
            // A missing panel is skipped both here and when drawing below.
            panel.setVisible(true);
        }

        // Just switched to the add-on tab: clear the filter and show the full tab once.
        if (activeTab != selectedTab) {
            activeTab = selectedTab;
            FilterPanel selectedPanel = PANELS.get(selectedTab);
            if (selectedPanel != null) {
                selectedPanel.clear();
                refreshItems(creative, null);
            }
        }

        if (panel != null) {
            panel.render(graphics, mouseX, mouseY, partialTick);
        }
    }

    private static String path(ItemStack stack) {
        ResourceLocation key = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
        // Items outside the raltavex namespace get an empty path, which matches none of the five
        // filters.
        return key.m_135827_().equals("raltavex") ? key.m_135815_() : "";
    }

    /**
     * Items always come from the add-on tab's list, in that list's order, whichever filter is
     * applied.
     */
    private static void refreshItems(CreativeModeInventoryScreen screen, Predicate<ItemStack> filter) {
        CreativeModeInventoryScreen.ItemPickerMenu menu = screen.m_6262_();

        // Refill the existing item list, then scroll the grid back to the top.
        menu.f_98639_.clear();
        ((CreativeModeTab) RaltavexMod.RALTAVEX_TAB.get()).m_260957_()
                .stream()
                .filter(stack -> filter == null || filter.test(stack))
                .forEach(menu.f_98639_::add);
        menu.m_98642_(0);
    }

    private static void selectFilter(CreativeModeInventoryScreen screen, Filter selected) {
        // With activeTab null or on a tab without a panel, a click changes nothing.
        FilterPanel panel = PANELS.get(activeTab);
        if (panel == null) {
            return;
        }
        panel.select(selected);
        // After toggling, getFilter gives the single enabled predicate or null, so switching off
        // the active filter shows everything again.
        refreshItems(screen, panel.getFilter());
    }

    private static final class FilterPanel {
        private final List<FilterButton> buttons = new ArrayList<>();

        private FilterPanel(Screen screen, List<Filter> filters, ScreenAccess access) {
            // Centres a 195 by 136 area; with a 640 by 360 screen this gives left 222 and top 112.
            int left = (screen.f_96543_ - 195) / 2;
            int top = (screen.f_96544_ - 136) / 2;

            int x = left - 28;
            int y = top + 6;
            for (int i = 0; i < filters.size(); i++) {
                Filter filter = filters.get(i);
                // True for the first four buttons, which picks the left-column texture variant in
                // the button's drawing.
                boolean moveLeft = i <= 3;
                FilterButton button = new FilterButton(screen, x, y, moveLeft, filter, b -> CreativeTabFilters.selectFilter((CreativeModeInventoryScreen) screen, filter));
                buttons.add(button);
                // Buttons start hidden and become visible only when renderBackground sees the
                // add-on tab selected.
                button.f_93624_ = false;
                access.addRenderableWidget(button);

                y += PITCH;
                // The first four buttons sit left of the inventory, the rest on the right.
                if (i == 3) {
                    // With five filters, the left column holds y values top+6, +36, +66 and +96,
                    // and the fifth button moves to x = left+191 at top+6.
                    x = left + 191;
                    y = top + 6;
                }
            }
        }

        private void setVisible(boolean visible) {
            buttons.forEach(b -> b.f_93624_ = visible);
        }

        private void select(Filter selected) {
            // Clicking the enabled filter turns it off; any other click disables all filters
            // first, so at most one is ever enabled.
            if (selected.enabled) {
                selected.enabled = false;
            } else {
                buttons.forEach(b -> b.filter.enabled = false);
                selected.enabled = true;
            }
        }

        private void clear() {
            buttons.forEach(b -> b.filter.enabled = false);
        }

        private Predicate<ItemStack> getFilter() {
            // Returns the first enabled filter's predicate, or null when none is enabled.
            return buttons.stream().filter(b -> b.filter.enabled).map(b -> b.filter.predicate).findFirst().orElse(null);
        }

        private void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            buttons.forEach(b -> b.m_88315_(graphics, mouseX, mouseY, partialTick));
        }
    }

    private static final class Filter {
        private final String name;
        private final Predicate<ItemStack> predicate;
        private final ItemStack icon;

        /**
         * Selection state that button drawing reads to choose the texture and getFilter reads to
         * choose the predicate.
         */
        private boolean enabled;

        private Filter(String name, Predicate<ItemStack> predicate, Item icon) {
            this.name = name;
            this.predicate = predicate;
            this.icon = new ItemStack(icon);
        }
    }

    private static final class FilterButton extends Button {
        private final Filter filter;

        private final boolean left;

        private FilterButton(Screen screen, int x, int y, boolean left, Filter filter, OnPress onPress) {
            // The message is empty because the tooltip is drawn by hand in the drawing method.
            super(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, Component.m_237119_(), onPress, f_252438_);
            this.left = left;
            this.filter = filter;
        }

        @Override
        protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            // Picks the texture column in the 128 by 128 sheet: 0 for left idle, 32 for left
            // selected, 64 for right idle and 96 for right selected.
            float u = this.left ? 0 : 64;
            if (this.filter.enabled) {
                u += 32;
            }
            graphics.m_280398_(TEXTURE, this.m_252754_(), this.m_252907_(), 0, u, 0, BUTTON_WIDTH, BUTTON_HEIGHT, 128, 128);
            // The item icon is drawn 8 pixels right and 6 pixels down from the button's corner.
            graphics.m_280480_(this.filter.icon, this.m_252754_() + 8, this.m_252907_() + 6);

            // Strict comparisons leave the edge pixels out, and the tooltip text comes from the
            // key filter.raltavex plus the filter name.
            if (mouseX > this.m_252754_() && mouseY > this.m_252907_() && mouseX < this.m_252754_() + BUTTON_WIDTH && mouseY < m_252907_() + BUTTON_HEIGHT) {
                graphics.m_280557_(Minecraft.m_91087_().f_91062_, Component.m_237115_("filter.raltavex." + this.filter.name), mouseX, mouseY);
            }
        }
    }
}
