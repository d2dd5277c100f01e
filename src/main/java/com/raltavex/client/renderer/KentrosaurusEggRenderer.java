/*
 * Draws the Kentrosaurus egg entity with GeckoLib from a KentrosaurusEggModel, at an unchanging
 * scale of 1.0 set at construction.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.KentrosaurusEggModel;
import com.raltavex.entity.KentrosaurusEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class KentrosaurusEggRenderer extends GeoEntityRenderer<KentrosaurusEgg> {
    public KentrosaurusEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new KentrosaurusEggModel()); this.withScale(1.0F); }
    /**
     * Returns false for every Kentrosaurus egg, ignoring the entity's state.
     */
    @Override public boolean m_6512_(KentrosaurusEgg entity) { return false; }
}
