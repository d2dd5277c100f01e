/*
 * Gives GeckoLib fixed resources for a Haidomyrmex egg, and none of the three getters reads the
 * entity, so every egg renders identically.
 */
package com.raltavex.client.model;

import com.raltavex.entity.HaidomyrmexEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HaidomyrmexEggModel extends GeoModel<HaidomyrmexEgg> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/haidomyrmex_egg.geo.json");
    /**
     * The egg texture is kept in its own haidomyrmex_egg subfolder of textures/entity.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/haidomyrmex_egg/haidomyrmex_egg.png");
    /**
     * The animations load from the raltavex namespace rather than through FossilMod.location,
     * which the adult models use.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/haidomyrmex_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(HaidomyrmexEgg object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(HaidomyrmexEgg entity) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(HaidomyrmexEgg animatable) {
        return ANIMATIONS;
    }
}
