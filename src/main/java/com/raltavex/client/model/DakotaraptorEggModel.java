package com.raltavex.client.model;

import com.raltavex.entity.DakotaraptorEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Egg model whose texture, geometry and animations are all constants, so no per-entity state
 * affects what is rendered. Animations come from raltavex rather than FossilMod.location.
 */
public class DakotaraptorEggModel extends GeoModel<DakotaraptorEgg> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/dakotaraptor_egg.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/dakotaraptor_egg/dakotaraptor_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/dakotaraptor_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(DakotaraptorEgg object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(DakotaraptorEgg entity) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(DakotaraptorEgg animatable) {
        return ANIMATIONS;
    }
}
