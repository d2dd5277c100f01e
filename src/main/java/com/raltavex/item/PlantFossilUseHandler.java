package com.raltavex.item;

import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.mojang.logging.LogUtils;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.PlantFossilDisplay;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.slf4j.Logger;

/**
 * Handler for FF's {@code PlANT_FOSSIL} item: right-clicking the top face of
 * a block that is sturdy on top places a decorative {@link PlantFossilDisplay}
 * on it, with a random variant, facing the player's direction.
 *
 * <p>Uses the cancellable {@link PlayerInteractEvent.RightClickBlock}, so once
 * the display is placed the vanilla interaction is cancelled.
 */
public final class PlantFossilUseHandler {

    private static final Logger LOGGER = LogUtils.getLogger();

    private PlantFossilUseHandler() {
    }

    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Server-side only.
        if (event.getLevel().m_5776_()) return;

        ItemStack stack = event.getItemStack();
        // Any other item returns here, leaving the event untouched.
        if (!stack.m_150930_(ModItems.PlANT_FOSSIL.get())) return;

        Level level = event.getLevel();

        // Hit face must be the top of the clicked block.
        if (event.getFace() != Direction.UP) return;

        BlockPos supportPos = event.getPos();
        BlockState support = level.m_8055_(supportPos);
        // Every early return leaves the event uncancelled, so normal handling of the click still
        // happens.
        if (!support.m_60783_(level, supportPos, Direction.UP)) return;

        BlockPos displayPos = supportPos.m_7494_();
        // The block above the support must pass m_247087_. For example, a click on (0, 63, 0)
        // places the display centred at (0.5, 64.0, 0.5).
        if (!level.m_8055_(displayPos).m_247087_()) return;

        PlantFossilDisplay display = RaltavexMod.PLANT_FOSSIL_DISPLAY.get().m_20615_(level);
        // If no entity could be created, nothing is placed and nothing is consumed.
        if (display == null) return;

        display.m_6034_(displayPos.m_123341_() + 0.5D, displayPos.m_123342_(), displayPos.m_123343_() + 0.5D);
        display.m_146922_(event.getEntity().m_6350_().m_122435_());
        display.setVariant(level.f_46441_.m_188503_(8));

        // If the level refuses the entity, the stack keeps its item and the click is not
        // cancelled.
        if (!level.m_7967_(display)) return;

        // Consumption is skipped when the player's f_35937_ ability flag is set.
        if (!event.getEntity().m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        LOGGER.info("Plant fossil display placed at {} via fossil:fossil_plant", displayPos);
        // Cancel the vanilla interaction; the result reflects that the click was handled.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.CONSUME);
    }
}
