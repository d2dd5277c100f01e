/*
 * Draws the Eryops entity with GeckoLib from an EryopsModel, sizing each entity individually on
 * every frame. The model scale is taken from the entity in preRender, and f_114477_ is recomputed
 * from the entity in m_7392_. Both values are written into renderer fields just before the base
 * call that consumes them.
 */
package com.raltavex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.raltavex.client.model.EryopsModel;
import com.raltavex.entity.Eryops;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class EryopsRenderer extends GeoEntityRenderer<Eryops> {
    public EryopsRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new EryopsModel()); }
    /**
     * The scale comes from m_6134_ of the entity now being drawn and is set before the base
     * preRender, so this frame uses it; a fixed constructor scale could not follow each entity.
     */
    @Override public void preRender(PoseStack poseStack, Eryops animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) { this.withScale(animatable.m_6134_()); super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha); }
    /**
     * f_114477_ is reassigned to 0.45 times m_20205_ before the base m_7392_ runs; an entity
     * reporting 2.0 gives 0.9.
     */
    @Override public void m_7392_(Eryops entity, float entityYaw, float partialTick, PoseStack poseMatrix, MultiBufferSource buffer, int packedLight) { this.f_114477_ = entity.m_20205_() * 0.45F; super.m_7392_(entity, entityYaw, partialTick, poseMatrix, buffer, packedLight); }
}
