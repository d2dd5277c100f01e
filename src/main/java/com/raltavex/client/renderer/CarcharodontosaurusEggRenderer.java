/*
 * Draws Carcharodontosaurus eggs with GeckoLib using CarcharodontosaurusEggModel at a 1.0 scale,
 * which keeps the authored geometry size.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.CarcharodontosaurusEggModel;
import com.raltavex.entity.CarcharodontosaurusEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CarcharodontosaurusEggRenderer extends GeoEntityRenderer<CarcharodontosaurusEgg> {
    public CarcharodontosaurusEggRenderer(EntityRendererProvider.Context context) {
        super(context, new CarcharodontosaurusEggModel());
        this.withScale(1.0F);
    }

    /**
     * Returns false for any egg regardless of its state, replacing the inherited behaviour.
     */
    public boolean m_6512_(CarcharodontosaurusEgg entity) {
        return false;
    }
}
