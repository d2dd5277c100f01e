/*
 * Renders Atopodentatus eggs through GeckoLib using AtopodentatusEggModel at an unchanged 1.0
 * scale.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.AtopodentatusEggModel;
import com.raltavex.entity.AtopodentatusEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AtopodentatusEggRenderer extends GeoEntityRenderer<AtopodentatusEgg> {
    public AtopodentatusEggRenderer(EntityRendererProvider.Context context) {
        super(context, new AtopodentatusEggModel());
        this.withScale(1.0F);
    }

    /**
     * Fixed false for any egg, replacing the inherited result of this method.
     */
    public boolean m_6512_(AtopodentatusEgg entity) {
        return false;
    }
}
