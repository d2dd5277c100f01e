/*
 * Draws the Indominus rex egg entity with GeckoLib from an IndominusRexEggModel, at a scale of 1.0
 * fixed in the constructor.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.IndominusRexEggModel;
import com.raltavex.entity.IndominusRexEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class IndominusRexEggRenderer extends GeoEntityRenderer<IndominusRexEgg> {
    public IndominusRexEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new IndominusRexEggModel()); this.withScale(1.0F); }
    /**
     * Gives false for every Indominus rex egg instead of the base renderer's result.
     */
    @Override public boolean m_6512_(IndominusRexEgg entity) { return false; }
}
