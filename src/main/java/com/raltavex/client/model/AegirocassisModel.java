/*
 * Gives GeckoLib the geometry, animation and texture for Aegirocassis. After the base animation
 * pass, it also overrides the X rotation of the "pitch_root" bone using the entity's pitch values.
 * The geometry and animation locations are constants, while the texture is refreshed on the entity
 * before each read.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Aegirocassis;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class AegirocassisModel extends GeoModel<Aegirocassis> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/aegirocassis.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/aegirocassis.animation.json");

    @Override
    public ResourceLocation getModelResource(Aegirocassis animatable) { return MODEL; }

    @Override
    public ResourceLocation getTextureResource(Aegirocassis animatable) {
        animatable.refreshTexturePath();
        return animatable.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Aegirocassis animatable) { return ANIMATIONS; }

    @Override
    public void setCustomAnimations(Aegirocassis entity, long instanceId, AnimationState<Aegirocassis> state) {
        // The base implementation runs first. The bone rotation set below is therefore applied
        // after it, not overwritten by it.
        super.setCustomAnimations(entity, instanceId, state);
        // When m_20159_() returns true, the method leaves before touching any bone, so only the
        // base result is shown.
        if (entity.m_20159_()) {
            return;
        }

        // Tilt the model to follow the swimming pitch
        if (entity.m_20069_()) {
            CoreGeoBone pitchRoot = this.getAnimationProcessor().getBone("pitch_root");
            // getBone returns null when the loaded geometry has no bone with this name. In that
            // case the tilt is skipped instead of throwing.
            if (pitchRoot != null) {
                float pitch = Mth.m_14179_(state.getPartialTick(), entity.f_19860_, entity.m_146909_());
                // The value is treated as degrees, converted to radians and negated; for example,
                // 30 becomes about -0.524. setRotX replaces this bone's X rotation for the frame.
                pitchRoot.setRotX(-pitch * ((float) Math.PI / 180F));
            }
        }
    }
}
