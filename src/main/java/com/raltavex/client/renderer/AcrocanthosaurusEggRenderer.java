/*
 * Draws Acrocanthosaurus eggs with GeckoLib through AcrocanthosaurusEggModel, with withScale(1.0F)
 * keeping the geometry at its authored size.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.AcrocanthosaurusEggModel;
import com.raltavex.entity.AcrocanthosaurusEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AcrocanthosaurusEggRenderer extends GeoEntityRenderer<AcrocanthosaurusEgg> {
    public AcrocanthosaurusEggRenderer(EntityRendererProvider.Context context) {
        super(context, new AcrocanthosaurusEggModel());
        this.withScale(1.0F);
    }

    /**
     * Returns false for every egg regardless of its state, overriding the base renderer's answer.
     */
    public boolean m_6512_(AcrocanthosaurusEgg entity) {
        return false;
    }
}
