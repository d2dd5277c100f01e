/*
 * Draws the Indominus rex with GeckoLib and picks one of four textures per entity from its gender
 * and whether it sleeps. preRender takes the model scale from the entity, m_7392_ recomputes
 * f_114477_ from it, and m_5478_ builds the texture path. getTextureLocation routes GeckoLib's
 * texture lookup through m_5478_, so both lookups agree.
 */
package com.raltavex.client.renderer;

import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.raltavex.client.model.IndominusRexModel;
import com.raltavex.entity.IndominusRex;
import com.raltavex.entity.sleep.AddonSleep;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class IndominusRexRenderer extends GeoEntityRenderer<IndominusRex> {
    public IndominusRexRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new IndominusRexModel()); }
    /**
     * Scale is read from the entity's m_6134_ on every frame and applied ahead of the base
     * preRender, so entities with different values each draw at their own size.
     */
    @Override public void preRender(PoseStack poseStack, IndominusRex animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) { this.withScale(animatable.m_6134_()); super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha); }
    /**
     * Any gender other than MALE falls back to the female texture; sleeping prepends "sleep_", so
     * a sleeping male resolves to textures/entity/indominus_rex/indominus_rex_sleep_male.png in
     * the raltavex namespace. A new ResourceLocation is built on each call.
     */
    @Override public ResourceLocation m_5478_(IndominusRex entity) { String texturePrefix = entity.getGender() == Gender.MALE ? "male" : "female"; String textureName = AddonSleep.isAsleep(entity) ? "sleep" + "_" + texturePrefix : texturePrefix; return new ResourceLocation("raltavex", "textures/entity/indominus_rex/indominus_rex_" + textureName + ".png"); }
    /**
     * Before the base m_7392_, f_114477_ is set to 0.45 of m_20205_; for 4.0 that is 1.8.
     */
    @Override public void m_7392_(IndominusRex entity, float entityYaw, float partialTick, PoseStack poseMatrix, MultiBufferSource buffer, int packedLight) { this.f_114477_ = entity.m_20205_() * 0.45F; super.m_7392_(entity, entityYaw, partialTick, poseMatrix, buffer, packedLight); }
    /**
     * Casts to IndominusRex, so any other animatable passed here throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) { return m_5478_((IndominusRex) animatable); }
}
