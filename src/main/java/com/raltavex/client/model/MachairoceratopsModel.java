/*
 * Gives GeckoLib the Machairoceratops geometry and animation as shared constants and takes the
 * texture from the entity. getTextureResource has the entity run refreshTexturePath before its
 * textureLocation is read, so the entity decides the texture on each lookup.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Machairoceratops;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MachairoceratopsModel extends GeoModel<Machairoceratops> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex",
            "geo/entity/machairoceratops.geo.json");
    /**
     * Animations resolve through FossilMod.location, while MODEL names the raltavex namespace
     * directly.
     */
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/machairoceratops.animation.json");

    @Override
    public ResourceLocation getModelResource(Machairoceratops entity) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Machairoceratops entity) {
        // Must stay before the field read; swapped, the method would return the value from before
        // the refresh.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Machairoceratops entity) {
        return ANIMATIONS;
    }
}
