/*
 * Gives GeckoLib the same geometry, texture and animation for every ShringasaurusEgg, held as
 * static constants created at class load.
 */
package com.raltavex.client.model;

import com.raltavex.entity.ShringasaurusEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShringasaurusEggModel extends GeoModel<ShringasaurusEgg> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/shringasaurus_egg.geo.json");
    /**
     * The texture lives in a shringasaurus_egg folder of its own under textures/entity, the layout
     * the other egg models here use, except RaltavexEggModel.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/shringasaurus_egg/shringasaurus_egg.png");
    /**
     * All three resources use the "raltavex" namespace, so the files must be shipped under
     * that mod's assets.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex","animations/entity/shringasaurus_egg.animation.json");


    @Override
    public ResourceLocation getModelResource(ShringasaurusEgg shringasaurusEgg) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(ShringasaurusEgg shringasaurusEgg) {
        // The shringasaurusEgg argument is not read, so all eggs render with one image.
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(ShringasaurusEgg shringasaurusEgg) {
        return ANIMATIONS;
    }

}
