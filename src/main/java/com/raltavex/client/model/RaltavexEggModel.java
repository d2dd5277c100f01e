/*
 * Hands GeckoLib three static ResourceLocation constants for the geometry, texture and animation
 * of RaltavexEgg, each built once at class load and all in the raltavex namespace.
 */
package com.raltavex.client.model;

import com.raltavex.entity.RaltavexEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Every RaltavexEgg shares one fixed model, texture and animation, and nothing depends on the
 * instance.
 */
public class RaltavexEggModel extends GeoModel<RaltavexEgg> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/raltavex_egg.geo.json");
    /**
     * Unlike the other egg models here, this texture path points into textures/item rather than a
     * textures/entity folder.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/item/raltavex_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex","animations/entity/raltavex_egg.animation.json");


    @Override
    public ResourceLocation getModelResource(RaltavexEgg object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(RaltavexEgg object) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(RaltavexEgg animatable) {
        return ANIMATIONS;
    }

}
