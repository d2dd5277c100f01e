/*
 * Lets GeckoLib draw a Dreadnoughtus egg without consulting the egg entity at all, because each
 * getter returns one of three static constants.
 */
package com.raltavex.client.model;

import com.raltavex.entity.DreadnoughtusEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Egg model with fixed texture, geometry and animations. All three are under raltavex, unlike
 * the adult animation path built with FossilMod.location.
 */
public class DreadnoughtusEggModel extends GeoModel<DreadnoughtusEgg> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/dreadnoughtus_egg.geo.json");
    /**
     * The egg texture sits in its own dreadnoughtus_egg folder under textures/entity.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/dreadnoughtus_egg/dreadnoughtus_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/dreadnoughtus_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(DreadnoughtusEgg object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(DreadnoughtusEgg entity) {
        // Because this method ignores the entity, no egg state changes the texture, unlike the
        // adult model, which refreshes the path from the entity on every call.
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(DreadnoughtusEgg animatable) {
        return ANIMATIONS;
    }

}
