/*
 * Renders a Camarasaurus through GeckoLib, and on each frame takes the model scale and the field
 * set in m_7392_ from the entity, so individuals of different size draw to match.
 */
package com.raltavex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.raltavex.client.model.CamarasaurusModel;
import com.raltavex.entity.Camarasaurus;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CamarasaurusRenderer extends GeoEntityRenderer<Camarasaurus>  {
    public CamarasaurusRenderer(EntityRendererProvider.Context context) {
        super(context, new CamarasaurusModel());
    }

    public void preRender(PoseStack poseStack, Camarasaurus entity, BakedGeoModel model, MultiBufferSource source, VertexConsumer buffer, boolean reRender, float partialTick, int light, int overlay, float red, float green, float blue, float alpha) {
        // Because the scale is a renderer field shared across draws, it is refreshed from the
        // current entity before every render rather than once at construction.
        this.withScale(entity.m_6134_());
        super.preRender(poseStack, entity, model, source, buffer, reRender, partialTick, light, overlay, red, green, blue, alpha);
    }

    public void m_7392_(Camarasaurus entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource source, int light) {
        // Assigned before the base call so that call uses this entity's figure; e.g. an m_20205_()
        // of 4.0 yields 1.8.
        this.f_114477_ = entity.m_20205_() * 0.45F;
        super.m_7392_(entity, yaw, partialTick, poseStack, source, light);
    }
}
