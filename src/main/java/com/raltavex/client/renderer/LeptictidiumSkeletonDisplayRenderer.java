package com.raltavex.client.renderer;

import com.raltavex.client.model.LeptictidiumSkeletonDisplayModel;
import com.raltavex.entity.LeptictidiumSkeletonDisplay;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LeptictidiumSkeletonDisplayRenderer extends GeoEntityRenderer<LeptictidiumSkeletonDisplay> {
    public LeptictidiumSkeletonDisplayRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LeptictidiumSkeletonDisplayModel());
        withScale(1);
    }

    /**
     * Always false, so no name label is drawn above the display, even when it is named.
     */
    @Override
    public boolean m_6512_(LeptictidiumSkeletonDisplay display) {
        return false;
    }
}
