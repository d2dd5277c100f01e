/*
 * Draws the Dreadnoughtus egg entity with GeckoLib from a DreadnoughtusEggModel, at a fixed scale
 * of 1.0 that is never changed after construction.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.DreadnoughtusEggModel;
import com.raltavex.entity.DreadnoughtusEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DreadnoughtusEggRenderer extends GeoEntityRenderer<DreadnoughtusEgg> {
    public DreadnoughtusEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new DreadnoughtusEggModel()); this.withScale(1.0F); }
    /**
     * Always returns false, so no egg of this type ever gets the base renderer's answer for
     * m_6512_.
     */
    @Override public boolean m_6512_(DreadnoughtusEgg entity) { return false; }
}
