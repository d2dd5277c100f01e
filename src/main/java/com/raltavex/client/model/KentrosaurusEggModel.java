/*
 * Gives every KentrosaurusEgg the same constant geometry, texture and animation locations, all in
 * the raltavex namespace.
 */
package com.raltavex.client.model;

import com.raltavex.entity.KentrosaurusEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KentrosaurusEggModel extends GeoModel<KentrosaurusEgg> {
    /**
     * Static finals are created once, so each lookup returns the same object with no per-frame
     * allocation.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/kentrosaurus_egg.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/kentrosaurus_egg/kentrosaurus_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/kentrosaurus_egg.animation.json");

    /**
     * The argument is unused; the result depends only on the constant.
     */
    public ResourceLocation getModelResource(KentrosaurusEgg object) {
        return MODEL;
    }

    public ResourceLocation getTextureResource(KentrosaurusEgg object) {
        return TEXTURE;
    }

    public ResourceLocation getAnimationResource(KentrosaurusEgg animatable) {
        return ANIMATIONS;
    }
}
