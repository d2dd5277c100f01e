/*
 * Supplies fixed GeckoLib resources for a Corythosaurus egg, so every egg renders the same
 * geometry, texture and animations whatever its state.
 */
package com.raltavex.client.model;

import com.raltavex.entity.CorythosaurusEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CorythosaurusEggModel extends GeoModel<CorythosaurusEgg> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/corythosaurus_egg.geo.json");
    /**
     * The texture path points into textures/item, not textures/entity like the geometry and
     * animation files.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/item/corythosaurus_egg.png");
    /**
     * All three paths use the raltavex namespace, and none goes through FossilMod.location as the
     * adult model's animations do.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/corythosaurus_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(CorythosaurusEgg object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(CorythosaurusEgg entity) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(CorythosaurusEgg animatable) {
        return ANIMATIONS;
    }

}
