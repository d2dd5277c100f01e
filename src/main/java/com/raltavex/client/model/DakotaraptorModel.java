/*
 * Connects a Dakotaraptor to its GeckoLib assets. The model and animation lookups ignore the
 * entity, while the texture lookup delegates to it.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Dakotaraptor;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Dakotaraptor model. The animation file is resolved through FossilMod.location, while the
 * geometry uses the raltavex namespace.
 */
public class DakotaraptorModel extends GeoModel<Dakotaraptor> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/dakotaraptor.geo.json");
    /**
     * This path is built once, when the class initialises, and is shared by every Dakotaraptor
     * model instance.
     */
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/dakotaraptor.animation.json");

    @Override
    public ResourceLocation getModelResource(Dakotaraptor object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Dakotaraptor entity) {
        // The entity must update textureLocation before it is read here; swapping these two lines
        // would return the previous value.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Dakotaraptor animatable) {
        return ANIMATIONS;
    }

}
