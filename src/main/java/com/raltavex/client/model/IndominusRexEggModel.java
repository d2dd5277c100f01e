/*
 * Maps IndominusRexEgg to fixed geometry, texture and animation files; the egg passed in is never
 * read by any of the three getters.
 */
package com.raltavex.client.model;

import com.raltavex.entity.IndominusRexEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IndominusRexEggModel extends GeoModel<IndominusRexEgg> {
    /**
     * All three paths name carcharodontosaurus_egg assets, so this egg is drawn and animated with
     * those files, and edits to them show up here as well.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/carcharodontosaurus_egg.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/carcharodontosaurus_egg/carcharodontosaurus_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/carcharodontosaurus_egg.animation.json");

    public ResourceLocation getModelResource(IndominusRexEgg object) {
        return MODEL;
    }

    public ResourceLocation getTextureResource(IndominusRexEgg object) {
        return TEXTURE;
    }

    public ResourceLocation getAnimationResource(IndominusRexEgg animatable) {
        return ANIMATIONS;
    }
}
