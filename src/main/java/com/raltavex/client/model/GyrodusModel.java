/*
 * Supplies GeckoLib resources for a Gyrodus and adjusts the bone literally named "bone" after the
 * base animation pass. The model and animation locations are constants, and the texture is
 * re-resolved by the entity on each request. The X rotation is written only while the three checks
 * in setCustomAnimations all allow it.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Gyrodus;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GyrodusModel extends GeoModel<Gyrodus> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/gyrodus.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/gyrodus.animation.json");

    @Override
    public ResourceLocation getModelResource(Gyrodus object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Gyrodus entity) {
        // textureLocation is read only after the entity refreshes it, so the texture follows the
        // entity's state.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Gyrodus animatable) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(Gyrodus entity, long instanceId, AnimationState<Gyrodus> animationState) {
        // The inherited pass runs before the custom rotation, so the rotation is the later write
        // to this bone in this call.
        super.setCustomAnimations(entity, instanceId, animationState);
        // When either Minecraft.m_91087_().m_91104_() or entity.m_20159_() is true, this method
        // leaves every bone untouched.
        if (!Minecraft.m_91087_().m_91104_() && !entity.m_20159_()) {
            if (entity.m_20069_()) {
                // Tilt the body to follow the entity's pitch while swimming
                CoreGeoBone bone = getAnimationProcessor().getBone("bone");
                // A missing bone returns null here, and the rotation is simply not applied.
                if (bone != null) {
                    // Mth.m_14179_ mixes entity.f_19860_ and entity.m_146909_() by the partial
                    // tick. For example, f = 10 gives -10 * 0.017453292, roughly -0.175, as the
                    // bone's X rotation.
                    float f = Mth.m_14179_(animationState.getPartialTick(), entity.f_19860_, entity.m_146909_());
                    bone.setRotX(-f * 0.017453292F);
                }
            }
        }
    }
}
