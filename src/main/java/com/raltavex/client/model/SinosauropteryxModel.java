/*
 * Supplies GeckoLib with fixed Sinosauropteryx geometry and animation locations and fetches the
 * texture from the entity being drawn.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Sinosauropteryx;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SinosauropteryxModel extends GeoModel<Sinosauropteryx> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/sinosauropteryx.geo.json");
    /**
     * The animation path is resolved through FossilMod.location, unlike MODEL, which uses the
     * "raltavex" namespace.
     */
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/sinosauropteryx.animation.json");

    @Override
    public ResourceLocation getModelResource(Sinosauropteryx entity) {
        // Every Sinosauropteryx shares the same MODEL.
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Sinosauropteryx entity) {
        // This call precedes the field read so that textureLocation is returned as
        // refreshTexturePath leaves it for this render.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Sinosauropteryx entity) {
        // ANIMATIONS likewise ignores the entity.
        return ANIMATIONS;
    }
}
