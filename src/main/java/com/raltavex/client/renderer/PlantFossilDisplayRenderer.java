package com.raltavex.client.renderer;

import com.raltavex.client.model.PlantFossilDisplayModel;
import com.raltavex.entity.PlantFossilDisplay;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PlantFossilDisplayRenderer extends GeoEntityRenderer<PlantFossilDisplay> {
    public PlantFossilDisplayRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new PlantFossilDisplayModel());
        withScale(1);
    }

    /**
     * Always false, so no name label is drawn above the fossil display, even when it is named.
     */
    @Override
    public boolean method_3921(PlantFossilDisplay display) {
        return false;
    }
}
