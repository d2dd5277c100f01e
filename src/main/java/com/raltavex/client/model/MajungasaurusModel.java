/*
 * Connects Majungasaurus entities to their GeckoLib assets: one shared geometry file, one shared
 * animation file, and a texture the entity supplies on demand.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Majungasaurus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MajungasaurusModel extends GeoModel<Majungasaurus> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex",
            "geo/entity/majungasaurus.geo.json");
    /**
     * Animation file comes through FossilMod.location; geometry uses the raltavex namespace.
     */
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/majungasaurus.animation.json");

    @Override
    public ResourceLocation getModelResource(Majungasaurus entity) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Majungasaurus entity) {
        // Runs on every texture lookup; the model stores no texture of its own and returns
        // whatever textureLocation holds after this call.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Majungasaurus entity) {
        return ANIMATIONS;
    }
}
