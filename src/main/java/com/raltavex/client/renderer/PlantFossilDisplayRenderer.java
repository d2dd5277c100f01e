/*
 * Draws PlantFossilDisplay entities through GeckoLib, using a PlantFossilDisplayModel that each
 * renderer creates for itself.
 */
package com.raltavex.client.renderer;

import com.raltavex.client.model.PlantFossilDisplayModel;
import com.raltavex.entity.PlantFossilDisplay;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PlantFossilDisplayRenderer extends GeoEntityRenderer<PlantFossilDisplay> {
    public PlantFossilDisplayRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new PlantFossilDisplayModel());
        // A scale of 1 draws the model at its authored size.
        withScale(1);
    }

    @Override
    public boolean m_6512_(PlantFossilDisplay display) {
        // Gives false for every display, whatever its state.
        return false;
    }
}
