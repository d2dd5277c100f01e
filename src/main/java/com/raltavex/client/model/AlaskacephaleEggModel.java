package com.raltavex.client.model;

import com.raltavex.entity.AlaskacephaleEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Fixed egg resources in the raltavex namespace. Every instance renders identically, and the
 * animatable is never read.
 */
public class AlaskacephaleEggModel extends GeoModel<AlaskacephaleEgg> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/alaskacephale_egg.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/alaskacephale_egg/alaskacephale_egg.png");
    /**
     * The animation file is in the raltavex namespace, unlike the adult models, which load
     * theirs through FossilMod.location.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/alaskacephale_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(AlaskacephaleEgg animatable) { return MODEL; }

    @Override
    public ResourceLocation getTextureResource(AlaskacephaleEgg animatable) { return TEXTURE; }

    @Override
    public ResourceLocation getAnimationResource(AlaskacephaleEgg animatable) { return ANIMATIONS; }
}
