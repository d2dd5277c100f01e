package com.raltavex.client.model;

import com.raltavex.entity.AcrocanthosaurusEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Every resource is a fixed path in the raltavex namespace, so all eggs of this type render
 * the same and the animatable argument is never read.
 */
public class AcrocanthosaurusEggModel extends GeoModel<AcrocanthosaurusEgg> {
    /**
     * These locations are built once when the class loads and shared by every render call.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/acrocanthosaurus_egg.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/acrocanthosaurus_egg/acrocanthosaurus_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/acrocanthosaurus_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(AcrocanthosaurusEgg animatable) { return MODEL; }

    @Override
    public ResourceLocation getTextureResource(AcrocanthosaurusEgg animatable) { return TEXTURE; }

    @Override
    public ResourceLocation getAnimationResource(AcrocanthosaurusEgg animatable) { return ANIMATIONS; }
}
