/*
 * Resolves Miracinonyx's GeckoLib resources: geometry and animations are fixed for every instance,
 * and the texture comes from the entity's textureLocation.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Miracinonyx;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MiracinonyxModel extends GeoModel<Miracinonyx> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex",
            "geo/entity/miracinonyx.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/miracinonyx.animation.json");

    @Override
    public ResourceLocation getModelResource(Miracinonyx entity) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Miracinonyx entity) {
        // Refreshing first means the path returned reflects the entity at the moment of the
        // lookup.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Miracinonyx entity) {
        return ANIMATIONS;
    }
}
