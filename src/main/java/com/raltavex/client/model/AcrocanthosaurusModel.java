/*
 * Supplies GeckoLib with what it needs to draw an Acrocanthosaurus. The geometry location is fixed
 * in the raltavex namespace, and the animation file is located through FossilMod.location. The
 * texture is not a constant: it is taken from the entity on every request.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Acrocanthosaurus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AcrocanthosaurusModel extends GeoModel<Acrocanthosaurus> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/acrocanthosaurus.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/acrocanthosaurus.animation.json");

    @Override
    public ResourceLocation getModelResource(Acrocanthosaurus entity) { return MODEL; }

    @Override
    public ResourceLocation getTextureResource(Acrocanthosaurus entity) {
        // refreshTexturePath() runs before textureLocation is read, so the value returned is the
        // one the field holds after that call. Reading the field first would return whatever it
        // held before this request.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Acrocanthosaurus entity) { return ANIMATIONS; }
}
