/*
 * Draws Camarasaurus eggs with GeckoLib and CamarasaurusEggModel at 1.0 scale, so the geometry
 * keeps its authored size.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.CamarasaurusEggModel;
import com.raltavex.entity.CamarasaurusEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CamarasaurusEggRenderer extends GeoEntityRenderer<CamarasaurusEgg> {
    public CamarasaurusEggRenderer(EntityRendererProvider.Context context) {
        super(context, new CamarasaurusEggModel());
        this.withScale(1.0F);
    }

    /**
     * Returns false for every egg and overrides the base renderer's answer.
     */
    public boolean m_6512_(CamarasaurusEgg entity) {
        return false;
    }
}
