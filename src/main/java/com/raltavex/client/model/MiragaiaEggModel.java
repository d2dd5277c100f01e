/*
 * Hands GeckoLib constant geometry, texture and animation locations for the Miragaia egg; the egg
 * argument is never consulted.
 */
package com.raltavex.client.model;

import com.raltavex.entity.MiragaiaEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MiragaiaEggModel extends GeoModel<MiragaiaEgg> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex",
            "geo/entity/miragaia_egg.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex",
            "textures/entity/miragaia_egg/miragaia_egg.png");
    /**
     * Built with the raltavex namespace directly, unlike the FossilMod.location calls in the adult
     * creature models here.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex",
            "animations/entity/miragaia_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(MiragaiaEgg animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(MiragaiaEgg animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(MiragaiaEgg animatable) {
        return ANIMATIONS;
    }
}
