/*
 * Lets each Styracosaurus pick its texture while all of them share one geometry and one animation
 * file.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.raltavex.entity.Styracosaurus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class StyracosaurusModel extends GeoModel<Styracosaurus> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/styracosaurus.geo.json");
    /**
     * The animation path comes from FossilMod.location, while MODEL uses the "raltavex"
     * namespace.
     */
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/styracosaurus.animation.json");

    @Override
    public ResourceLocation getModelResource(Styracosaurus entity) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Styracosaurus entity) {
        // refreshTexturePath runs first on every texture request, so the field read next holds
        // what that call just set.
        entity.refreshTexturePath();
        // textureLocation is read directly as a field of the entity, not through a getter.
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(Styracosaurus entity) {
        return ANIMATIONS;
    }

}
