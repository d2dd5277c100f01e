/*
 * Draws the Shringasaurus entity with GeckoLib from a ShringasaurusModel, resizing per entity on
 * every frame. preRender copies the entity's m_6134_ into the renderer's scale, and m_7392_
 * derives f_114477_ from the entity's m_20205_. Each value is written into a shared renderer field
 * right before the base call that reads it.
 */
package com.raltavex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.raltavex.client.model.ShringasaurusModel;
import com.raltavex.entity.Shringasaurus;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShringasaurusRenderer extends GeoEntityRenderer<Shringasaurus> {
    public ShringasaurusRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new ShringasaurusModel()); }
    /**
     * One renderer serves every Shringasaurus, so the scale is refreshed from the current entity
     * before the base preRender, keeping one entity's value from carrying over to the next.
     */
    @Override public void preRender(PoseStack poseStack, Shringasaurus animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) { this.withScale(animatable.m_6134_()); super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha); }
    /**
     * f_114477_ becomes 0.45 times m_20205_ ahead of the base m_7392_; 3.0 yields 1.35.
     */
    @Override public void m_7392_(Shringasaurus entity, float entityYaw, float partialTick, PoseStack poseMatrix, MultiBufferSource buffer, int packedLight) { this.f_114477_ = entity.m_20205_() * 0.45F; super.m_7392_(entity, entityYaw, partialTick, poseMatrix, buffer, packedLight); }
}
