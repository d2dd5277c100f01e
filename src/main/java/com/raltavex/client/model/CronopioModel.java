/*
 * Resolves rendering resources for a Cronopio. The geometry and animations are static constants
 * shared by all instances, and the texture comes from the entity after it refreshes.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Cronopio;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CronopioModel extends GeoModel<Cronopio> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/cronopio.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/cronopio.animation.json");

    @Override
    public ResourceLocation getModelResource(Cronopio object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Cronopio entity) {
        // Without this refresh, textureLocation would return whatever the entity last stored.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Cronopio animatable) {
        return ANIMATIONS;
    }

}
