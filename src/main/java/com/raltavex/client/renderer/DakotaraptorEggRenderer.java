/*
 * Draws the Dakotaraptor egg entity with GeckoLib from a DakotaraptorEggModel, at a constant scale
 * of 0.85 set once when the renderer is built.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.DakotaraptorEggModel;
import com.raltavex.entity.DakotaraptorEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DakotaraptorEggRenderer extends GeoEntityRenderer<DakotaraptorEgg> {
    public DakotaraptorEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new DakotaraptorEggModel()); this.withScale(0.85F); }
    /**
     * Answers false for every egg, whatever the entity's state, instead of deferring to the base
     * renderer.
     */
    @Override public boolean m_6512_(DakotaraptorEgg entity) { return false; }
}
