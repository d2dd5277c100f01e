package com.raltavex.client.model;

import com.raltavex.entity.CarcharodontosaurusEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Egg model whose three resources are constants, so every egg renders the same texture. Animations
 * come from the raltavex namespace, unlike the adult model's FossilMod.location path.
 */
public class CarcharodontosaurusEggModel extends GeoModel<CarcharodontosaurusEgg> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/carcharodontosaurus_egg.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/carcharodontosaurus_egg/carcharodontosaurus_egg.png");
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/carcharodontosaurus_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(CarcharodontosaurusEgg object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(CarcharodontosaurusEgg entity) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(CarcharodontosaurusEgg animatable) {
        return ANIMATIONS;
    }

}
