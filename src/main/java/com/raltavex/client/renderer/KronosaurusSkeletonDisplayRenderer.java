package com.raltavex.client.renderer;

import com.raltavex.client.model.KronosaurusSkeletonDisplayModel;
import com.raltavex.entity.KronosaurusSkeletonDisplay;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class KronosaurusSkeletonDisplayRenderer extends GeoEntityRenderer<KronosaurusSkeletonDisplay> {
    public KronosaurusSkeletonDisplayRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new KronosaurusSkeletonDisplayModel());
        withScale(1);
    }

    /**
     * Always false, so no name label is drawn above the display, even when it is named.
     */
    @Override
    public boolean m_6512_(KronosaurusSkeletonDisplay display) {
        return false;
    }
}
