/*
 * Supplies Polycotylus's GeckoLib assets and drives the pitch_root bone's X rotation after the
 * standard animation pass. In water the bone follows the interpolated entity pitch, and out of
 * water it is set to zero.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Polycotylus;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class PolycotylusModel extends GeoModel<Polycotylus> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex",
            "geo/entity/polycotylus.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/polycotylus.animation.json");

    @Override
    public ResourceLocation getModelResource(Polycotylus animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Polycotylus animatable) {
        animatable.refreshTexturePath();
        return animatable.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Polycotylus animatable) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(Polycotylus entity, long instanceId, AnimationState<Polycotylus> state) {
        super.setCustomAnimations(entity, instanceId, state);
        // An early return when m_91104_() or m_20159_() is true leaves pitch_root as the
        // animations set it.
        if (Minecraft.m_91087_().m_91104_() || entity.m_20159_()) return;
        CoreGeoBone pitchRoot = getAnimationProcessor().getBone("pitch_root");
        if (pitchRoot != null) {
            // Outside water the pitch is forced to 0 rather than skipped, so the X rotation is
            // written as zero and overrides any keyframed X rotation on that bone.
            float pitch = entity.m_20069_()
                    ? Mth.m_14179_(state.getPartialTick(), entity.f_19860_, entity.m_146909_())
                    : 0F;
            // Example: an in-water pitch of -45 gives 45 * 0.017453292 ≈ 0.785.
            pitchRoot.setRotX(-pitch * 0.017453292F);
        }
    }
}
