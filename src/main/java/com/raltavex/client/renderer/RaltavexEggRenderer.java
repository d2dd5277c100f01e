/*
 * Draws the Raltavex egg entity with GeckoLib from a RaltavexEggModel, at a fixed scale.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.RaltavexEggModel;
import com.raltavex.entity.RaltavexEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RaltavexEggRenderer extends GeoEntityRenderer<RaltavexEgg>
{
    public RaltavexEggRenderer(EntityRendererProvider.Context renderManager)
    {
        // The model instance is created here and held by the base renderer for every Raltavex egg.
        super(renderManager, new RaltavexEggModel());
        // Scale 1.0 keeps the authored size and is never changed afterwards.
        this.withScale(1.0F);
    }
    @Override
    public boolean m_6512_(RaltavexEgg entity)
    {
        // False for every egg, whatever the entity passed.
        return false;
    }
}
