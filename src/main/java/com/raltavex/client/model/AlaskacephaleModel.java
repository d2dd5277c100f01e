/*
 * Provides the Alaskacephale render resources. The model and animation locations are constants,
 * and the texture is taken from the entity after it is asked to refresh its path.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Alaskacephale;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AlaskacephaleModel extends GeoModel<Alaskacephale> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/alaskacephale.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/alaskacephale.animation.json");

    @Override
    public ResourceLocation getModelResource(Alaskacephale entity) { return MODEL; }

    @Override
    public ResourceLocation getTextureResource(Alaskacephale entity) {
        // This call must come before the field read so that the location returned is the one set
        // by this call. Otherwise a value left over from an earlier request could be returned.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Alaskacephale entity) { return ANIMATIONS; }
}
