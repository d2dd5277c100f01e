/*
 * Maps every ThanatosdrakonEgg to one geometry, texture and animation location, each a static
 * constant made at class load.
 */
package com.raltavex.client.model;

import com.raltavex.entity.ThanatosdrakonEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ThanatosdrakonEggModel extends GeoModel<ThanatosdrakonEgg> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/thanatosdrakon_egg.geo.json");
    /**
     * This texture is in a thanatosdrakon_egg folder under textures/entity, following the same
     * naming as the egg's geo and animation files.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/thanatosdrakon_egg/thanatosdrakon_egg.png");
    /**
     * All three resources are in the "raltavex" namespace and must be present under that
     * mod's assets.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex","animations/entity/thanatosdrakon_egg.animation.json");


    @Override
    public ResourceLocation getModelResource(ThanatosdrakonEgg object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(ThanatosdrakonEgg object) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(ThanatosdrakonEgg animatable) {
        // The animatable argument goes unused; every egg plays the same ANIMATIONS file.
        return ANIMATIONS;
    }
}
