/*
 * Returns constant resources for the Argentavis egg, so every egg renders the same. Unlike the
 * eggs that keep their texture under textures/entity, this one draws its texture from the
 * textures/item folder.
 */
package com.raltavex.client.model;

import com.raltavex.entity.ArgentavisEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ArgentavisEggModel extends GeoModel<ArgentavisEgg> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/argentavis_egg.geo.json");
    /**
     * This is the item texture path, so the placed egg and whatever uses this file share one
     * image.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/item/argentavis_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/argentavis_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(ArgentavisEgg animatable) { return MODEL; }

    @Override
    public ResourceLocation getTextureResource(ArgentavisEgg animatable) { return TEXTURE; }

    @Override
    public ResourceLocation getAnimationResource(ArgentavisEgg animatable) { return ANIMATIONS; }
}
