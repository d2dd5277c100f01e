// Stand-in for GeckoLib 4's GeoRenderer: what every GeckoLib renderer offers (its model, texture and pre-render step).
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();

    /**
     * Takes a GeoAnimatable, the erased form the game runs: in the reobfuscated jar the T-typed
     * method is left only as this bridge, so the mod's overrides declare it this way.
     */
    @SuppressWarnings("unchecked")
    default ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return getGeoModel().getTextureResource((T) animatable);
    }

    /** Runs before the model is drawn each frame (transforms, scale). */
    default void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource,
            VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
    }
}
