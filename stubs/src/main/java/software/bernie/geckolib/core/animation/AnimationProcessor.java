// Stand-in for GeckoLib 4's AnimationProcessor: the bones of the model in use, by name, for a model's custom animations.
package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, CoreGeoBone> bones = new LinkedHashMap<>();

    /**
     * Registers every bone of a model's tree, replacing those of the model used before. The
     * children function gives a bone's child bones.
     */
    public <B extends CoreGeoBone> void setActiveModel(List<B> topLevelBones, Function<B, List<B>> children) {
        bones.clear();
        topLevelBones.forEach(bone -> register(bone, children));
    }

    private <B extends CoreGeoBone> void register(B bone, Function<B, List<B>> children) {
        bones.put(bone.getName(), bone);
        children.apply(bone).forEach(child -> register(child, children));
    }

    /** The bone of that name in the active model, or null when it has none. */
    public CoreGeoBone getBone(String boneName) {
        return bones.get(boneName);
    }
}
