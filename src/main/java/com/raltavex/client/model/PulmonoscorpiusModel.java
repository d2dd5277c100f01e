/*
 * Gives GeckoLib Pulmonoscorpius's fixed geometry and animation locations, and takes the texture
 * from the entity after it refreshes its path.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Pulmonoscorpius;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PulmonoscorpiusModel extends GeoModel<Pulmonoscorpius> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex",
            "geo/entity/pulmonoscorpius.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/pulmonoscorpius.animation.json");

    @Override
    public ResourceLocation getModelResource(Pulmonoscorpius entity) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Pulmonoscorpius entity) {
        // Must run before textureLocation is read, otherwise the value from before the refresh
        // would be returned.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Pulmonoscorpius entity) {
        return ANIMATIONS;
    }
}
