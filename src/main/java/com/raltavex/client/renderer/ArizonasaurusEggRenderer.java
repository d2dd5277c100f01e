/*
 * Draws Arizonasaurus eggs using GeckoLib and ArizonasaurusEggModel, with a 1.0 scale that keeps
 * the authored size.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.ArizonasaurusEggModel;
import com.raltavex.entity.ArizonasaurusEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ArizonasaurusEggRenderer extends GeoEntityRenderer<ArizonasaurusEgg> {
    public ArizonasaurusEggRenderer(EntityRendererProvider.Context context) {
        super(context, new ArizonasaurusEggModel());
        this.withScale(1.0F);
    }

    /**
     * Returns false for each egg regardless of its state, overriding the base renderer here.
     */
    public boolean m_6512_(ArizonasaurusEgg entity) {
        return false;
    }
}
