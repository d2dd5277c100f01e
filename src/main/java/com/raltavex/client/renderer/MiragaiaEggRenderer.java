/*
 * Draws the Miragaia egg entity with GeckoLib from a MiragaiaEggModel, with withScale(1.0F)
 * keeping the model at its authored size.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.MiragaiaEggModel;
import com.raltavex.entity.MiragaiaEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MiragaiaEggRenderer extends GeoEntityRenderer<MiragaiaEgg> {
    public MiragaiaEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new MiragaiaEggModel()); this.withScale(1.0F); }
    /**
     * Fixed to false for all Miragaia eggs, whatever the entity.
     */
    @Override public boolean m_6512_(MiragaiaEgg entity) { return false; }
}
