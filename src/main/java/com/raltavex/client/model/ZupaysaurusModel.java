/*
 * Points GeckoLib at a fixed raltavex geometry file, a FossilMod animation file and a texture path
 * that the Zupaysaurus entity recomputes on each lookup, so one model instance can serve entities
 * with different textures.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Zupaysaurus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ZupaysaurusModel extends GeoModel<Zupaysaurus> {
    /**
     * The animation file resolves through FossilMod.location, separately from this model's
     * raltavex namespace.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/zupaysaurus.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/zupaysaurus.animation.json");

    public ZupaysaurusModel() {
    }

    public ResourceLocation getModelResource(Zupaysaurus entity) {
        return MODEL;
    }

    public ResourceLocation getTextureResource(Zupaysaurus entity) {
        // Called before the read so textureLocation is current; the model keeps no texture of its
        // own.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    public ResourceLocation getAnimationResource(Zupaysaurus entity) {
        return ANIMATIONS;
    }
}
