/*
 * Supplies GeckoLib with fixed Thanatosdrakon geometry and animation locations and lets each
 * entity name its texture.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Thanatosdrakon;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ThanatosdrakonModel extends GeoModel<Thanatosdrakon> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/thanatosdrakon.geo.json");
    /**
     * The animation path comes from FossilMod.location, not the "raltavex" namespace used for
     * MODEL.
     */
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/thanatosdrakon.animation.json");

    @Override
    public ResourceLocation getModelResource(Thanatosdrakon entity) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Thanatosdrakon entity) {
        // The refresh must precede the read below, since textureLocation is taken straight from
        // the entity's field and returned as is.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Thanatosdrakon entity) {
        // Every Thanatosdrakon shares this animation file.
        return ANIMATIONS;
    }

}
