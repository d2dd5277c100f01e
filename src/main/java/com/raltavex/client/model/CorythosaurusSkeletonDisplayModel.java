/*
 * Supplies constant resources for a Corythosaurus skeleton display, reusing the living
 * Corythosaurus geometry file with a skeleton texture. No lookup reads the entity, so every
 * display looks the same.
 */
package com.raltavex.client.model;

import com.raltavex.entity.CorythosaurusSkeletonDisplay;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CorythosaurusSkeletonDisplayModel extends GeoModel<CorythosaurusSkeletonDisplay> {

    /**
     * CorythosaurusModel uses this same geometry path, so the skeleton shares the live animal's
     * bone layout.
     */
    private static final ResourceLocation GEO = new ResourceLocation("raltavex", "geo/entity/corythosaurus.geo.json");
    /**
     * This texture comes from the fossil namespace, not raltavex like the geometry.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("fossil", "textures/entity/corythosaurus/corythosaurus_skeleton.png");

    @Override
    public ResourceLocation getModelResource(CorythosaurusSkeletonDisplay entity) {
        return GEO;
    }

    @Override
    public ResourceLocation getTextureResource(CorythosaurusSkeletonDisplay entity) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(CorythosaurusSkeletonDisplay entity) {
        return GEO;
    }

}
