/*
 * Gives GeckoLib a fixed geometry and texture for the bone shard fossil display. The geometry is
 * in raltavex, while the texture belongs to another species' skeleton. getAnimationResource
 * returns the same location as getModelResource.
 */
package com.raltavex.client.model;

import com.raltavex.entity.BoneShardFossilDisplay;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BoneShardFossilDisplayModel extends GeoModel<BoneShardFossilDisplay> {

    /**
     * GEO is returned by both getModelResource and getAnimationResource, so renaming or moving
     * this file affects both lookups.
     */
    private static final ResourceLocation GEO = new ResourceLocation("raltavex", "geo/entity/bone_shard_display.geo.json");
    /**
     * This texture is resolved in the fossil namespace, not raltavex.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("fossil", "textures/entity/corythosaurus/corythosaurus_skeleton.png");

    @Override
    public ResourceLocation getModelResource(BoneShardFossilDisplay entity) { return GEO; }

    @Override
    public ResourceLocation getTextureResource(BoneShardFossilDisplay entity) { return TEXTURE; }

    @Override
    public ResourceLocation getAnimationResource(BoneShardFossilDisplay entity) { return GEO; }
}
