/*
 * Provides GeckoLib with fixed geometry and animation locations for
 * Kimmeridgebrachypteraeshnidium. The texture is taken from the entity, which recomputes its path
 * immediately before the read.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Kimmeridgebrachypteraeshnidium;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model for Kimmeridgebrachypteraeshnidium. The animation file resolves through
 * FossilMod.location rather than the raltavex namespace.
 */
public class KimmeridgebrachypteraeshnidiumModel extends GeoModel<Kimmeridgebrachypteraeshnidium> {
    /**
     * Built once at class load and shared by all instances of this model.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/kimmeridgebrachypteraeshnidium.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/kimmeridgebrachypteraeshnidium.animation.json");

    @Override
    public ResourceLocation getModelResource(Kimmeridgebrachypteraeshnidium animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Kimmeridgebrachypteraeshnidium entity) {
        // Calling refresh first keeps textureLocation in step with the entity's current state when
        // it is returned.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Kimmeridgebrachypteraeshnidium entity) {
        return ANIMATIONS;
    }
}
