/*
 * Gives GeckoLib three constant raltavex locations for the Troodon egg, so the entity passed in is
 * never consulted and every egg shares one geometry, texture and animation set.
 */
package com.raltavex.client.model;

import com.raltavex.entity.TroodonEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TroodonEggModel extends GeoModel<TroodonEgg> {
    private static final ResourceLocation MODEL =
            new ResourceLocation("raltavex", "geo/entity/troodon_egg.geo.json");
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("raltavex", "textures/entity/troodon_egg/troodon_egg.png");
    /**
     * Unlike TroodonModel, this animation file is looked up in the raltavex namespace rather than
     * through FossilMod.location.
     */
    private static final ResourceLocation ANIMATIONS =
            new ResourceLocation("raltavex", "animations/entity/troodon_egg.animation.json");

    public TroodonEggModel() {
    }

    public ResourceLocation getModelResource(TroodonEgg animatable) {
        return MODEL;
    }

    public ResourceLocation getTextureResource(TroodonEgg animatable) {
        return TEXTURE;
    }

    public ResourceLocation getAnimationResource(TroodonEgg animatable) {
        return ANIMATIONS;
    }
}
