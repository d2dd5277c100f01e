/*
 * Supplies Panderichthys's GeckoLib assets and, after the regular animation pass, sets bone5's X
 * rotation from the entity's pitch. The texture is produced by the entity via refreshTexturePath,
 * and geometry and animations are shared constants.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Panderichthys;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class PanderichthysModel extends GeoModel<Panderichthys> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex",
            "geo/entity/panderichthys.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/panderichthys.animation.json");

    @Override
    public ResourceLocation getModelResource(Panderichthys animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Panderichthys animatable) {
        animatable.refreshTexturePath();
        return animatable.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Panderichthys animatable) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(Panderichthys entity, long instanceId, AnimationState<Panderichthys> state) {
        super.setCustomAnimations(entity, instanceId, state);
        // When m_91104_() is true or the entity's m_20159_() is true, bone5 is left exactly as the
        // animations set it.
        if (!Minecraft.m_91087_().m_91104_() && !entity.m_20159_()) {
            // The pitch is applied only while m_20069_() is true.
            if (entity.m_20069_()) {
                // The bone name must match the geometry file; if it is renamed there, getBone
                // returns null and the tilt silently stops.
                CoreGeoBone pitchRoot = getAnimationProcessor().getBone("bone5");
                if (pitchRoot != null) {
                    // Mth.m_14179_ blends the previous value f_19860_ toward m_146909_() by the
                    // partial tick, e.g. 10 and 20 at 0.5 give 15.
                    float pitch = Mth.m_14179_(state.getPartialTick(), entity.f_19860_, entity.m_146909_());
                    // Example: a pitch of 15 becomes -15 * 0.017453292 ≈ -0.262.
                    pitchRoot.setRotX(-pitch * 0.017453292F);
                }
            }
        }
    }
}
