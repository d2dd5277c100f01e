/*
 * Resolves the Allosaurus anax render resources. The geometry comes from raltavex, the animations
 * come through FossilMod.location, and the texture is read from the entity after it is asked to
 * refresh its path.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.AllosaurusAnax;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AllosaurusAnaxModel extends GeoModel<AllosaurusAnax> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/allosaurus_anax.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/allosaurus_anax.animation.json");

    @Override
    public ResourceLocation getModelResource(AllosaurusAnax entity) { return MODEL; }

    @Override
    public ResourceLocation getTextureResource(AllosaurusAnax entity) {
        // Because the refresh happens before textureLocation is read, the location returned
        // matches the result of that call on the same request, not an older value.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(AllosaurusAnax entity) { return ANIMATIONS; }
}
