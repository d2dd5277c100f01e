/*
 * Supplies Iniopteryx resources to GeckoLib and sets the X rotation of the "pitch_root" bone on
 * each animation pass. The rotation is set whenever Minecraft.m_91087_().m_91104_() and
 * entity.m_20159_() are both false. It uses the Mth.m_14179_ value while entity.m_20069_() is true
 * and 0 otherwise.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Iniopteryx;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class IniopteryxModel extends GeoModel<Iniopteryx> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/iniopteryx.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/iniopteryx.animation.json");

    @Override
    public ResourceLocation getModelResource(Iniopteryx animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Iniopteryx entity) {
        // textureLocation is only trusted after refreshTexturePath has updated it.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Iniopteryx animatable) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(Iniopteryx entity, long instanceId, AnimationState<Iniopteryx> state) {
        // Parent handling runs before the early return, so it still happens when the tilt is
        // skipped.
        super.setCustomAnimations(entity, instanceId, state);
        // Pitch in water
        if (Minecraft.m_91087_().m_91104_() || entity.m_20159_()) {
            // Returning here leaves pitch_root with whatever rotation it had; it is not reset.
            return;
        }

        CoreGeoBone pitchRoot = this.getAnimationProcessor().getBone("pitch_root");
        if (pitchRoot != null) {
            // Using 0 instead of skipping the write means the bone is set back to no X tilt once
            // entity.m_20069_() turns false.
            float pitch = entity.m_20069_() ? Mth.m_14179_(state.getPartialTick(), entity.f_19860_, entity.m_146909_()) : 0;
            // Degrees to radians with a sign flip: 20 becomes about -0.349, and 0 stays 0.
            pitchRoot.setRotX(-pitch * 0.017453292F);
        }
    }
}
