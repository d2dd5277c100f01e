/*
 * Draws the Machairoceratops egg entity with GeckoLib from a MachairoceratopsEggModel, at a scale
 * of 1.0 fixed once when the renderer is built.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.MachairoceratopsEggModel;
import com.raltavex.entity.MachairoceratopsEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MachairoceratopsEggRenderer extends GeoEntityRenderer<MachairoceratopsEgg> {
    public MachairoceratopsEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new MachairoceratopsEggModel()); this.withScale(1.0F); }
    /**
     * Gives false for any Machairoceratops egg, independent of its state.
     */
    @Override public boolean m_6512_(MachairoceratopsEgg entity) { return false; }
}
