/*
 * Renders Alaskacephale eggs through GeckoLib using AlaskacephaleEggModel at an unchanged 1.0
 * scale.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.AlaskacephaleEggModel;
import com.raltavex.entity.AlaskacephaleEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AlaskacephaleEggRenderer extends GeoEntityRenderer<AlaskacephaleEgg> {
    public AlaskacephaleEggRenderer(EntityRendererProvider.Context context) {
        super(context, new AlaskacephaleEggModel());
        this.withScale(1.0F);
    }

    /**
     * Always false, whatever the egg's state, which replaces the base renderer's result for this
     * method.
     */
    public boolean m_6512_(AlaskacephaleEgg entity) {
        return false;
    }
}
