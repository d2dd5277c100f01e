/*
 * Draws the Troodon egg through GeckoLib with TroodonEggModel scaled down to 0.9 of its modelled
 * size, and m_6512_ answers false for every egg.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.TroodonEggModel;
import com.raltavex.entity.TroodonEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TroodonEggRenderer extends GeoEntityRenderer<TroodonEgg> {

    public TroodonEggRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new TroodonEggModel());
        this.withScale(0.9f);
    }

    @Override
    public boolean m_6512_(TroodonEgg entity) { return false; }
}
