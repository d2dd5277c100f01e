/*
 * Points GeckoLib at the Sacabambaspis geometry and animation files and takes each entity's
 * texture from its textureLocation after calling refreshTexturePath. setCustomAnimations lets the
 * inherited step run first. Then, when m_91104_ and m_20159_ are false and m_20069_ is true, it
 * sets the pitch_root bone's X rotation from the entity's pitch.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Sacabambaspis;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class SacabambaspisModel extends GeoModel<Sacabambaspis> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/sacabambaspis.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/sacabambaspis.animation.json");

    @Override
    public ResourceLocation getModelResource(Sacabambaspis object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Sacabambaspis object) {
        object.refreshTexturePath();
        return object.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Sacabambaspis object) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(Sacabambaspis animationEntity, long instanceId, AnimationState<Sacabambaspis> animationState) {
        // Running super first means the rotation set below is not followed by any other write in
        // this method.
        super.setCustomAnimations(animationEntity, instanceId, animationState);

        Minecraft minecraft = Minecraft.m_91087_();
        if (!minecraft.m_91104_() && !animationEntity.m_20159_()) {

            // Tilt the body with the entity's pitch while in water
            if (animationEntity.m_20069_()) {
                // The bone is looked up as pitch_root, not root as in RaltavexModel; if the geo
                // file lacks it, the null check skips the tilt.
                CoreGeoBone cube = this.getAnimationProcessor().getBone("pitch_root");

                if (cube != null) {
                    float pitchAmount = Mth.m_14179_(animationState.getPartialTick(), animationEntity.f_19860_, animationEntity.m_146909_());

                    // Degrees become radians with the sign flipped: a pitchAmount of -20 gives
                    // about 0.349.
                    cube.setRotX(-pitchAmount * 0.017453292F);
                }
            }
        }
    }
}
