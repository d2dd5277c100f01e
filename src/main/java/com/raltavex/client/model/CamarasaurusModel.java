/*
 * Tells GeckoLib which geometry, texture and animation file to use when drawing a Camarasaurus.
 * The geometry and animations are fixed constants, while the texture is read from the entity.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Camarasaurus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CamarasaurusModel extends GeoModel<Camarasaurus> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/camarasaurus.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/camarasaurus.animation.json");

    @Override
    public ResourceLocation getModelResource(Camarasaurus object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Camarasaurus entity) {
        // refreshTexturePath runs before textureLocation is read, so the returned texture reflects
        // the entity's current state rather than a value stored on an earlier lookup.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Camarasaurus animatable) {
        return ANIMATIONS;
    }

}
