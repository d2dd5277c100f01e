/*
 * Provides GeckoLib resources for an Eryops and, once the base animation pass is done, sets the X
 * rotation of its bone named "eryops". The geometry and animation paths are fixed, and the texture
 * is refreshed on the entity on each call. The rotation applies only when all the checks in
 * setCustomAnimations pass.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Eryops;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class EryopsModel extends GeoModel<Eryops> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/eryops.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/eryops.animation.json");

    @Override
    public ResourceLocation getModelResource(Eryops object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Eryops entity) {
        // The texture path is refreshed before it is read, so the return value matches the
        // entity's current state.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Eryops animatable) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(Eryops entity, long instanceId, AnimationState<Eryops> animationState) {
        // The base call comes first, so the rotation written below is set after anything it
        // applies.
        super.setCustomAnimations(entity, instanceId, animationState);
        // Both Minecraft.m_91087_().m_91104_() and entity.m_20159_() must be false, or the bones
        // are left as the base pass set them.
        if (!Minecraft.m_91087_().m_91104_() && !entity.m_20159_()) {
            if (entity.m_20069_()) {
                // Tilt the body to follow the entity's pitch while swimming
                CoreGeoBone eryops = getAnimationProcessor().getBone("eryops");
                // If getBone yields null, the pitch step is skipped without error.
                if (eryops != null) {
                    // The angle blends entity.f_19860_ and entity.m_146909_() by the partial tick.
                    // For f = -45, the result is -(-45) * 0.017453292, about 0.785, and setRotX
                    // stores that value.
                    float f = Mth.m_14179_(animationState.getPartialTick(), entity.f_19860_, entity.m_146909_());
                    eryops.setRotX(-f * 0.017453292F);
                }
            }
        }
    }

}
