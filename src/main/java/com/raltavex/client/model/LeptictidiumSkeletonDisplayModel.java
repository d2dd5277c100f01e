/*
 * Serves fixed geometry and a fossil-namespace skeleton texture for LeptictidiumSkeletonDisplay;
 * the display entity itself is never consulted.
 */
package com.raltavex.client.model;

import com.raltavex.entity.LeptictidiumSkeletonDisplay;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LeptictidiumSkeletonDisplayModel extends GeoModel<LeptictidiumSkeletonDisplay> {
    /**
     * This is a dedicated skeleton geometry file, separate from the leptictidium.geo.json used by
     * the living model.
     */
    private static final ResourceLocation GEO = new ResourceLocation("raltavex", "geo/entity/leptictidium_skeleton.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("fossil", "textures/entity/leptictidium/leptictidium_skeleton.png");

    public ResourceLocation getModelResource(LeptictidiumSkeletonDisplay object) {
        return GEO;
    }

    public ResourceLocation getTextureResource(LeptictidiumSkeletonDisplay object) {
        return TEXTURE;
    }

    public ResourceLocation getAnimationResource(LeptictidiumSkeletonDisplay animatable) {
        return GEO;
    }
}
