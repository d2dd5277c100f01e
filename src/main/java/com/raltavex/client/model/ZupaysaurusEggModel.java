/*
 * Hands GeckoLib the three resource locations for drawing a Zupaysaurus egg and ignores the egg
 * instance passed to each getter.
 */
package com.raltavex.client.model;

import com.raltavex.entity.ZupaysaurusEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Model, texture and animations are all fixed raltavex paths. No refresh call is needed, so
 * every Zupaysaurus egg looks the same.
 */
public class ZupaysaurusEggModel extends GeoModel<ZupaysaurusEgg> {
    private static final ResourceLocation MODEL =
            new ResourceLocation("raltavex", "geo/entity/zupaysaurus_egg.geo.json");
    /**
     * The texture sits in its own zupaysaurus_egg folder, while the geo and animation files sit
     * directly under their entity folders.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("raltavex", "textures/entity/zupaysaurus_egg/zupaysaurus_egg.png");
    /**
     * ZupaysaurusModel uses FossilMod.location for its animation file, but this one stays under
     * raltavex, so the file has to be present in that namespace.
     */
    private static final ResourceLocation ANIMATIONS =
            new ResourceLocation("raltavex", "animations/entity/zupaysaurus_egg.animation.json");

    public ZupaysaurusEggModel() {
    }

    public ResourceLocation getModelResource(ZupaysaurusEgg animatable) {
        return MODEL;
    }

    public ResourceLocation getTextureResource(ZupaysaurusEgg animatable) {
        return TEXTURE;
    }

    public ResourceLocation getAnimationResource(ZupaysaurusEgg animatable) {
        return ANIMATIONS;
    }
}
