/*
 * Resolves the Tullimonstrum's geometry, refreshed per-entity texture and animation locations for
 * GeckoLib. After the standard animation pass it tilts the bone named "bone", but only in the
 * water case and only when neither early-exit check holds.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Tullimonstrum;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class TullimonstrumModel extends GeoModel<Tullimonstrum> {
    private static final ResourceLocation MODEL =
            new ResourceLocation("raltavex", "geo/entity/tullimonstrum.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/tullimonstrum.animation.json");

    public TullimonstrumModel() {
    }

    public ResourceLocation getModelResource(Tullimonstrum animatable) {
        return MODEL;
    }

    public ResourceLocation getTextureResource(Tullimonstrum animatable) {
        animatable.refreshTexturePath();
        return animatable.textureLocation;
    }

    public ResourceLocation getAnimationResource(Tullimonstrum animatable) {
        return ANIMATIONS;
    }

    public void setCustomAnimations(Tullimonstrum entity, long instanceId, AnimationState<Tullimonstrum> state) {
        super.setCustomAnimations(entity, instanceId, state);
        // If either check is true, the method returns before touching the bone, which keeps
        // whatever rotation the animation gave it.
        if (Minecraft.m_91087_().m_91104_() || entity.m_20159_()) {
            return;
        }
        if (entity.m_20069_()) {
            // Tilt the body to follow the interpolated pitch while swimming (degrees to radians)
            CoreGeoBone pitchRoot = this.getAnimationProcessor().getBone("bone");
            // Null when the geometry has no bone of that name, and the tilt is then skipped
            // instead of throwing.
            if (pitchRoot != null) {
                float pitch = Mth.m_14179_(state.getPartialTick(), entity.f_19860_, entity.m_146909_());
                // The pitch is negated as it is converted; e.g. a pitch of 30 degrees becomes 30 ×
                // -0.017453292 ≈ -0.5236 radians.
                pitchRoot.setRotX(-pitch * 0.017453292F);
            }
        }
    }
}
