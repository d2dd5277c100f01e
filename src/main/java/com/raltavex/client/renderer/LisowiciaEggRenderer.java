/*
 * Draws the Lisowicia egg entity with GeckoLib from a LisowiciaEggModel, at a constant scale of
 * 1.0 that leaves the model at its authored size.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.LisowiciaEggModel;
import com.raltavex.entity.LisowiciaEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LisowiciaEggRenderer extends GeoEntityRenderer<LisowiciaEgg> {
    public LisowiciaEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new LisowiciaEggModel()); this.withScale(1.0F); }
    /**
     * Answers false for every Lisowicia egg instead of the base result.
     */
    @Override public boolean m_6512_(LisowiciaEgg entity) { return false; }
}
