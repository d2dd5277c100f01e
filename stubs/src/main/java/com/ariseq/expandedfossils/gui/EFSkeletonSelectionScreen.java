// Stand-in for Expanded Fossils' EFSkeletonSelectionScreen: the picker listing the skeletons a bio or tar fossil can place, with a preview of the chosen one.
package com.ariseq.expandedfossils.gui;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfoAI;
import com.github.teamfossilsarcheology.fossil.util.TimePeriod;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EFSkeletonSelectionScreen extends Screen {
    private static final int ROW_HEIGHT = 27;
    private static final int VISIBLE_ROWS = 6;
    /** The species Expanded Fossils adds; every other row comes from Fossils. */
    private static final Set<String> EXPANDED_SPECIES = Set.of("kronosaurus", "corythosaurus", "leptictidium");

    private final FossilKind fossilKind;
    private List<Option> catalogue = new ArrayList<>();
    private List<Option> filtered = new ArrayList<>();
    private int listX;
    private int listY;
    private int listWidth;
    private int listHeight;
    private int scrollRow;
    private Option selected;
    private Entity previewEntity;
    private String previewEntityKey;
    private boolean previewFailed;

    public EFSkeletonSelectionScreen(FossilKind fossilKind) {
        super(Component.m_237115_("screen.expanded_fossils.skeleton_selection"));
        this.fossilKind = fossilKind;
    }

    /** Lays out the list, builds the catalogue, then shows its rows from the top. */
    @Override
    protected void m_7856_() {
        listWidth = 200;
        listHeight = ROW_HEIGHT * VISIBLE_ROWS;
        listX = f_96543_ / 2 - listWidth;
        listY = (f_96544_ - listHeight) / 2;
        buildCatalogue();
        showRows();
    }

    /** Every species of the fossil's eras, in Fossils' order. */
    private void buildCatalogue() {
        catalogue.clear();
        TimePeriod[] periods = fossilKind == FossilKind.TAR ? new TimePeriod[] {TimePeriod.CENOZOIC}
                : new TimePeriod[] {TimePeriod.MESOZOIC};
        for (PrehistoricEntityInfo info : PrehistoricEntityInfo.entitiesWithSkeleton(periods)) {
            Habitat habitat = info.data().moving() == PrehistoricEntityInfoAI.Moving.AQUATIC ? Habitat.MARINE : Habitat.LAND;
            Origin origin = EXPANDED_SPECIES.contains(info.resourceName) ? Origin.EF : Origin.FA;
            catalogue.add(new Option(info.resourceName, info.displayName().get().getString(), habitat, origin, info,
                    info.entityType()));
        }
    }

    /** The rows shown are the catalogue's; the scroll starts over. */
    private void showRows() {
        filtered = new ArrayList<>(catalogue);
        scrollRow = 0;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, listY - 20, 0xFFFFFF);
        graphics.m_280509_(listX, listY, listX + listWidth, listY + listHeight, 0x80000000);
        renderSpeciesRows(graphics, mouseX, mouseY);
        if (selected != null) {
            ensurePreviewEntity(selected);
        }
    }

    /** A click on a row picks that species. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (mouseX >= listX && mouseX < listX + listWidth && mouseY >= listY && mouseY < listY + listHeight) {
            int row = scrollRow + (int) ((mouseY - listY) / ROW_HEIGHT);
            if (row < filtered.size()) {
                selected = filtered.get(row);
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    /** One row per visible option: its name, its habitat and where it comes from ("FA" or "EF"). */
    private void renderSpeciesRows(GuiGraphics graphics, int mouseX, int mouseY) {
        Font font = f_96547_;
        int rowHeight = ROW_HEIGHT;
        int visibleRows = listHeight / rowHeight;
        int end = Math.min(filtered.size(), scrollRow + visibleRows);
        for (int i = scrollRow; i < end; i++) {
            Option option = filtered.get(i);
            int rowY = listY + (i - scrollRow) * rowHeight;
            int textX = listX + 4;
            boolean hovered = mouseX >= listX && mouseX < listX + listWidth && mouseY >= rowY && mouseY < rowY + rowHeight;
            int color = option == selected ? 0xFFFF55 : hovered ? 0xFFFFFF : 0xC0C0C0;
            String habitat = option.habitat() == Habitat.MARINE ? "~" : "";
            String origin = option.origin() == Origin.FA ? "FA" : "EF";
            graphics.m_280614_(font, Component.m_237113_(option.label() + habitat), textX, rowY + 4, color, false);
            Component originText = Component.m_237113_(origin);
            graphics.m_280614_(font, originText, listX + listWidth - 10 - font.m_92852_(originText), rowY + 4,
                    0x808080, false);
        }
    }

    /** Builds the preview creature for the option once; a type that makes no entity marks the preview failed. */
    private void ensurePreviewEntity(Option option) {
        if (option.key().equals(previewEntityKey)) {
            return;
        }
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        EntityType<?> type = option.entityType();
        previewEntity = level == null || type == null ? null : type.m_20615_(level);
        previewEntityKey = option.key();
        previewFailed = previewEntity == null;
    }

    /** The fossil the picker was opened with. */
    public enum FossilKind {
        BIO,
        TAR
    }

    private enum Habitat {
        LAND,
        MARINE
    }

    private enum Origin {
        EF,
        FA
    }

    private record Option(String key, String label, Habitat habitat, Origin origin, PrehistoricEntityInfo info,
            EntityType<?> entityType) {
    }
}
