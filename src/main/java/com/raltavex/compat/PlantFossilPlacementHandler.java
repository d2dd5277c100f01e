package com.raltavex.compat;

import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.PlantFossilDisplay;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Right-clicking a block face with a Plant Fossil places a {@link PlantFossilDisplay} with a random variant in
 * the space in front of that face, consuming one item.
 */
@Mod.EventBusSubscriber(modid = "raltavex", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class PlantFossilPlacementHandler {

    private PlantFossilPlacementHandler() {
    }

    @SubscribeEvent
    public static void onUse(PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();
        if (!stack.m_150930_(ModItems.PlANT_FOSSIL.get())) {
            return;
        }
        Level level = event.getLevel();
        // The block in front of the clicked face; the display sits centered on its floor.
        BlockPos pos = event.getPos().m_121945_(event.getFace());
        Vec3 center = Vec3.m_82539_(pos);

        // Footprint must be clear of blocks and entities.
        AABB box = new AABB(center.f_82479_ - 0.5, center.f_82480_, center.f_82481_ - 0.5,
                center.f_82479_ + 0.5, center.f_82480_ + 0.25, center.f_82481_ + 0.5);
        // Checked on both sides so client and server reject the same clicks; canceling with FAIL
        // stops the click from going further.
        if (!level.m_45756_(null, box) || !level.m_45933_(null, box).isEmpty()) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
            return;
        }
        if (!level.f_46443_) {
            PlantFossilDisplay display = RaltavexMod.PLANT_FOSSIL_DISPLAY.get().m_20615_(level);
            // If no display comes back, return without canceling, so the click goes on as usual
            // and no item is used.
            if (display == null) {
                return;
            }
            display.setVariant(level.m_213780_().m_188503_(8));
            // Face the display toward the player.
            float yaw = ((event.getEntity().m_146908_() + 180) % 360 + 360) % 360;
            display.m_7678_(center.f_82479_, center.f_82480_, center.f_82481_, yaw, 0);
            level.m_7967_(display);
            stack.m_41774_(1);
            level.m_5594_(null, pos, SoundEvents.f_12423_, SoundSource.BLOCKS, 0.75f, 0.8f);
        }
        // Canceled on both sides once placement is valid, so the block's own use doesn't also run.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));
    }
}
