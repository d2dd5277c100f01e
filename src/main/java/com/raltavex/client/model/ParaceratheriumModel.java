/*
 * Gives GeckoLib Paraceratherium's fixed geometry and animation locations and reads the texture
 * from the entity after asking it to refresh.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Paraceratherium;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ParaceratheriumModel extends GeoModel<Paraceratherium> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex",
            "geo/entity/paraceratherium.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/paraceratherium.animation.json");

    @Override
    public ResourceLocation getModelResource(Paraceratherium entity) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Paraceratherium entity) {
        // The refresh comes first so textureLocation is read after the entity has updated it for
        // this lookup.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Paraceratherium entity) {
        return ANIMATIONS;
    }
}
