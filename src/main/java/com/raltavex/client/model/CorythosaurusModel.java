/*
 * Gives GeckoLib the Corythosaurus resources: a fixed geometry file, an animation file located
 * through FossilMod.location, and a texture chosen by the entity itself.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Corythosaurus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CorythosaurusModel extends GeoModel<Corythosaurus> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/corythosaurus.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/corythosaurus.animation.json");

    @Override
    public ResourceLocation getModelResource(Corythosaurus object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Corythosaurus entity) {
        // Calling refreshTexturePath on each lookup lets the returned texture follow changes in
        // the entity, while this model stores no state of its own.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Corythosaurus animatable) {
        return ANIMATIONS;
    }

}
