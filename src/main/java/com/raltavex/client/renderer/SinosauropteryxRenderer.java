/*
 * Draws the Sinosauropteryx entity with GeckoLib from a SinosauropteryxModel, sizing each entity
 * separately on every frame. The model scale is pulled from the entity in preRender, and f_114477_
 * is rederived from it in m_7392_. Both are assigned into renderer fields immediately before the
 * base call that uses them.
 */
package com.raltavex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.raltavex.client.model.SinosauropteryxModel;
import com.raltavex.entity.Sinosauropteryx;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SinosauropteryxRenderer extends GeoEntityRenderer<Sinosauropteryx> {
    public SinosauropteryxRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new SinosauropteryxModel()); }
    /**
     * Because this renderer instance is shared by all Sinosauropteryx, withScale is called with
     * the drawn entity's m_6134_ before the base preRender on every frame.
     */
    @Override public void preRender(PoseStack poseStack, Sinosauropteryx animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) { this.withScale(animatable.m_6134_()); super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha); }
    /**
     * f_114477_ is set to 0.45 of m_20205_ before delegating to the base m_7392_; a value of 1.0
     * gives 0.45.
     */
    @Override public void m_7392_(Sinosauropteryx entity, float entityYaw, float partialTick, PoseStack poseMatrix, MultiBufferSource buffer, int packedLight) { this.f_114477_ = entity.m_20205_() * 0.45F; super.m_7392_(entity, entityYaw, partialTick, poseMatrix, buffer, packedLight); }
}
