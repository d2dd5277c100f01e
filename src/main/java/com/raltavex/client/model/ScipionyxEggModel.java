/*
 * Returns one fixed geometry, texture and animation location for every ScipionyxEgg, none of which
 * depend on the egg passed in.
 */
package com.raltavex.client.model;

import com.raltavex.entity.ScipionyxEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ScipionyxEggModel extends GeoModel<ScipionyxEgg> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/scipionyx_egg.geo.json");
    /**
     * The egg texture sits in its own scipionyx_egg folder under textures/entity.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/scipionyx_egg/scipionyx_egg.png");
    /**
     * All three paths are in the "raltavex" namespace and must exist in that mod's assets.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/scipionyx_egg.animation.json");


    @Override
    public ResourceLocation getModelResource(ScipionyxEgg object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(ScipionyxEgg object) {
        // The same TEXTURE is returned for every egg, so eggs cannot differ in look through this
        // model.
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(ScipionyxEgg animatable) {
        return ANIMATIONS;
    }

}
