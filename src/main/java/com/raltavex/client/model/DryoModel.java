/*
 * Resolves the Dryo's geometry and animations from constants, and its texture from the entity,
 * which refreshes its stored location before it is returned.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Dryo;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DryoModel extends GeoModel<Dryo> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/dryo.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/dryo.animation.json");

    @Override
    public ResourceLocation getModelResource(Dryo object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Dryo entity) {
        // Without this call, the model would hand back whatever textureLocation held from earlier.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Dryo animatable) {
        return ANIMATIONS;
    }

}
