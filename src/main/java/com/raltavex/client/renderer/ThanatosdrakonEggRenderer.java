/*
 * Draws the Thanatosdrakon egg through GeckoLib with ThanatosdrakonEggModel shrunk to 0.1875 of
 * its modelled size, using one fixed texture for every egg, and m_6512_ answers false for every
 * egg.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.ThanatosdrakonEggModel;
import com.raltavex.entity.ThanatosdrakonEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ThanatosdrakonEggRenderer extends GeoEntityRenderer<ThanatosdrakonEgg> {

    private static final ResourceLocation TEXTURE =
        new ResourceLocation("raltavex", "textures/entity/thanatosdrakon_egg/thanatosdrakon_egg.png");

    public ThanatosdrakonEggRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new ThanatosdrakonEggModel());
        this.withScale(0.1875f);
    }

    @Override public ResourceLocation m_5478_(ThanatosdrakonEgg entity) { return TEXTURE; }

    @Override public boolean m_6512_(ThanatosdrakonEgg entity) { return false; }

    /**
     * Casts the animatable to ThanatosdrakonEgg and returns the same fixed TEXTURE as m_5478_; an
     * animatable of any other type throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return this.m_5478_((ThanatosdrakonEgg) animatable);
    }
}
