package com.raltavex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.raltavex.client.model.ScipionyxModel;
import com.raltavex.entity.Scipionyx;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ScipionyxRenderer extends GeoEntityRenderer<Scipionyx> {
    public ScipionyxRenderer(EntityRendererProvider.Context context) {
        super(context, new ScipionyxModel());
    }

    public void preRender(PoseStack poseStack, Scipionyx entity, BakedGeoModel model, MultiBufferSource source, VertexConsumer buffer, boolean reRender, float partialTick, int light, int overlay, float red, float green, float blue, float alpha) {
        // One renderer draws every entity of the type, so the scale is set per entity each frame,
        // before super.
        this.withScale(entity.m_6134_());
        super.preRender(poseStack, entity, model, source, buffer, reRender, partialTick, light, overlay, red, green, blue, alpha);
    }

    public void m_7392_(Scipionyx entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource source, int light) {
        // Set from this entity's width before super runs, e.g. a width of 2.0 gives 0.9.
        this.f_114477_ = entity.m_20205_() * 0.45F;
        super.m_7392_(entity, yaw, partialTick, poseStack, source, light);
    }
}
