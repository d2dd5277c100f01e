/*
 * Draws the Zupaysaurus egg through GeckoLib with ZupaysaurusEggModel at scale 1.0, so the model
 * keeps its modelled size, and m_6512_ answers false for every egg.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.ZupaysaurusEggModel;
import com.raltavex.entity.ZupaysaurusEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ZupaysaurusEggRenderer extends GeoEntityRenderer<ZupaysaurusEgg> {

    public ZupaysaurusEggRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new ZupaysaurusEggModel());
        this.withScale(1.0f);
    }

    @Override
    public boolean m_6512_(ZupaysaurusEgg entity) { return false; }
}
