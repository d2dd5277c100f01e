/*
 * Renders Argentavis eggs through GeckoLib at 0.3 scale, so a model authored 10 units tall draws
 * about 3 units tall.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.ArgentavisEggModel;
import com.raltavex.entity.ArgentavisEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ArgentavisEggRenderer extends GeoEntityRenderer<ArgentavisEgg> {
    public ArgentavisEggRenderer(EntityRendererProvider.Context context) {
        super(context, new ArgentavisEggModel());
        this.withScale(0.3F);
    }

    /**
     * Always false, for any egg.
     */
    public boolean m_6512_(ArgentavisEgg entity) {
        return false;
    }
}
