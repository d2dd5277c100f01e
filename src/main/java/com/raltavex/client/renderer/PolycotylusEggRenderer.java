/*
 * Draws the Polycotylus egg entity with GeckoLib from a PolycotylusEggModel, shrunk by a constant
 * 0.3 so one model unit spans 0.3 blocks.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.PolycotylusEggModel;
import com.raltavex.entity.PolycotylusEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PolycotylusEggRenderer extends GeoEntityRenderer<PolycotylusEgg> {
    public PolycotylusEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new PolycotylusEggModel()); this.withScale(0.3F); }
    /**
     * Always false for Polycotylus eggs, whatever their state.
     */
    @Override public boolean m_6512_(PolycotylusEgg entity) { return false; }
}
