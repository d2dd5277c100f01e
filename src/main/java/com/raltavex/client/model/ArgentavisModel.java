/*
 * Provides the Argentavis render resources. The fixed geometry is in raltavex, the animation comes
 * through FossilMod.location, and the texture is taken from the entity after refreshing it.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Argentavis;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ArgentavisModel extends GeoModel<Argentavis> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/argentavis.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/argentavis.animation.json");

    @Override
    public ResourceLocation getModelResource(Argentavis entity) { return MODEL; }

    @Override
    public ResourceLocation getTextureResource(Argentavis entity) {
        // This refresh must come before textureLocation is read. Otherwise the location returned
        // would be the one from before this request.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Argentavis entity) { return ANIMATIONS; }
}
