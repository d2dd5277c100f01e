/*
 * Draws the Kronosaurus egg entity with GeckoLib from a KronosaurusEggModel, shrunk to 0.3 so one
 * model unit spans 0.3 blocks.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.KronosaurusEggModel;
import com.raltavex.entity.KronosaurusEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class KronosaurusEggRenderer extends GeoEntityRenderer<KronosaurusEgg> {
    public KronosaurusEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new KronosaurusEggModel()); this.withScale(0.3F); }
    /**
     * Always returns false for Kronosaurus eggs, whatever the entity passed.
     */
    @Override public boolean m_6512_(KronosaurusEgg entity) { return false; }
}
