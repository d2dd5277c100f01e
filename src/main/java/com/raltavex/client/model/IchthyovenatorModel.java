/*
 * Resolves the three resources GeckoLib requests when drawing Ichthyovenator. Geometry and
 * animation are fixed locations, and the texture is one the entity works out itself.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Ichthyovenator;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model for Ichthyovenator. The animation file resolves through FossilMod.location, while
 * the geometry uses the raltavex namespace.
 */
public class IchthyovenatorModel extends GeoModel<Ichthyovenator> {
    /**
     * Both constants are built once when the class loads, and every call hands back the same
     * instance.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/ichthyovenator.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/ichthyovenator.animation.json");

    @Override
    public ResourceLocation getModelResource(Ichthyovenator animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Ichthyovenator entity) {
        // refreshTexturePath must come first; textureLocation is then returned as is, so any
        // texture variation lives in the entity and not here.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Ichthyovenator entity) {
        return ANIMATIONS;
    }

}
