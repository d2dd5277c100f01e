/*
 * Resolves the geometry, animation and texture for HydrodamalisGigas and tilts its "bone" bone
 * around X. The texture location comes from the entity after refreshTexturePath. The custom step
 * first lets the parent run. It then skips the tilt unless Minecraft.m_91087_().m_91104_() and
 * entity.m_20159_() are false and entity.m_20069_() is true.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.HydrodamalisGigas;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class HydrodamalisGigasModel extends GeoModel<HydrodamalisGigas> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/hydrodamalis.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/hydrodamalis.animation.json");

    @Override
    public ResourceLocation getModelResource(HydrodamalisGigas animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(HydrodamalisGigas entity) {
        // Order matters: the entity refreshes textureLocation before it is returned, so a stale
        // value is never handed to the renderer.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(HydrodamalisGigas animatable) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(HydrodamalisGigas entity, long instanceId, AnimationState<HydrodamalisGigas> state) {
        // The parent runs before the tilt, so the rotation set below is the last one written in
        // this call.
        super.setCustomAnimations(entity, instanceId, state);
        // Pitch in water
        if (!Minecraft.m_91087_().m_91104_() && !entity.m_20159_()) {
            if (entity.m_20069_()) {
                CoreGeoBone pitchRoot = this.getAnimationProcessor().getBone("bone");
                // A geometry file without a bone named "bone" makes this null, and the tilt is
                // skipped without error.
                if (pitchRoot != null) {
                    float pitch = Mth.m_14179_(state.getPartialTick(), entity.f_19860_, entity.m_146909_());
                    // The degrees value is negated and scaled by pi/180 into radians. For example,
                    // 45 gives roughly -0.785 on the X axis.
                    pitchRoot.setRotX(-pitch * 0.017453292F);
                }
            }
        }
    }
}
