/*
 * Gives GeckoLib the geometry, texture and animation locations for the Allosaurus anax egg. All
 * three sit in the raltavex namespace, and the egg entity passed in never affects the result.
 */
package com.raltavex.client.model;

import com.raltavex.entity.AllosaurusAnaxEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Fixed egg resources under raltavex. The same model, texture and animation are used for
 * every instance.
 */
public class AllosaurusAnaxEggModel extends GeoModel<AllosaurusAnaxEgg> {
    /**
     * The locations are built once when the class loads. Every call then hands back the same
     * object instead of building a new one, as AddonSkeletonModelSource.texture() does.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/allosaurus_anax_egg.geo.json");
    /**
     * The texture sits in a folder named after the egg under textures/entity.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/allosaurus_anax_egg/allosaurus_anax_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/allosaurus_anax_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(AllosaurusAnaxEgg animatable) { return MODEL; }

    @Override
    public ResourceLocation getTextureResource(AllosaurusAnaxEgg animatable) { return TEXTURE; }

    @Override
    public ResourceLocation getAnimationResource(AllosaurusAnaxEgg animatable) { return ANIMATIONS; }
}
