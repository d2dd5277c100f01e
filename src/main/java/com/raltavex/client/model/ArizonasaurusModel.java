/*
 * Resolves the Arizonasaurus resources for GeckoLib. The geometry and animation locations are
 * constants, and the texture is read from the entity after its path is refreshed on each request.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Arizonasaurus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ArizonasaurusModel extends GeoModel<Arizonasaurus> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/arizonasaurus.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/arizonasaurus.animation.json");

    @Override
    public ResourceLocation getModelResource(Arizonasaurus entity) { return MODEL; }

    @Override
    public ResourceLocation getTextureResource(Arizonasaurus entity) {
        // The refresh runs first so that the textureLocation returned is the one set by this call,
        // not one left from an earlier frame.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Arizonasaurus entity) { return ANIMATIONS; }
}
