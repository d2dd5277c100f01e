/*
 * Serves the Discokeryx's geometry, animation file and texture to GeckoLib. The first two never
 * change, and the entity recalculates the texture on each request.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Discokeryx;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DiscokeryxModel extends GeoModel<Discokeryx> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/discokeryx.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/discokeryx.animation.json");

    @Override
    public ResourceLocation getModelResource(Discokeryx object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Discokeryx entity) {
        // Order matters: the refresh updates textureLocation, which the next line reads and
        // returns.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Discokeryx animatable) {
        return ANIMATIONS;
    }

}
