/*
 * Shares one geometry and one animation file across all Shringasaurus while each entity decides
 * its own texture.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Shringasaurus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShringasaurusModel extends GeoModel<Shringasaurus> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/shringasaurus.geo.json");
    /**
     * The animation path comes from FossilMod.location, not the "raltavex" namespace used for
     * MODEL.
     */
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/shringasaurus.animation.json");

    @Override
    public ResourceLocation getModelResource(Shringasaurus entity) {
        // MODEL is fixed and ignores the entity.
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Shringasaurus entity) {
        // refreshTexturePath has to come first because textureLocation is read straight from the
        // entity's field on the next line; without it the field would be returned as it last
        // stood.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Shringasaurus entity) {
        return ANIMATIONS;
    }
}
