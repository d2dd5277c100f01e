/*
 * Renders Corythosaurus eggs through GeckoLib from CorythosaurusEggModel at an unchanged 1.0
 * scale.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.CorythosaurusEggModel;
import com.raltavex.entity.CorythosaurusEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CorythosaurusEggRenderer extends GeoEntityRenderer<CorythosaurusEgg> {
    public CorythosaurusEggRenderer(EntityRendererProvider.Context context) {
        super(context, new CorythosaurusEggModel());
        this.withScale(1.0F);
    }

    /**
     * Fixed false for every egg, overriding what the base renderer would return.
     */
    public boolean m_6512_(CorythosaurusEgg entity) {
        return false;
    }
}
