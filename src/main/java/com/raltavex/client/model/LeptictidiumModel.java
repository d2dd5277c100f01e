/*
 * Supplies Leptictidium geometry and animation as constants. The texture is read from the entity
 * after it refreshes its own path, so texture choice stays with the entity.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Leptictidium;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LeptictidiumModel extends GeoModel<Leptictidium> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/leptictidium.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/leptictidium.animation.json");

    @Override
    public ResourceLocation getModelResource(Leptictidium animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Leptictidium entity) {
        entity.refreshTexturePath();
        // The field is read only after the refresh call above has updated it.
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Leptictidium entity) {
        return ANIMATIONS;
    }
}
