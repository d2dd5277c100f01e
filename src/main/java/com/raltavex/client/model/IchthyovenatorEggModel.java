package com.raltavex.client.model;

import com.raltavex.entity.IchthyovenatorEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Egg model whose model, texture and animation files are fixed constants in the raltavex
 * namespace. The entity passed in never changes the result.
 */
public class IchthyovenatorEggModel extends GeoModel<IchthyovenatorEgg> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/ichthyovenator_egg.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/ichthyovenator_egg/ichthyovenator_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/ichthyovenator_egg.animation.json");

    public ResourceLocation getModelResource(IchthyovenatorEgg object) {
        return MODEL;
    }

    /**
     * Every IchthyovenatorEgg renders with this one texture.
     */
    public ResourceLocation getTextureResource(IchthyovenatorEgg object) {
        return TEXTURE;
    }

    public ResourceLocation getAnimationResource(IchthyovenatorEgg animatable) {
        return ANIMATIONS;
    }
}
