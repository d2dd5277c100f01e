package com.raltavex.mixin;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Marks this mod's rows ({@code ts:} keys) in Expanded Fossils' skeleton picker
 * with a badge, builds their preview entity and hides their origin letters.
 * The badges are drawn after the screen has rendered, scissored to the list
 * rectangle.
 */
@Mixin(targets = "com.ariseq.expandedfossils.gui.EFSkeletonSelectionScreen", remap = false)
public abstract class ExpandedSelectorRenderMixin {

    private static final Logger LOGGER = LogUtils.getLogger();

    // Height of a species row in the picker.
    private static final int ROW_HEIGHT = 27;
    /**
     * Each badge dimension is passed as both the drawn size and the texture size below.
     */
    private static final int BADGE_WIDTH = 23;
    private static final int BADGE_HEIGHT = 15;

    @Shadow
    private List<Object> filtered;

    // The picker's list rectangle, used to scissor the overlay to the row column.
    @Shadow
    private int listX;
    @Shadow
    private int listY;
    @Shadow
    private int listWidth;
    @Shadow
    private int listHeight;

    @Shadow
    private int scrollRow;

    // These drive the picked-species preview entity.
    @Shadow
    private Entity previewEntity;

    @Shadow
    private String previewEntityKey;

    @Shadow
    private boolean previewFailed;

    // Number of origin captions seen in the current renderSpeciesRows pass.
    private int raltavex$badgeSeen;

    private static final ResourceLocation BADGE_TEXTURE = new ResourceLocation(
        "raltavex", "textures/gui/rf_badge.png");

    /**
     * Drawn at RETURN, after the screen has rendered, so the badges sit on top of the rows.
     */
    @Inject(method = "m_88315_", at = @At("RETURN"), remap = false)
    private void raltavex$badgeAddonRows(GuiGraphics gui, int mouseX, int mouseY,
            float partialTick, CallbackInfo ci) {
        if (filtered == null) {
            return;
        }
        // Clip the overlay to the species list so badges cannot spill past it.
        gui.m_280588_(listX, listY, listX + listWidth, listY + listHeight);
        try {
            gui.m_280262_();
            // Rows above scrollRow are scrolled away. Rows past the bottom are still drawn but
            // clipped by the scissor.
            for (int i = scrollRow; i < filtered.size(); i++) {
                Object opt = filtered.get(i);
                if (!raltavex$isAddonRow(opt)) {
                    continue;
                }
                // Right-aligned in the row, left of the scrollbar.
                int x = listX + 3 + (listWidth - 10) - BADGE_WIDTH - 4;
                // Visual row (i - scrollRow).
                int vr = i - scrollRow;
                // Example: with listWidth 200, x is listX + 166. The third visible row (vr 2) gets
                // y = listY + 27 * 2 + 2 = listY + 56.
                int y = listY + ROW_HEIGHT * vr + 4 - 2;
                gui.m_280163_(BADGE_TEXTURE, x, y, 0, 0, BADGE_WIDTH, BADGE_HEIGHT,
                        BADGE_WIDTH, BADGE_HEIGHT);
            }
        } catch (Throwable error) {
            LOGGER.warn("Could not badge the add-on skeletons in the Expanded Fossils picker", error);
        } finally {
            // Runs on every exit from the try, including after a caught error, so the state set
            // above is always undone.
            gui.m_280618_();
        }
    }

    // For ts: rows, build the preview entity straight from the row's EntityType
    // and cancel the picker's own preview build. @Coerce takes the private
    // Option argument as Object.
    @Inject(method = "ensurePreviewEntity", at = @At("HEAD"), cancellable = true, remap = false)
    private void raltavex$previewAddonSkeleton(@Coerce Object opt, CallbackInfo ci) {
        // On any failure the call is logged without cancelling, so the picker's own preview build
        // still runs.
        try {
            if (opt == null || !raltavex$isAddonRow(opt)) {
                return; // not one of ours: let the picker build its preview
            }

            Method entityTypeGetter = opt.getClass().getMethod("entityType");
            Object entityType = entityTypeGetter.invoke(opt);
            // A value that is not an EntityType, a missing client level, or a failed build all
            // fall back to the picker's own preview.
            if (!(entityType instanceof EntityType<?>)) {
                return;
            }

            ClientLevel level = Minecraft.m_91087_().f_91073_;
            if (level == null) {
                return;
            }

            Entity built = ((EntityType<?>) entityType).m_20615_(level);
            if (built == null) {
                return;
            }
            built.f_19797_ = 1;
            // Entity, key and failure flag are set together before cancelling, so they agree with
            // one another.
            previewEntity = built;
            previewEntityKey = (String) opt.getClass().getMethod("key").invoke(opt);
            previewFailed = false;
            ci.cancel();
        } catch (Throwable error) {
            LOGGER.warn("Could not preview an add-on skeleton in the Expanded Fossils picker", error);
        }
    }

    // A row is ours if its key starts with "ts:"; any reflection failure means no.
    private static boolean raltavex$isAddonRow(Object opt) {
        try {
            Object key = opt.getClass().getMethod("key").invoke(opt);
            return key instanceof String k && k.startsWith("ts:");
        } catch (ReflectiveOperationException | RuntimeException error) {
            return false;
        }
    }

    // --- Origin-letter suppression -------------------------------------------
    // The origin caption ("EF"/"FA") is blanked for ts: rows. A per-pass counter
    // tracks which row is being drawn.
    @Inject(method = "renderSpeciesRows", at = @At("HEAD"), remap = false, require = 0)
    private void raltavex$resetBadgeSeen(GuiGraphics gui, int mouseX, int mouseY, CallbackInfo ci) {
        // Reset at the start of each pass, so caption n maps to row scrollRow + n.
        raltavex$badgeSeen = 0;
    }

    /**
     * require = 0 lets the mixin apply even when no String store at local slot 15 is found.
     */
    @ModifyVariable(method = "renderSpeciesRows",
            at = @At("STORE"), index = 15,
            remap = false, require = 0)
    private String raltavex$hideOriginLetters(String origin) {
        // Only the two origin codes count as a row's caption.
        if (!"FA".equals(origin) && !"EF".equals(origin)) {
            return origin;
        }
        // Assumes one caption per row, drawn in order from scrollRow. Example: with scrollRow 4,
        // the third caption maps to row 6.
        int localIndex = scrollRow + raltavex$badgeSeen;
        raltavex$badgeSeen++;
        // Counts outside the filtered list leave the caption unchanged instead of throwing.
        if (filtered == null || localIndex < 0 || localIndex >= filtered.size()) {
            return origin;
        }
        // An empty string makes the caption draw nothing for ts: rows.
        return raltavex$isAddonRow(filtered.get(localIndex)) ? "" : origin;
    }
}
