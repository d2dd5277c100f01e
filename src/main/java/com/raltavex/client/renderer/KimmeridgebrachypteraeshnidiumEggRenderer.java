/*
 * Draws the Kimmeridgebrachypteraeshnidium egg entity with GeckoLib from its matching egg model,
 * scaled to half size by a constant 0.5 set in the constructor.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.KimmeridgebrachypteraeshnidiumEggModel;
import com.raltavex.entity.KimmeridgebrachypteraeshnidiumEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class KimmeridgebrachypteraeshnidiumEggRenderer extends GeoEntityRenderer<KimmeridgebrachypteraeshnidiumEgg> {
    public KimmeridgebrachypteraeshnidiumEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new KimmeridgebrachypteraeshnidiumEggModel()); this.withScale(0.5F); }
    /**
     * Hard-wired to false, so the base renderer's decision is never used for these eggs.
     */
    @Override public boolean m_6512_(KimmeridgebrachypteraeshnidiumEgg entity) { return false; }
}
