/*
 * Supplies the Miragaia geometry and animation as shared constants and asks the entity for its
 * texture on each lookup.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Miragaia;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MiragaiaModel extends GeoModel<Miragaia> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex",
            "geo/entity/miragaia.geo.json");
    /**
     * Animations resolve via FossilMod.location, geometry via the raltavex namespace.
     */
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/miragaia.animation.json");

    @Override
    public ResourceLocation getModelResource(Miragaia entity) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Miragaia entity) {
        // Called before the read so textureLocation is returned as updated by the entity, not as
        // left by an earlier lookup.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Miragaia entity) {
        return ANIMATIONS;
    }
}
