/*
 * Draws Cotylorhynchus eggs via GeckoLib using CotylorhynchusEggModel, with a 1.0 scale that
 * leaves the geometry at its authored size.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.CotylorhynchusEggModel;
import com.raltavex.entity.CotylorhynchusEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CotylorhynchusEggRenderer extends GeoEntityRenderer<CotylorhynchusEgg> {
    public CotylorhynchusEggRenderer(EntityRendererProvider.Context context) {
        super(context, new CotylorhynchusEggModel());
        this.withScale(1.0F);
    }

    /**
     * Always false for any egg passed in, replacing the base renderer's answer.
     */
    public boolean m_6512_(CotylorhynchusEgg entity) {
        return false;
    }
}
