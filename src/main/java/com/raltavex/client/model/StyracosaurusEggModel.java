/*
 * Returns fixed geometry, texture and animation locations for StyracosaurusEgg, so every egg is
 * drawn and animated alike.
 */
package com.raltavex.client.model;

import com.raltavex.entity.StyracosaurusEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class StyracosaurusEggModel extends GeoModel<StyracosaurusEgg> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/styracosaurus_egg.geo.json");
    /**
     * The texture is read from a styracosaurus_egg folder under textures/entity rather than from
     * textures/item.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/styracosaurus_egg/styracosaurus_egg.png");
    /**
     * All three paths are in the "raltavex" namespace and must be present in its assets.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex","animations/entity/styracosaurus_egg.animation.json");


    @Override
    public ResourceLocation getModelResource(StyracosaurusEgg object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(StyracosaurusEgg object) {
        // The object argument is ignored; giving eggs a different look means changing TEXTURE or
        // this method.
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(StyracosaurusEgg object) {
        return ANIMATIONS;
    }

}
