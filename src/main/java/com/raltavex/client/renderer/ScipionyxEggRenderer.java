/*
 * Draws the Scipionyx egg entity with GeckoLib from a ScipionyxEggModel, at a constant scale of
 * 0.65 set in the constructor.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.ScipionyxEggModel;
import com.raltavex.entity.ScipionyxEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ScipionyxEggRenderer extends GeoEntityRenderer<ScipionyxEgg> {
    public ScipionyxEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new ScipionyxEggModel()); this.withScale(0.65F); }
    /**
     * Returns false for any Scipionyx egg, never deferring to the base renderer.
     */
    @Override public boolean m_6512_(ScipionyxEgg entity) { return false; }
}
