/*
 * Draws the Shringasaurus egg entity with GeckoLib from a ShringasaurusEggModel, at a scale of 1.0
 * fixed once at construction.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.ShringasaurusEggModel;
import com.raltavex.entity.ShringasaurusEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShringasaurusEggRenderer extends GeoEntityRenderer<ShringasaurusEgg> {
    public ShringasaurusEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new ShringasaurusEggModel()); this.withScale(1.0F); }
    /**
     * Hard-wired false for all Shringasaurus eggs, regardless of entity state.
     */
    @Override public boolean m_6512_(ShringasaurusEgg entity) { return false; }
}
