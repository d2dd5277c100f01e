/*
 * Returns fixed geometry, texture and animation locations for the Majungasaurus egg; every getter
 * ignores the egg passed in, so each egg gets the same resources.
 */
package com.raltavex.client.model;

import com.raltavex.entity.MajungasaurusEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MajungasaurusEggModel extends GeoModel<MajungasaurusEgg> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex",
            "geo/entity/majungasaurus_egg.geo.json");
    /**
     * Follows the same per-egg subfolder layout under textures/entity as the Machairoceratops egg
     * texture.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex",
            "textures/entity/majungasaurus_egg/majungasaurus_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex",
            "animations/entity/majungasaurus_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(MajungasaurusEgg animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(MajungasaurusEgg animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(MajungasaurusEgg animatable) {
        return ANIMATIONS;
    }
}
