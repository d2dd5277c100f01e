// Stand-in for GeckoLib 4's Animation: a baked animation clip (name, length in ticks, loop type, bones, keyframe events).
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.keyframe.BoneAnimation;
import software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData;
import software.bernie.geckolib.core.keyframe.event.data.ParticleKeyframeData;
import software.bernie.geckolib.core.keyframe.event.data.SoundKeyframeData;

public record Animation(String name, double length, LoopType loopType, BoneAnimation[] boneAnimations, Keyframes keyFrames) {
    public enum LoopType {
        LOOP,
        PLAY_ONCE
    }

    public record Keyframes(SoundKeyframeData[] sounds, ParticleKeyframeData[] particles,
            CustomInstructionKeyframeData[] customInstructions) {
    }
}
