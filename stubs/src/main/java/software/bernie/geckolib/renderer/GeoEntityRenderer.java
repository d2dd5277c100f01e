// Stand-in for GeckoLib 4's GeoEntityRenderer: per frame it takes the model, texture and animation resources, scales, runs the animations; it draws nothing.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    /** Average horizontal speed (blocks per tick) from which the entity counts as moving. */
    private static final float MOTION_THRESHOLD = 0.015F;

    protected final GeoModel<T> model;
    protected float scaleWidth = 1;
    protected float scaleHeight = 1;
    private Frame lastFrame;

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    public GeoEntityRenderer<T> withScale(float scale) {
        return withScale(scale, scale);
    }

    public GeoEntityRenderer<T> withScale(float scaleWidth, float scaleHeight) {
        this.scaleWidth = scaleWidth;
        this.scaleHeight = scaleHeight;
        return this;
    }

    /** GeckoLib's texture lookup goes through the entity renderer's own (m_5478_). */
    @Override
    @SuppressWarnings("unchecked")
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((T) animatable);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return model.getTextureResource(entity);
    }

    @Override
    public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource,
            VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        if (!isReRender) poseStack.m_85841_(scaleWidth, scaleHeight, scaleWidth);
    }

    /**
     * One frame: model resource and baked model, texture, pre-render (scale), the animation pass
     * (controllers, then the model's custom animations), then the plain entity part (name tag).
     */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        ResourceLocation modelResource = model.getModelResource(entity);
        BakedGeoModel bakedModel = model.getBakedModel(modelResource);
        ResourceLocation texture = getTextureLocation(entity);
        preRender(poseStack, entity, bakedModel, bufferSource, null, false, partialTick, packedLight,
                OverlayTexture.f_118083_, 1, 1, 1, 1);
        Vec3 motion = entity.m_20184_();
        boolean moving = (Math.abs(motion.f_82479_) + Math.abs(motion.f_82481_)) / 2 >= MOTION_THRESHOLD;
        AnimationState<T> state = new AnimationState<>(entity, 0, 0, partialTick, moving);
        state.animationTick = entity.f_19797_ + partialTick;
        model.handleAnimations(entity, entity.m_19879_(), state);
        poseStack.m_85849_();
        lastFrame = new Frame(modelResource, texture, model.getAnimationResource(entity), scaleWidth, scaleHeight, f_114477_);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    /** What the last frame used (stand-in only, for tests and the launcher report). */
    public Frame lastFrame() {
        return lastFrame;
    }

    public record Frame(ResourceLocation model, ResourceLocation texture, ResourceLocation animation,
            float scaleWidth, float scaleHeight, float shadowRadius) {
    }
}
