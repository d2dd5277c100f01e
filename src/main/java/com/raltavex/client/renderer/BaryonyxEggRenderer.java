/*
 * Renders Baryonyx eggs via GeckoLib from BaryonyxEggModel, using a 1.0 scale that leaves the
 * geometry at its authored size.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.BaryonyxEggModel;
import com.raltavex.entity.BaryonyxEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BaryonyxEggRenderer extends GeoEntityRenderer<BaryonyxEgg> {
    public BaryonyxEggRenderer(EntityRendererProvider.Context context) {
        super(context, new BaryonyxEggModel());
        this.withScale(1.0F);
    }

    /**
     * Always false, whatever egg is passed in.
     */
    public boolean m_6512_(BaryonyxEgg entity) {
        return false;
    }
}
