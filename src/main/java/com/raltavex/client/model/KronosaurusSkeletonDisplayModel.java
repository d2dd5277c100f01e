/*
 * Renders the Kronosaurus skeleton display with the living Kronosaurus geometry file and a
 * skeleton texture in the fossil namespace; nothing depends on the entity's state.
 */
package com.raltavex.client.model;

import com.raltavex.entity.KronosaurusSkeletonDisplay;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KronosaurusSkeletonDisplayModel extends GeoModel<KronosaurusSkeletonDisplay> {
    /**
     * This is the same geo.json that KronosaurusModel uses, so bone layout changes in that file
     * affect both models.
     */
    private static final ResourceLocation GEO = new ResourceLocation("raltavex", "geo/entity/kronosaurus.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("fossil", "textures/entity/kronosaurus/kronosaurus_skeleton.png");

    public ResourceLocation getModelResource(KronosaurusSkeletonDisplay object) {
        return GEO;
    }

    public ResourceLocation getTextureResource(KronosaurusSkeletonDisplay object) {
        return TEXTURE;
    }

    public ResourceLocation getAnimationResource(KronosaurusSkeletonDisplay animatable) {
        return GEO;
    }
}
