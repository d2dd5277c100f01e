/*
 * Draws an Atopodentatus with GeckoLib, and on every frame resizes both the model and the field
 * set in m_7392_ from the entity, so different entities render at their own size.
 */
package com.raltavex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.raltavex.client.model.AtopodentatusModel;
import com.raltavex.entity.Atopodentatus;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AtopodentatusRenderer extends GeoEntityRenderer<Atopodentatus> {
    public AtopodentatusRenderer(EntityRendererProvider.Context context) {
        super(context, new AtopodentatusModel());
    }

    public void preRender(PoseStack poseStack, Atopodentatus entity, BakedGeoModel model, MultiBufferSource source, VertexConsumer buffer, boolean reRender, float partialTick, int light, int overlay, float red, float green, float blue, float alpha) {
        // The scale is stored on the renderer, so it is rewritten from this entity before each
        // draw instead of being set once in the constructor.
        this.withScale(entity.m_6134_());
        super.preRender(poseStack, entity, model, source, buffer, reRender, partialTick, light, overlay, red, green, blue, alpha);
    }

    public void m_7392_(Atopodentatus entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource source, int light) {
        // Set before super so the base call sees this entity's value; e.g. an m_20205_() of 2.0
        // gives 0.9.
        this.f_114477_ = entity.m_20205_() * 0.45F;
        super.m_7392_(entity, yaw, partialTick, poseStack, source, light);
    }
}
