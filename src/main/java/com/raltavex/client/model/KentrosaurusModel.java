/*
 * Supplies Kentrosaurus geometry and animation from fixed locations. The texture comes from the
 * entity, which refreshes its textureLocation field just before the model reads it.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Kentrosaurus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KentrosaurusModel extends GeoModel<Kentrosaurus> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/kentrosaurus.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/kentrosaurus.animation.json");

    @Override
    public ResourceLocation getModelResource(Kentrosaurus animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Kentrosaurus entity) {
        // This must run before the field is read, otherwise the previous value would be returned.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Kentrosaurus entity) {
        return ANIMATIONS;
    }
}
