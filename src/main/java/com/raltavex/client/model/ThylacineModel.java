/*
 * Supplies GeckoLib with the Thylacine's geometry, animation and texture locations. Geometry and
 * animation are fixed constants, while the texture is read from the entity after it is told to
 * refresh, so each Thylacine can render with its own texture.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Thylacine;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Animations load through FossilMod.location rather than the raltavex namespace the model
 * uses.
 */
public class ThylacineModel extends GeoModel<Thylacine> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/thylacine.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/thylacine.animation.json");

    public ThylacineModel() {
    }

    public ResourceLocation getModelResource(Thylacine entity) {
        return MODEL;
    }

    public ResourceLocation getTextureResource(Thylacine entity) {
        // Refresh first so the field read next reflects this entity's current state rather than a
        // stale path.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    public ResourceLocation getAnimationResource(Thylacine entity) {
        return ANIMATIONS;
    }
}
