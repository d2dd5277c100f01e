/*
 * Supplies GeckoLib with one shared Scipionyx geometry and animation location and a texture chosen
 * by each entity.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Scipionyx;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ScipionyxModel extends GeoModel<Scipionyx> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/scipionyx.geo.json");
    /**
     * The animation path comes from FossilMod.location, while the model path uses the
     * "raltavex" namespace.
     */
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/scipionyx.animation.json");

    @Override
    public ResourceLocation getModelResource(Scipionyx object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Scipionyx object) {
        // refreshTexturePath must run before textureLocation is read, so the value returned is the
        // one that call leaves set for this render.
        object.refreshTexturePath();
        return object.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Scipionyx animatable) {
        // The parameter is unused; all Scipionyx share ANIMATIONS.
        return ANIMATIONS;
    }


}
