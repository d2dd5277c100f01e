/*
 * Supplies Kronosaurus resources and tilts the "pitch_root" bone around X after the normal
 * animation pass. Nothing is tilted when Minecraft.m_91087_().m_91104_() or entity.m_20159_() is
 * true, or when entity.m_20069_() is false. In those cases the bone keeps its animated rotation.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Kronosaurus;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class KronosaurusModel extends GeoModel<Kronosaurus> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/kronosaurus.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/kronosaurus.animation.json");
    @Override
    public ResourceLocation getModelResource(Kronosaurus animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Kronosaurus entity) {
        // textureLocation is returned only after refreshTexturePath has run for this call.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Kronosaurus animatable) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(Kronosaurus entity, long instanceId, AnimationState<Kronosaurus> state) {
        // The parent runs before any early return, so its work is done even when the tilt is
        // skipped.
        super.setCustomAnimations(entity, instanceId, state);
        // Pitch in water
        if (Minecraft.m_91087_().m_91104_() || entity.m_20159_()) {
            // An early return here means no rotation is written at all; the bone is not set back
            // to zero.
            return;
        }

        if (entity.m_20069_()) {
            CoreGeoBone pitchRoot = this.getAnimationProcessor().getBone("pitch_root");
            // A null bone, when the geometry has no "pitch_root", simply leaves the model
            // untilted.
            if (pitchRoot != null) {
                float pitch = Mth.m_14179_(state.getPartialTick(), entity.f_19860_, entity.m_146909_());
                // The value is negated and scaled by pi/180 into radians; for example, -15 becomes
                // about 0.262.
                pitchRoot.setRotX(-pitch * 0.017453292F);
            }
        }
    }
}
