/*
 * Returns constant geometry, texture and animation locations for the Camarasaurus egg, all in the
 * raltavex namespace.
 */
package com.raltavex.client.model;

import com.raltavex.entity.CamarasaurusEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Fixed egg resources in the raltavex namespace. Every egg renders identically, and the egg
 * argument is unused.
 */
public class CamarasaurusEggModel extends GeoModel<CamarasaurusEgg> {
    /**
     * The locations are static and final, so they are built once and shared by every instance of
     * this model.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/camarasaurus_egg.geo.json");
    /**
     * The texture sits in the egg's own folder under textures/entity. This differs from the
     * Argentavis and Atopodentatus eggs, which use textures/item.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/camarasaurus_egg/camarasaurus_egg.png");
    /**
     * The egg's animation is in raltavex, not located through FossilMod.location as the adult
     * models' animations are.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/camarasaurus_egg.animation.json");


    @Override
    public ResourceLocation getModelResource(CamarasaurusEgg egg) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(CamarasaurusEgg egg) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(CamarasaurusEgg egg) {
        return ANIMATIONS;
    }
}
