/*
 * Each getter returns a static constant built once at class load, so every LisowiciaEgg shares one
 * set of locations and the argument is ignored.
 */
package com.raltavex.client.model;

import com.raltavex.entity.LisowiciaEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Egg model for LisowiciaEgg, with constant model, texture and animation paths in the
 * raltavex namespace.
 */
public class LisowiciaEggModel extends GeoModel<LisowiciaEgg> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/lisowicia_egg.geo.json");
    /**
     * The texture lives in a lisowicia_egg subfolder, while the geometry and animation files sit
     * directly in their entity folders.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/lisowicia_egg/lisowicia_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/lisowicia_egg.animation.json");

    public ResourceLocation getModelResource(LisowiciaEgg object) {
        return MODEL;
    }

    /**
     * The argument is unused; the same TEXTURE instance comes back on every call.
     */
    public ResourceLocation getTextureResource(LisowiciaEgg object) {
        return TEXTURE;
    }

    public ResourceLocation getAnimationResource(LisowiciaEgg animatable) {
        return ANIMATIONS;
    }
}
