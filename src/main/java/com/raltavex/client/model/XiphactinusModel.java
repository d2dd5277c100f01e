/*
 * Supplies GeckoLib with the Xiphactinus geometry, animation and refreshed per-entity texture,
 * then after the base animation pass rotates the "pitch_root" bone to the entity's pitch in the
 * water case. It mirrors TullimonstrumModel, except for the bone name and because no client-side
 * check runs before the tilt.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Xiphactinus;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class XiphactinusModel extends GeoModel<Xiphactinus> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/xiphactinus.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/xiphactinus.animation.json");

    public XiphactinusModel() {
    }

    public ResourceLocation getModelResource(Xiphactinus animatable) {
        return MODEL;
    }

    public ResourceLocation getTextureResource(Xiphactinus animatable) {
        // Refresh first so the returned field is current for this entity.
        animatable.refreshTexturePath();
        return animatable.textureLocation;
    }

    public ResourceLocation getAnimationResource(Xiphactinus animatable) {
        return ANIMATIONS;
    }

    public void setCustomAnimations(Xiphactinus entity, long instanceId, AnimationState<Xiphactinus> state) {
        super.setCustomAnimations(entity, instanceId, state);
        // When this check is true, the bone keeps its animated rotation untouched.
        if (entity.m_20159_()) {
            return;
        }
        if (entity.m_20069_()) {
            // Tilt the body to follow the interpolated pitch while swimming (degrees to radians)
            CoreGeoBone pitchRoot = this.getAnimationProcessor().getBone("pitch_root");
            if (pitchRoot != null) {
                // Interpolates by partial tick between the previous and current pitch; e.g. 10 and
                // 20 degrees at 0.5 give 15, which is set below as about -0.2618 radians.
                float pitch = Mth.m_14179_(state.getPartialTick(), entity.f_19860_, entity.m_146909_());
                pitchRoot.setRotX(-pitch * 0.017453292F);
            }
        }
    }
}
