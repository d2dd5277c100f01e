package com.raltavex.client.model;

import com.raltavex.entity.EryopsEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Egg model with fixed resources. Its texture lives in the eryops texture folder rather than a
 * separate egg folder, and animations use the raltavex namespace.
 */
public class EryopsEggModel extends GeoModel<EryopsEgg> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/eryops_egg.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/eryops/eryops_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/eryops_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(EryopsEgg object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(EryopsEgg entity) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(EryopsEgg animatable) {
        return ANIMATIONS;
    }

}
