/*
 * Resolves the plant fossil display's geometry, texture and animation; the texture is chosen from
 * the display's variant number, while geometry and animation are the same for every display.
 */
package com.raltavex.client.model;

import com.raltavex.entity.PlantFossilDisplay;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PlantFossilDisplayModel extends GeoModel<PlantFossilDisplay> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex",
            "geo/entity/plant_display.geo.json");

    @Override
    public ResourceLocation getModelResource(PlantFossilDisplay display) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(PlantFossilDisplay display) {
        int variant = display.getVariant();
        // Variant 0 maps to plant_display; any other value is shifted down by one, so variant 1
        // gives plant_display_0 and variant 3 gives plant_display_2.
        String texturePath = variant == 0 ? "plant_display" : "plant_display_" + (variant - 1);
        return new ResourceLocation("raltavex", "textures/entity/" + texturePath + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(PlantFossilDisplay display) {
        // A new location is built on every call instead of being held in a constant like MODEL.
        return new ResourceLocation("raltavex", "animations/entity/plant_display.animation.json");
    }
}
