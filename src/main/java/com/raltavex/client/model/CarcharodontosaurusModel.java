/*
 * Maps each Carcharodontosaurus to its GeckoLib resources for rendering. Two lookups return shared
 * constants and ignore their argument, while the texture lookup asks the entity.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Carcharodontosaurus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Adult model. Geometry is under the raltavex namespace, animations are resolved through
 * FossilMod.location, and the texture is taken from the entity.
 */
public class CarcharodontosaurusModel extends GeoModel<Carcharodontosaurus> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/carcharodontosaurus.geo.json");
    /**
     * FossilMod.location builds this path once, when the class initialises, and every instance of
     * the model shares it.
     */
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/carcharodontosaurus.animation.json");

    @Override
    public ResourceLocation getModelResource(Carcharodontosaurus object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Carcharodontosaurus entity) {
        // The refresh call must come before the field read; otherwise the returned location could
        // lag behind a change in the entity's state until the next call.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Carcharodontosaurus animatable) {
        return ANIMATIONS;
    }

}
