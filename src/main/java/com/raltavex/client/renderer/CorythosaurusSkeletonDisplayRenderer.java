package com.raltavex.client.renderer;

import com.raltavex.client.model.CorythosaurusSkeletonDisplayModel;
import com.raltavex.entity.CorythosaurusSkeletonDisplay;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CorythosaurusSkeletonDisplayRenderer extends GeoEntityRenderer<CorythosaurusSkeletonDisplay> {
    public CorythosaurusSkeletonDisplayRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CorythosaurusSkeletonDisplayModel());
        withScale(1);
    }

    /**
     * Always false, so no name label is drawn above the display, even when it is named.
     */
    @Override
    public boolean m_6512_(CorythosaurusSkeletonDisplay display) {
        return false;
    }
}
