/*
 * Supplies GeckoLib with the geometry, animation and texture locations for Haidomyrmex. The first
 * two are constants shared by every instance, while the texture is read from the entity after it
 * has been told to refresh its own path.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Haidomyrmex;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HaidomyrmexModel extends GeoModel<Haidomyrmex> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/haidomyrmex.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/haidomyrmex.animation.json");

    @Override
    public ResourceLocation getModelResource(Haidomyrmex animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Haidomyrmex entity) {
        // The refresh runs before the field is read, so the location returned matches the entity's
        // state at this call rather than an earlier one.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Haidomyrmex animatable) {
        return ANIMATIONS;
    }
}
