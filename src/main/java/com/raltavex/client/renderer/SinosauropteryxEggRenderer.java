/*
 * Draws the Sinosauropteryx egg entity with GeckoLib from a SinosauropteryxEggModel, at an
 * unchanging scale of 1.0 set when the renderer is built.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.SinosauropteryxEggModel;
import com.raltavex.entity.SinosauropteryxEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SinosauropteryxEggRenderer extends GeoEntityRenderer<SinosauropteryxEgg> {
    public SinosauropteryxEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new SinosauropteryxEggModel()); this.withScale(1.0F); }
    /**
     * Answers false for every Sinosauropteryx egg, ignoring the base renderer.
     */
    @Override public boolean m_6512_(SinosauropteryxEgg entity) { return false; }
}
