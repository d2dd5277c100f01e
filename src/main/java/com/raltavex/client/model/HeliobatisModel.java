/*
 * Gives GeckoLib the Heliobatis geometry, animation and per-entity texture, then adds an X tilt to
 * the bone named "bone" after the normal animation pass. The tilt is written only when
 * Minecraft.m_91087_().m_91104_() and entity.m_20159_() are both false and entity.m_20069_() is
 * true. In every other case the bone keeps whatever rotation the animation already gave it.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Heliobatis;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class HeliobatisModel extends GeoModel<Heliobatis> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/heliobatis.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/heliobatis.animation.json");

    @Override
    public ResourceLocation getModelResource(Heliobatis animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Heliobatis entity) {
        // textureLocation is read only after refreshTexturePath has run, so the model holds no
        // texture of its own.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Heliobatis animatable) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(Heliobatis entity, long instanceId, AnimationState<Heliobatis> state) {
        // The parent's handling runs first, so the X rotation written below comes after it within
        // this call.
        super.setCustomAnimations(entity, instanceId, state);
        // Pitch in water
        if (!Minecraft.m_91087_().m_91104_() && !entity.m_20159_()) {
            if (entity.m_20069_()) {
                CoreGeoBone pitchRoot = this.getAnimationProcessor().getBone("bone");
                // getBone yields null when the geometry has no bone called "bone"; in that case
                // nothing is tilted.
                if (pitchRoot != null) {
                    float pitch = Mth.m_14179_(state.getPartialTick(), entity.f_19860_, entity.m_146909_());
                    // The angle is negated and multiplied by 0.017453292F (pi/180), turning
                    // degrees into radians. For example, a value of 30 becomes about -0.524.
                    pitchRoot.setRotX(-pitch * 0.017453292F);
                }
            }
        }
    }
}
