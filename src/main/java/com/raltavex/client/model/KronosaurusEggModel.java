/*
 * Maps KronosaurusEgg to fixed geometry, texture and animation files; the entity argument never
 * affects what is returned.
 */
package com.raltavex.client.model;

import com.raltavex.entity.KronosaurusEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KronosaurusEggModel extends GeoModel<KronosaurusEgg> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/kronosaurus_egg.geo.json");
    /**
     * This texture is loaded from textures/item rather than a textures/entity subfolder, so moving
     * or renaming that file changes this model.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/item/kronosaurus_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/kronosaurus_egg.animation.json");

    public ResourceLocation getModelResource(KronosaurusEgg object) {
        return MODEL;
    }

    public ResourceLocation getTextureResource(KronosaurusEgg object) {
        return TEXTURE;
    }

    public ResourceLocation getAnimationResource(KronosaurusEgg animatable) {
        return ANIMATIONS;
    }

}
