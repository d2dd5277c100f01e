/*
 * Draws the Eryops egg entity with GeckoLib from an EryopsEggModel, with withScale(1.0F) keeping
 * the model at its authored size.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.EryopsEggModel;
import com.raltavex.entity.EryopsEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class EryopsEggRenderer extends GeoEntityRenderer<EryopsEgg> {
    public EryopsEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new EryopsEggModel()); this.withScale(1.0F); }
    /**
     * Fixed to false for every Eryops egg, regardless of the entity passed in.
     */
    @Override public boolean m_6512_(EryopsEgg entity) { return false; }
}
