/*
 * Gives GeckoLib the geometry, texture and animation locations for Lisowicia. Geometry and
 * animations are shared constants for every instance. The texture is read from the entity itself
 * on each lookup, so it can differ between instances.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Lisowicia;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LisowiciaModel extends GeoModel<Lisowicia> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex",
            "geo/entity/lisowicia.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/lisowicia.animation.json");

    @Override
    public ResourceLocation getModelResource(Lisowicia entity) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Lisowicia entity) {
        // Called on every texture lookup, and before textureLocation is read, so the returned path
        // is the value as it stands after that refresh.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Lisowicia entity) {
        return ANIMATIONS;
    }
}
