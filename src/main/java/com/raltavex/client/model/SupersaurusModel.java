/*
 * Supplies GeckoLib with fixed Supersaurus geometry and animation locations and a texture the
 * entity resolves on each request.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Supersaurus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SupersaurusModel extends GeoModel<Supersaurus> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/supersaurus.geo.json");
    /**
     * The animation path comes from FossilMod.location, not the "raltavex" namespace used for
     * MODEL.
     */
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/supersaurus.animation.json");

    @Override
    public ResourceLocation getModelResource(Supersaurus entity) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Supersaurus entity) {
        // The refresh has to come before the read below; textureLocation is returned as the entity
        // holds it right after refreshTexturePath.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Supersaurus entity) {
        // All Supersaurus share ANIMATIONS whatever entity is passed.
        return ANIMATIONS;
    }

}
