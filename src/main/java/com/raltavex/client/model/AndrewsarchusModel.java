/*
 * Supplies the Andrewsarchus resources to GeckoLib. The model and animation locations never
 * change, while the texture location is read from the entity each time after refreshTexturePath()
 * has run on it.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Andrewsarchus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AndrewsarchusModel extends GeoModel<Andrewsarchus> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/andrewsarchus.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/andrewsarchus.animation.json");

    @Override
    public ResourceLocation getModelResource(Andrewsarchus entity) { return MODEL; }

    @Override
    public ResourceLocation getTextureResource(Andrewsarchus entity) {
        // The call order matters: this line must stay before the read of textureLocation, or the
        // returned location would be the one from before the refresh.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Andrewsarchus entity) { return ANIMATIONS; }
}
