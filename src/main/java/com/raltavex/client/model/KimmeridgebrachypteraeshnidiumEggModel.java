/*
 * Returns constant resource locations for KimmeridgebrachypteraeshnidiumEgg, so every egg of this
 * kind looks and animates the same no matter what state it is in.
 */
package com.raltavex.client.model;

import com.raltavex.entity.KimmeridgebrachypteraeshnidiumEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Egg model with fixed model, texture and animation files under the raltavex namespace. The
 * paths must match the asset file names exactly.
 */
public class KimmeridgebrachypteraeshnidiumEggModel extends GeoModel<KimmeridgebrachypteraeshnidiumEgg> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/kimmeridgebrachypteraeshnidium_egg.geo.json");
    /**
     * The texture sits in a subfolder named after the egg, while the geometry and animation files
     * lie directly in their entity folders.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/kimmeridgebrachypteraeshnidium_egg/kimmeridgebrachypteraeshnidium_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/kimmeridgebrachypteraeshnidium_egg.animation.json");

    public ResourceLocation getModelResource(KimmeridgebrachypteraeshnidiumEgg object) {
        return MODEL;
    }

    /**
     * The argument is ignored; the one shared TEXTURE instance is returned on every call.
     */
    public ResourceLocation getTextureResource(KimmeridgebrachypteraeshnidiumEgg object) {
        return TEXTURE;
    }

    public ResourceLocation getAnimationResource(KimmeridgebrachypteraeshnidiumEgg animatable) {
        return ANIMATIONS;
    }
}
