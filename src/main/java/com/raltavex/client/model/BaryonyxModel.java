/*
 * Resolves the Baryonyx resources and, after the base animation pass, sets the X rotation of the
 * bone named "baryonyx" from the entity's pitch. The geometry and animation are constants, and the
 * texture is refreshed on the entity before each read.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Baryonyx;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class BaryonyxModel extends GeoModel<Baryonyx> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/baryonyx.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/baryonyx.animation.json");

    @Override
    public ResourceLocation getModelResource(Baryonyx entity) { return MODEL; }

    @Override
    public ResourceLocation getTextureResource(Baryonyx entity) {
        // Calling the refresh before the read ensures the returned location is the one set by this
        // call.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Baryonyx entity) { return ANIMATIONS; }

    @Override
    public void setCustomAnimations(Baryonyx entity, long instanceId, AnimationState<Baryonyx> state) {
        // The base implementation runs first, so the rotation applied below comes after it.
        super.setCustomAnimations(entity, instanceId, state);
        // No bone is changed when either Minecraft.m_91087_().m_91104_() or entity.m_20159_()
        // returns true.
        if (Minecraft.m_91087_().m_91104_() || entity.m_20159_()) {
            return;
        }

        // Tilt the model to follow the swimming pitch
        if (entity.m_20069_()) {
            CoreGeoBone pitchRoot = this.getAnimationProcessor().getBone("baryonyx");
            // The tilt is skipped when the loaded geometry lacks a bone named "baryonyx", since
            // getBone then returns null.
            if (pitchRoot != null) {
                float pitch = Mth.m_14179_(state.getPartialTick(), entity.f_19860_, entity.m_146909_());
                // The value is taken as degrees, converted to radians and negated; for example, 90
                // becomes about -1.571. This replaces the bone's X rotation for the frame.
                pitchRoot.setRotX(-pitch * ((float) Math.PI / 180F));
            }
        }
    }
}
