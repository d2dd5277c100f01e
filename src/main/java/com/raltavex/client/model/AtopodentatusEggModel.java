/*
 * Hands GeckoLib constant resources for the Atopodentatus egg; the egg argument is never read. As
 * with the Argentavis egg, the texture comes from the textures/item folder rather than
 * textures/entity.
 */
package com.raltavex.client.model;

import com.raltavex.entity.AtopodentatusEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AtopodentatusEggModel extends GeoModel<AtopodentatusEgg> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/atopodentatus_egg.geo.json");
    /**
     * This item-folder path means the egg shares its image with anything else that loads this same
     * file.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/item/atopodentatus_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/atopodentatus_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(AtopodentatusEgg entity) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(AtopodentatusEgg entity) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(AtopodentatusEgg entity) {
        return ANIMATIONS;
    }
}
