/*
 * Supplies Ornithoprion's GeckoLib assets and pitches the root bone with the entity after the
 * normal animation pass. super.setCustomAnimations runs first, then the bone named "bone" has its
 * X rotation overwritten with the interpolated pitch. The texture comes from the entity after
 * refreshTexturePath.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Ornithoprion;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class OrnithoprionModel extends GeoModel<Ornithoprion> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex",
            "geo/entity/ornithoprion.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/ornithoprion.animation.json");

    @Override
    public ResourceLocation getModelResource(Ornithoprion animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Ornithoprion animatable) {
        animatable.refreshTexturePath();
        return animatable.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Ornithoprion animatable) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(Ornithoprion entity, long instanceId, AnimationState<Ornithoprion> state) {
        super.setCustomAnimations(entity, instanceId, state);
        // Nothing is changed while m_91104_() on the client is true or the entity's m_20159_() is
        // true.
        if (!Minecraft.m_91087_().m_91104_() && !entity.m_20159_()) {
            // Out of water the bone keeps its keyframed rotation; only in-water passes write the
            // pitch.
            if (entity.m_20069_()) {
                CoreGeoBone pitchRoot = getAnimationProcessor().getBone("bone");
                // getBone yields null when the geometry has no bone by that name, and the tilt is
                // then skipped.
                if (pitchRoot != null) {
                    // Interpolates between f_19860_ and m_146909_() at the frame's partial tick,
                    // so the tilt moves smoothly between ticks.
                    float pitch = Mth.m_14179_(state.getPartialTick(), entity.f_19860_, entity.m_146909_());
                    // Example: a pitch of -20 gives 20 * 0.017453292 ≈ 0.349.
                    pitchRoot.setRotX(-pitch * 0.017453292F);
                }
            }
        }
    }
}
