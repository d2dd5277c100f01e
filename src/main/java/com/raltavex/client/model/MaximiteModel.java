/*
 * Supplies Maximite's GeckoLib assets and tilts the shell bone to follow the entity's pitch.
 * setCustomAnimations first lets GeoModel apply the keyframed animations, then overwrites the
 * shell's X rotation, so the pitch replaces any keyframed value on that axis.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Maximite;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class MaximiteModel extends GeoModel<Maximite> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex",
            "geo/entity/maximite.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/maximite.animation.json");

    @Override
    public ResourceLocation getModelResource(Maximite animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Maximite animatable) {
        animatable.refreshTexturePath();
        return animatable.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Maximite animatable) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(Maximite entity, long instanceId, AnimationState<Maximite> state) {
        super.setCustomAnimations(entity, instanceId, state);
        // The tilt is written only when m_91104_() on the client is false, m_20159_() is false and
        // m_20069_() is true; otherwise the shell keeps the rotation the animations gave it.
        if (!Minecraft.m_91087_().m_91104_() && !entity.m_20159_() && entity.m_20069_()) {
            CoreGeoBone pitchRoot = getAnimationProcessor().getBone("shell");
            if (pitchRoot != null) {
                float pitch = Mth.m_14179_(state.getPartialTick(), entity.f_19860_, entity.m_146909_());
                // Example: a pitch of 30 gives -30 * 0.017453292 ≈ -0.5236.
                pitchRoot.setRotX(-pitch * 0.017453292F);
            }
        }
    }
}
