/*
 * Renders Allosaurus anax eggs with GeckoLib from AllosaurusAnaxEggModel, at a 1.0 scale that
 * leaves the authored geometry size unchanged.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.AllosaurusAnaxEggModel;
import com.raltavex.entity.AllosaurusAnaxEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AllosaurusAnaxEggRenderer extends GeoEntityRenderer<AllosaurusAnaxEgg> {
    public AllosaurusAnaxEggRenderer(EntityRendererProvider.Context context) {
        super(context, new AllosaurusAnaxEggModel());
        this.withScale(1.0F);
    }

    /**
     * Fixed at false for any egg passed in, overriding the inherited behaviour of this method.
     */
    public boolean m_6512_(AllosaurusAnaxEgg entity) {
        return false;
    }
}
