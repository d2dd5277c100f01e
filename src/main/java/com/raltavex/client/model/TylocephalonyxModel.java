/*
 * Returns fixed raltavex geometry and FossilMod animation locations for every Tylocephalonyx,
 * while the texture comes from the entity itself and is refreshed on each lookup, so individuals
 * can render differently.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Tylocephalonyx;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TylocephalonyxModel extends GeoModel<Tylocephalonyx> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/tylocephalonyx.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/tylocephalonyx.animation.json");

    public TylocephalonyxModel() {
    }

    public ResourceLocation getModelResource(Tylocephalonyx entity) {
        return MODEL;
    }

    public ResourceLocation getTextureResource(Tylocephalonyx entity) {
        // The refresh must come before the read; without it the model would return whatever path
        // the field last held.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    public ResourceLocation getAnimationResource(Tylocephalonyx entity) {
        return ANIMATIONS;
    }
}
