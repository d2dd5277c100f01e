package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Troodon;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TroodonModel extends GeoModel<Troodon> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/troodon.geo.json");
    /**
     * The animation path goes through FossilMod.location, but the model uses the raltavex
     * namespace. Each file must exist under its own namespace.
     */
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/troodon.animation.json");

    public TroodonModel() {
    }

    public ResourceLocation getModelResource(Troodon entity) {
        return MODEL;
    }

    public ResourceLocation getTextureResource(Troodon entity) {
        // Runs on every texture request, so textureLocation is current before it is returned.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    public ResourceLocation getAnimationResource(Troodon entity) {
        return ANIMATIONS;
    }
}
