// Stand-in for GeckoLib 4's GeckoLibCache: baked models by resource. No geo file is loaded here, so it holds only the
// geometry handed to it, baked as GeckoLib bakes a loaded geo file.
package software.bernie.geckolib.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.loading.object.BakedModelFactory;
import software.bernie.geckolib.loading.object.GeometryTree;

public final class GeckoLibCache {
    private static final Map<ResourceLocation, BakedGeoModel> BAKED_MODELS = new ConcurrentHashMap<>();

    private GeckoLibCache() {
    }

    public static Map<ResourceLocation, BakedGeoModel> getBakedModels() {
        return BAKED_MODELS;
    }

    /** Stand-in only: one geo file's geometry, baked by the factory of its namespace and kept under its location. */
    public static BakedGeoModel bakeModel(ResourceLocation location, GeometryTree geometry) {
        BakedGeoModel model = BakedModelFactory.getForNamespace(location.m_135827_()).constructGeoModel(geometry);
        BAKED_MODELS.put(location, model);
        return model;
    }
}
