/*
 * Provides the adult Dreadnoughtus's GeckoLib resources: fixed geometry, animations based on
 * FossilMod, and a texture the entity resolves for itself.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Dreadnoughtus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DreadnoughtusModel extends GeoModel<Dreadnoughtus> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/dreadnoughtus.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/dreadnoughtus.animation.json");

    @Override
    public ResourceLocation getModelResource(Dreadnoughtus object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Dreadnoughtus entity) {
        // The refresh runs on every texture request, so textureLocation is current when the next
        // line returns it.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Dreadnoughtus animatable) {
        return ANIMATIONS;
    }

}
