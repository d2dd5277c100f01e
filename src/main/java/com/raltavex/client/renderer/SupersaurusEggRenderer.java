/*
 * Draws the Supersaurus egg entity with GeckoLib from a SupersaurusEggModel, at a constant scale
 * of 1.0 fixed in the constructor.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.SupersaurusEggModel;
import com.raltavex.entity.SupersaurusEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SupersaurusEggRenderer extends GeoEntityRenderer<SupersaurusEgg> {
    public SupersaurusEggRenderer(EntityRendererProvider.Context renderManager) { super(renderManager, new SupersaurusEggModel()); this.withScale(1.0F); }
    /**
     * Always gives false for Supersaurus eggs, without consulting the entity.
     */
    @Override public boolean m_6512_(SupersaurusEgg entity) { return false; }
}
