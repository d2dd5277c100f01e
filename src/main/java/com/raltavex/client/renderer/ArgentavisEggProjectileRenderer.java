/*
 * Draws a thrown Argentavis egg as a half-size ARGENTAVIS_EGG item rather than a GeckoLib model.
 * Each frame it scales and rotates the pose, renders a fresh item stack in the ground display
 * context, restores the pose, then lets the base renderer run.
 */
package com.raltavex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.ArgentavisEggProjectile;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ArgentavisEggProjectileRenderer extends EntityRenderer<ArgentavisEggProjectile> {
   private final ItemRenderer itemRenderer;

   public ArgentavisEggProjectileRenderer(EntityRendererProvider.Context context) {
      super(context);
      this.itemRenderer = context.m_174025_();
      // A constant 0.15 for every projectile, unlike the dinosaur renderers, which recompute this
      // field from entity width on each frame.
      this.f_114477_ = 0.15F;
   }

   public void m_7392_(ArgentavisEggProjectile entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
      poseStack.m_85836_();
      poseStack.m_85841_(0.5F, 0.5F, 0.5F);
      poseStack.m_252781_(this.f_114476_.m_253208_());
      // Applied after the dispatcher's rotation, and the order matters because the rotations
      // compose in sequence.
      poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
      this.itemRenderer.m_269128_(new ItemStack(RaltavexMod.ARGENTAVIS_EGG.get()), ItemDisplayContext.GROUND, packedLight, OverlayTexture.f_118083_, poseStack, bufferSource, entity.m_9236_(), 0);
      // The pose is restored before super runs so the scale and rotations above don't carry into
      // the base renderer's drawing.
      poseStack.m_85849_();
      super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
   }

   public ResourceLocation m_5478_(ArgentavisEggProjectile entity) {
      return TextureAtlas.f_118259_;
   }
}
