package com.raltavex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.raltavex.client.model.KronosaurusSkeletonDisplayModel;
import com.raltavex.entity.KronosaurusSkeletonDisplay;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class KronosaurusSkeletonDisplayRenderer extends GeoEntityRenderer<KronosaurusSkeletonDisplay> {
    public KronosaurusSkeletonDisplayRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new KronosaurusSkeletonDisplayModel());
    }

    @Override
    public void preRender(PoseStack poseStack, KronosaurusSkeletonDisplay display, BakedGeoModel model, MultiBufferSource source,
            VertexConsumer buffer, boolean reRender, float partialTick, int light, int overlay, float red, float green,
            float blue, float alpha) {
        // The renderer is shared by every display of the type, so each frame takes this display's grown size.
        withScale(display.getDisplayScale());
        super.preRender(poseStack, display, model, source, buffer, reRender, partialTick, light, overlay, red, green, blue, alpha);
    }

    /**
     * Always false, so no name label is drawn above the display, even when it is named.
     */
    @Override
    public boolean m_6512_(KronosaurusSkeletonDisplay display) {
        return false;
    }
}
