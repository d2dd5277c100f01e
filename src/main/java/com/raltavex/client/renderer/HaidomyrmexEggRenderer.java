/*
 * Draws the Haidomyrmex egg entity with GeckoLib from a HaidomyrmexEggModel, halved in size by a
 * constant scale of 0.5.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.HaidomyrmexEggModel;
import com.raltavex.entity.HaidomyrmexEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HaidomyrmexEggRenderer extends GeoEntityRenderer<HaidomyrmexEgg> {
    public HaidomyrmexEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new HaidomyrmexEggModel()); this.withScale(0.5F); }
    /**
     * Returns false for any Haidomyrmex egg, without consulting the entity or the base renderer.
     */
    @Override public boolean m_6512_(HaidomyrmexEgg entity) { return false; }
}
