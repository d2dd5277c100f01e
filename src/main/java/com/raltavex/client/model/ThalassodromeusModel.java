/*
 * Shares one geometry and one animation across all Thalassodromeus and asks each entity which
 * texture to draw.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Thalassodromeus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ThalassodromeusModel extends GeoModel<Thalassodromeus> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/thalassodromeus.geo.json");
    /**
     * The animation path is resolved through FossilMod.location, while MODEL uses the
     * "raltavex" namespace.
     */
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/thalassodromeus.animation.json");

    @Override
    public ResourceLocation getModelResource(Thalassodromeus entity) {
        // MODEL ignores the entity, so all of them share one geometry.
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Thalassodromeus entity) {
        // refreshTexturePath is called on every texture request, right before the field read, so
        // textureLocation is returned as that call leaves it.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Thalassodromeus entity) {
        return ANIMATIONS;
    }

}
