/*
 * getTextureResource calls refreshTexturePath on the entity before reading its textureLocation
 * field, so the location returned is whatever that call leaves set. setCustomAnimations first runs
 * the inherited step, then writes the entity's pitch into the root bone's X rotation. That write
 * happens only when m_91104_ and m_20159_ are false and m_20069_ is true.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Raltavex;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model for Raltavex. The texture is picked per entity, and in water the "root" bone
 * tilts with the entity's pitch.
 */
public class RaltavexModel extends GeoModel<Raltavex> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/raltavex.geo.json");
    /**
     * Resolved through FossilMod.location rather than the raltavex namespace that MODEL uses.
     */
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/raltavex.animation.json");

    @Override
    public ResourceLocation getModelResource(Raltavex object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Raltavex object) {
        object.refreshTexturePath();
        return object.textureLocation;

    }

    @Override
    public ResourceLocation getAnimationResource(Raltavex object) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(Raltavex animatable, long instanceId, AnimationState<Raltavex> customPredicate) {
        // The super call comes first, so the rotation written below is the last change this method
        // makes to the bone.
        super.setCustomAnimations(animatable, instanceId, customPredicate);

        Minecraft minecraft = Minecraft.m_91087_();
        if (!minecraft.m_91104_() && !animatable.m_20159_()) {
            // Tilt the body with the entity's pitch while in water
            if (animatable.m_20069_()) {
                CoreGeoBone cube = this.getAnimationProcessor().getBone("root");

                // A geo file with no bone named root makes getBone return null, and the tilt is
                // skipped.
                if (cube != null) {
                    float pitchAmount = Mth.m_14179_(customPredicate.getPartialTick(), animatable.f_19860_, animatable.m_146909_());

                    // 0.017453292 is pi/180, turning degrees into radians, and the sign is
                    // flipped: a pitchAmount of 30 gives a rotX of about -0.5236.
                    cube.setRotX(-pitchAmount * 0.017453292F);
                }
            }
        }
    }
}
