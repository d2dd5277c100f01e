/*
 * Draws the Ichthyovenator egg entity with GeckoLib from an IchthyovenatorEggModel, at a constant
 * scale of 0.9, so one model unit spans 0.9 blocks.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.IchthyovenatorEggModel;
import com.raltavex.entity.IchthyovenatorEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class IchthyovenatorEggRenderer extends GeoEntityRenderer<IchthyovenatorEgg> {
    public IchthyovenatorEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new IchthyovenatorEggModel()); this.withScale(0.9F); }
    /**
     * Always false for this egg type, whatever state the entity is in.
     */
    @Override public boolean m_6512_(IchthyovenatorEgg entity) { return false; }
}
