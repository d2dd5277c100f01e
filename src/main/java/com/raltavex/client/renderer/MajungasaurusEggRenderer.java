/*
 * Draws the Majungasaurus egg entity with GeckoLib from a MajungasaurusEggModel, at an unchanging
 * scale of 1.0 set in the constructor.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.MajungasaurusEggModel;
import com.raltavex.entity.MajungasaurusEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MajungasaurusEggRenderer extends GeoEntityRenderer<MajungasaurusEgg> {
    public MajungasaurusEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new MajungasaurusEggModel()); this.withScale(1.0F); }
    /**
     * Returns false for every Majungasaurus egg rather than asking the base renderer.
     */
    @Override public boolean m_6512_(MajungasaurusEgg entity) { return false; }
}
