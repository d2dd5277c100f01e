/*
 * Resolves the Atopodentatus render resources and, after the base animation pass, sets the X
 * rotation of the bone named "atopodentatus" from the entity's pitch. The geometry and animation
 * are constants, and the texture is refreshed on the entity before each read.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Atopodentatus;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class AtopodentatusModel extends GeoModel<Atopodentatus> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/atopodentatus.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/atopodentatus.animation.json");

    @Override
    public ResourceLocation getModelResource(Atopodentatus entity) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Atopodentatus entity) {
        // The refresh must precede the field read, so the returned location comes from this call
        // rather than an earlier one.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Atopodentatus entity) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(Atopodentatus entity, long instanceId, AnimationState<Atopodentatus> state) {
        // The base pass runs before the bone override below, so the rotation set here is not
        // overwritten by it.
        super.setCustomAnimations(entity, instanceId, state);
        // The method returns early when either Minecraft.m_91087_().m_91104_() or
        // entity.m_20159_() is true. Both are checked before any bone lookup.
        if (Minecraft.m_91087_().m_91104_() || entity.m_20159_()) {
            return;
        }

        // Tilt the model to follow the swimming pitch
        if (entity.m_20069_()) {
            CoreGeoBone pitchRoot = this.getAnimationProcessor().getBone("atopodentatus");
            // A null bone means the geometry has no bone of that name; the tilt is then skipped
            // without error.
            if (pitchRoot != null) {
                float pitch = Mth.m_14179_(state.getPartialTick(), entity.f_19860_, entity.m_146909_());
                // The pitch is treated as degrees, converted to radians and negated; for example,
                // -45 becomes about 0.785. The setter replaces the bone's X rotation for this
                // frame.
                pitchRoot.setRotX(-pitch * ((float) Math.PI / 180F));
            }
        }
    }
}
