// Stand-in for GeckoLib 4's BoneAnimation: the keyframes of one bone in an animation (no keyframes are loaded here).
package software.bernie.geckolib.core.keyframe;

public record BoneAnimation(String boneName) {
}
