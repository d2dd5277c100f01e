/*
 * Maps every SinosauropteryxEgg to one geometry, one texture and one animation location, built
 * once as static constants.
 */
package com.raltavex.client.model;

import com.raltavex.entity.SinosauropteryxEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SinosauropteryxEggModel extends GeoModel<SinosauropteryxEgg> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/sinosauropteryx_egg.geo.json");
    /**
     * The texture is kept in a sinosauropteryx_egg folder under textures/entity, matching the
     * geometry's file name.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/sinosauropteryx_egg/sinosauropteryx_egg.png");
    /**
     * All three paths use the "raltavex" namespace and have to exist in that mod's assets.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex","animations/entity/sinosauropteryx_egg.animation.json");


    @Override
    public ResourceLocation getModelResource(SinosauropteryxEgg object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(SinosauropteryxEgg object) {
        // The egg argument goes unread, so no per-egg texture choice happens here, unlike
        // SinosauropteryxModel, which asks its entity.
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(SinosauropteryxEgg animatable) {
        return ANIMATIONS;
    }

}
