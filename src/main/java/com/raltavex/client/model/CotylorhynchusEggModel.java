/*
 * Returns constant GeckoLib resources for a Cotylorhynchus egg. The entity argument is never read,
 * so all eggs look and animate alike.
 */
package com.raltavex.client.model;

import com.raltavex.entity.CotylorhynchusEgg;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CotylorhynchusEggModel extends GeoModel<CotylorhynchusEgg> {

    private static final ResourceLocation MODEL = new ResourceLocation("raltavex", "geo/entity/cotylorhynchus_egg.geo.json");
    /**
     * This texture sits directly under textures/entity with no per-egg subfolder, unlike the
     * Corythosaurus egg's texture.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("raltavex", "textures/entity/cotylorhynchus_egg.png");
    /**
     * The animations come from the raltavex namespace, not from the FossilMod.location path the
     * adult model uses.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("raltavex", "animations/entity/cotylorhynchus_egg.animation.json");

    @Override
    public ResourceLocation getModelResource(CotylorhynchusEgg object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(CotylorhynchusEgg entity) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(CotylorhynchusEgg animatable) {
        return ANIMATIONS;
    }

}
