/*
 * Supplies the fixed geometry, texture and animation for the Arizonasaurus egg to GeckoLib. Each
 * getter ignores its argument and returns a shared constant.
 */
package com.raltavex.client.model;

import com.raltavex.entity.ArizonasaurusEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Fixed egg resources in the raltavex namespace. Every instance renders identically,
 * regardless of the animatable passed in.
 */
public class ArizonasaurusEggModel extends GeoModel<ArizonasaurusEgg> {
    /**
     * The three locations are built once, when the class loads. A path typo therefore only shows
     * up when GeckoLib tries to load the file, not at construction.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/arizonasaurus_egg.geo.json");
    /**
     * The texture follows the egg's own folder under textures/entity.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/arizonasaurus_egg/arizonasaurus_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/arizonasaurus_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(ArizonasaurusEgg animatable) { return MODEL; }

    @Override
    public ResourceLocation getTextureResource(ArizonasaurusEgg animatable) { return TEXTURE; }

    @Override
    public ResourceLocation getAnimationResource(ArizonasaurusEgg animatable) { return ANIMATIONS; }
}
