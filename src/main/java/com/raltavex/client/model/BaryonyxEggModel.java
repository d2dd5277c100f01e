/*
 * Supplies GeckoLib with constant geometry, texture and animation locations for the Baryonyx egg.
 * All three are in the raltavex namespace, so nothing about a single egg changes how it is drawn.
 */
package com.raltavex.client.model;

import com.raltavex.entity.BaryonyxEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Fixed egg resources under raltavex. All instances share the same model, texture and
 * animation.
 */
public class BaryonyxEggModel extends GeoModel<BaryonyxEgg> {
    /**
     * Each location is created once when the class loads and is then returned unchanged by its
     * getter.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/baryonyx_egg.geo.json");
    /**
     * The texture follows the per-egg folder layout under textures/entity.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/baryonyx_egg/baryonyx_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/baryonyx_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(BaryonyxEgg animatable) { return MODEL; }

    @Override
    public ResourceLocation getTextureResource(BaryonyxEgg animatable) { return TEXTURE; }

    @Override
    public ResourceLocation getAnimationResource(BaryonyxEgg animatable) { return ANIMATIONS; }
}
