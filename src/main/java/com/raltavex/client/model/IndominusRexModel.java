/*
 * Supplies IndominusRex geometry and animation as fixed locations. The texture is asked of the
 * entity after it refreshes its path, so each instance can render with its own texture.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.IndominusRex;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IndominusRexModel extends GeoModel<IndominusRex> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/indominus_rex.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/indominus_rex.animation.json");

    @Override
    public ResourceLocation getModelResource(IndominusRex animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(IndominusRex entity) {
        // The refresh comes before the field read, so the returned location reflects the entity at
        // this moment.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(IndominusRex entity) {
        return ANIMATIONS;
    }
}
