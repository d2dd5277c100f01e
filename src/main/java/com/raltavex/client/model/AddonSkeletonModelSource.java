package com.raltavex.client.model;

import net.minecraft.resources.ResourceLocation;

/**
 * Static holder for the skeleton's geo and texture locations. It cannot be instantiated.
 */
public final class AddonSkeletonModelSource {
    private AddonSkeletonModelSource() {
    }

    public static ResourceLocation geo() {
        return new ResourceLocation("raltavex", "geo/entity/leptictidium_skeleton.geo.json");
    }

    /**
     * The texture is in the fossil namespace while the geo file is in raltavex. Each call
     * builds a new location object.
     */
    public static ResourceLocation texture() {
        return new ResourceLocation("fossil", "textures/entity/leptictidium/leptictidium_skeleton.png");
    }
}
