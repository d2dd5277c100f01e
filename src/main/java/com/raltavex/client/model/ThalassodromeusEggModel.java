/*
 * Hands GeckoLib one fixed geometry, texture and animation for every ThalassodromeusEgg, none
 * depending on the egg passed in.
 */
package com.raltavex.client.model;

import com.raltavex.entity.ThalassodromeusEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ThalassodromeusEggModel extends GeoModel<ThalassodromeusEgg> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/thalassodromeus_egg.geo.json");
    /**
     * The egg texture is in its own thalassodromeus_egg folder under textures/entity, matching the
     * geo file's name.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/thalassodromeus_egg/thalassodromeus_egg.png");
    /**
     * All three paths use the "raltavex" namespace, so the files must be shipped in that
     * mod's assets.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex","animations/entity/thalassodromeus_egg.animation.json");


    @Override
    public ResourceLocation getModelResource(ThalassodromeusEgg object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(ThalassodromeusEgg object) {
        // Because the object is unused, no egg can show a different texture through this model;
        // ThalassodromeusModel instead asks its entity.
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(ThalassodromeusEgg animatable) {
        return ANIMATIONS;
    }

}
