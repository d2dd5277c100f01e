/*
 * Draws the Styracosaurus egg entity with GeckoLib from a StyracosaurusEggModel; unlike the other
 * egg renderers, it never calls withScale and keeps the base renderer's default scale.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.StyracosaurusEggModel;
import com.raltavex.entity.StyracosaurusEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class StyracosaurusEggRenderer extends GeoEntityRenderer<StyracosaurusEgg> {
    public StyracosaurusEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new StyracosaurusEggModel()); }
    /**
     * Returns false for every Styracosaurus egg, whatever the entity's state.
     */
    @Override public boolean m_6512_(StyracosaurusEgg entity) { return false; }
}
