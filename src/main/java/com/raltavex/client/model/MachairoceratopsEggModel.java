/*
 * Answers GeckoLib's three resource lookups for the Machairoceratops egg with precomputed
 * ResourceLocation objects, so no location is built per call and the egg entity is never read.
 */
package com.raltavex.client.model;

import com.raltavex.entity.MachairoceratopsEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Egg model whose geometry, texture and animation are all fixed constants in the raltavex
 * namespace, shared by every instance.
 */
public class MachairoceratopsEggModel extends GeoModel<MachairoceratopsEgg> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex",
            "geo/entity/machairoceratops_egg.geo.json");
    /**
     * The texture sits in a machairoceratops_egg subfolder of textures/entity.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex",
            "textures/entity/machairoceratops_egg/machairoceratops_egg.png");
    /**
     * Animations use the raltavex namespace directly rather than FossilMod.location, which the
     * creature models in this package use.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex",
            "animations/entity/machairoceratops_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(MachairoceratopsEgg animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(MachairoceratopsEgg animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(MachairoceratopsEgg animatable) {
        return ANIMATIONS;
    }
}
