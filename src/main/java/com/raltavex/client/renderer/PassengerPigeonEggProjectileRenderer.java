/*
 * Draws the thrown passenger pigeon egg as a flat item rather than a GeckoLib model. Each frame
 * builds an item stack of the registered egg item, applies transforms to the pose stack, and hands
 * the stack to the ItemRenderer captured at construction. After that it calls the base m_7392_.
 * The texture method returns an atlas constant, because the item path supplies the pixels.
 */
package com.raltavex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.PassengerPigeonEggProjectile;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class PassengerPigeonEggProjectileRenderer extends EntityRenderer<PassengerPigeonEggProjectile> {
    /**
     * Obtained once from the context through m_174025_ and reused on every frame.
     */
    private final ItemRenderer itemRenderer;
    /**
     * f_114477_ is fixed at 0.15 here and, unlike in the creature renderers, is never recomputed
     * per entity.
     */
    public PassengerPigeonEggProjectileRenderer(EntityRendererProvider.Context manager) { super(manager); this.itemRenderer = manager.m_174025_(); this.f_114477_ = 0.15F; }
    /**
     * The three transforms sit between m_85836_ and m_85849_, which bracket only the item draw,
     * and the base m_7392_ runs after that pair. m_85841_ gets 0.5 on each axis and the second
     * rotation is a fixed 180 degrees. A fresh ItemStack is made per call in the GROUND display
     * context, with a constant trailing 0.
     */
    @Override public void m_7392_(PassengerPigeonEggProjectile entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) { poseStack.m_85836_(); poseStack.m_85841_(0.5F, 0.5F, 0.5F); poseStack.m_252781_(this.f_114476_.m_253208_()); poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F)); this.itemRenderer.m_269128_(new ItemStack(RaltavexMod.PASSENGER_PIGEON_EGG.get()), ItemDisplayContext.GROUND, packedLight, OverlayTexture.f_118083_, poseStack, bufferSource, entity.m_9236_(), 0); poseStack.m_85849_(); super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight); }
    /**
     * Returns TextureAtlas.f_118259_ for every projectile, since the item renderer draws the egg's
     * appearance.
     */
    @Override public ResourceLocation m_5478_(PassengerPigeonEggProjectile entity) { return TextureAtlas.f_118259_; }
}
