/*
 * Resolves GeckoLib resources for a Cameroceras and, after the base animation pass, sets the X
 * rotation of its "root" bone. The model and animation paths are constants, and the texture is
 * refreshed on the entity before it is returned. The rotation step runs only when every check in
 * setCustomAnimations passes.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Cameroceras;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class CamerocerasModel extends GeoModel<Cameroceras> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/cameroceras.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/cameroceras.animation.json");

    @Override
    public ResourceLocation getModelResource(Cameroceras animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Cameroceras animatable) {
        // Refreshing first keeps textureLocation in step with the entity's current state.
        animatable.refreshTexturePath();
        return animatable.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Cameroceras animatable) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(Cameroceras entity, long instanceId, AnimationState<Cameroceras> animationState) {
        // The base pass runs first, so the rotation set below is applied after it.
        super.setCustomAnimations(entity, instanceId, animationState);
        // Nothing is changed when Minecraft.m_91087_().m_91104_() or entity.m_20159_() is true, so
        // the bones keep what the base pass left.
        if (!Minecraft.m_91087_().m_91104_() && !entity.m_20159_()) {
            if (entity.m_20069_()) {
                // Tilt the body to follow the entity's pitch while swimming
                CoreGeoBone root = getAnimationProcessor().getBone("root");
                // getBone can return null, and the tilt is then skipped instead of failing.
                if (root != null) {
                    // The angle blends entity.f_19860_ and entity.m_146909_() by the partial tick.
                    // For f = 30, the X rotation becomes -30 * 0.017453292, about -0.524, with the
                    // sign flipped.
                    float f = Mth.m_14179_(animationState.getPartialTick(), entity.f_19860_, entity.m_146909_());
                    root.setRotX(-f * 0.017453292F);
                }
            }
        }
    }

}
