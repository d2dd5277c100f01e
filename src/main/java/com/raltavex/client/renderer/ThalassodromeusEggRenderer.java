/*
 * Draws the Thalassodromeus egg through GeckoLib with ThalassodromeusEggModel at scale 1.0, so the
 * model keeps its modelled size, and m_6512_ answers false for every egg.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.ThalassodromeusEggModel;
import com.raltavex.entity.ThalassodromeusEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ThalassodromeusEggRenderer extends GeoEntityRenderer<ThalassodromeusEgg> {

    public ThalassodromeusEggRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new ThalassodromeusEggModel());
        this.withScale(1.0f);
    }

    @Override
    public boolean m_6512_(ThalassodromeusEgg entity) { return false; }
}
