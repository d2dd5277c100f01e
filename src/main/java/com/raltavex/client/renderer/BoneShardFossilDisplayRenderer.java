package com.raltavex.client.renderer;

import com.raltavex.client.model.BoneShardFossilDisplayModel;
import com.raltavex.entity.BoneShardFossilDisplay;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BoneShardFossilDisplayRenderer extends GeoEntityRenderer<BoneShardFossilDisplay> {
    public BoneShardFossilDisplayRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BoneShardFossilDisplayModel());
        withScale(1);
    }

    /**
     * Always false, so no name label is drawn above the display, even when it is named.
     */
    @Override
    public boolean m_6512_(BoneShardFossilDisplay display) {
        return false;
    }
}
