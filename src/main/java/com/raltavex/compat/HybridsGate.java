package com.raltavex.compat;

import com.raltavex.entity.IndominusRex;
import com.raltavex.entity.IndominusRexEgg;
import com.raltavex.entity.Troodon;
import com.raltavex.entity.TroodonEgg;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Gates hybrids behind {@link AddonFossilConfig#hybridsEnabled()} by
 * canceling the level join of any hybrid entity or hybrid egg while hybrids
 * are disabled.
 */
@Mod.EventBusSubscriber(modid = "raltavex")
public final class HybridsGate {
    private HybridsGate() {
    }

    /**
     * Covers both hybrids and their eggs. A new hybrid type must be added here or it will bypass
     * the gate.
     */
    public static boolean isHybrid(Entity entity) {
        return entity instanceof Troodon
                || entity instanceof TroodonEgg
                || entity instanceof IndominusRex
                || entity instanceof IndominusRexEgg;
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // The check runs on every level join, so hybrids loaded from saved chunks are also kept
        // out while hybrids are off.
        if (!AddonFossilConfig.hybridsEnabled() && isHybrid(event.getEntity())) {
            event.setCanceled(true);
        }
    }
}
