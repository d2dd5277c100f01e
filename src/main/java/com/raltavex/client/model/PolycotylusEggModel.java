/*
 * Returns constant geometry, texture and animation locations for the Polycotylus egg; the egg
 * instance is ignored by every getter.
 */
package com.raltavex.client.model;

import com.raltavex.entity.PolycotylusEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PolycotylusEggModel extends GeoModel<PolycotylusEgg> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex",
            "geo/entity/polycotylus_egg.geo.json");
    /**
     * The image comes from textures/item, whereas the other egg models in this package use a
     * per-egg folder under textures/entity.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex",
            "textures/item/polycotylus_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex",
            "animations/entity/polycotylus_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(PolycotylusEgg animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(PolycotylusEgg animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(PolycotylusEgg animatable) {
        return ANIMATIONS;
    }
}
