/*
 * Gives every SupersaurusEgg the same geometry, texture and animation, all static constants built
 * when the class loads.
 */
package com.raltavex.client.model;

import com.raltavex.entity.SupersaurusEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SupersaurusEggModel extends GeoModel<SupersaurusEgg> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/supersaurus_egg.geo.json");
    /**
     * The texture sits under textures/entity in a supersaurus_egg folder, the layout most egg
     * models here follow.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/supersaurus_egg/supersaurus_egg.png");
    /**
     * All three resources use the "raltavex" namespace and must exist in that mod's assets.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex","animations/entity/supersaurus_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(SupersaurusEgg animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(SupersaurusEgg animatable) {
        // No data is read from the animatable, so every egg shows this one texture.
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(SupersaurusEgg animatable) {
        return ANIMATIONS;
    }
}
