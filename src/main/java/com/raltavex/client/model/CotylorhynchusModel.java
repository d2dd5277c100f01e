/*
 * Picks the GeckoLib geometry, animation and texture for a Cotylorhynchus, and only the texture
 * depends on the entity.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Cotylorhynchus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CotylorhynchusModel extends GeoModel<Cotylorhynchus> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/cotylorhynchus.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/cotylorhynchus.animation.json");

    @Override
    public ResourceLocation getModelResource(Cotylorhynchus object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Cotylorhynchus entity) {
        // The entity recomputes its texture path here, before textureLocation is returned, so any
        // state change since the previous lookup shows in this render.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Cotylorhynchus animatable) {
        return ANIMATIONS;
    }

}
