/*
 * Picks the Bison latifrons geometry by gender, shares one animation file between both geometries,
 * and reads the texture from the entity after refreshing it. Only the geometry depends on gender
 * in this code; any difference in the texture comes from the entity.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.entity.BisonLatifrons;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BisonLatifronsModel extends GeoModel<BisonLatifrons> {
    private static final ResourceLocation MODEL_MALE = new ResourceLocation("raltavex", "geo/entity/bisonlatifrons.geo.json");
    private static final ResourceLocation MODEL_FEMALE = new ResourceLocation("raltavex", "geo/entity/bisonlatifrons_female.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/bisonlatifrons.animation.json");

    @Override
    public ResourceLocation getModelResource(BisonLatifrons entity) {
        // Only Gender.FEMALE selects the female geometry. Every other value, including null, which
        // == compares without throwing, falls through to the male geometry.
        return entity.getGender() == Gender.FEMALE ? MODEL_FEMALE : MODEL_MALE;
    }

    @Override
    public ResourceLocation getTextureResource(BisonLatifrons entity) {
        // The refresh comes before the field read so that the location returned matches this call.
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(BisonLatifrons entity) { return ANIMATIONS; }
}
