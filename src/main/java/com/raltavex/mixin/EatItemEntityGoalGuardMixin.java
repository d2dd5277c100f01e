/*
 * Wraps the nextEatingAnimation call in EatItemEntityGoal's m_8037_ so it always returns an
 * AnimationInfo. The species' own eating animation is returned when it exists. Otherwise the WALK
 * animation is tried, then IDLE, then any registered animation, and finally a freshly built silent
 * clip.
 */
package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.entity.ai.EatItemEntityGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;

import java.util.Map;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.keyframe.BoneAnimation;
import software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData;
import software.bernie.geckolib.core.keyframe.event.data.ParticleKeyframeData;
import software.bernie.geckolib.core.keyframe.event.data.SoundKeyframeData;

/**
 * Supplies a safe source animation for item-eating goals when
 * Prehistoric.nextEatingAnimation() returns null.
 */
@Mixin(EatItemEntityGoal.class)
public abstract class EatItemEntityGoalGuardMixin {

    /**
     * Some species have no authored eating animation, so a fallback or silent
     * animation keeps those goals from crashing.
     */
    @Redirect(method = "m_8037_",
            at = @At(value = "INVOKE",
                    target = "Lcom/github/teamfossilsarcheology/fossil/entity/prehistoric/base/Prehistoric;nextEatingAnimation()Lcom/github/teamfossilsarcheology/fossil/entity/animation/AnimationInfo;"))
    private AnimationInfo raltavex$eatingAnimation(Prehistoric entity) {
        // The native eating animation is returned untouched whenever it is present.
        AnimationInfo eat = entity.nextEatingAnimation();
        if (eat != null) {
            return eat;
        }
        // A RuntimeException from any lookup is swallowed, so a failing species still ends with
        // the silent clip.
        try {
            // Prefer WALK, then IDLE, then any entry with a non-null animation.
            AnimationInfo any = entity.getAnimation(AnimationCategory.WALK);
            if (any != null) return any;
            any = entity.getAnimation(AnimationCategory.IDLE);
            if (any != null) return any;
            // Which entry is picked depends on the map's iteration order.
            Map<String, ? extends AnimationInfo> all = entity.getAllAnimations();
            if (all != null) {
                for (AnimationInfo info : all.values()) {
                    // Unlike WALK and IDLE, entries here are also skipped when their animation
                    // field is null.
                    if (info != null && info.animation != null) return info;
                }
            }
        } catch (RuntimeException ignored) {
        }
        // Built anew on each call, this clip has zero length, plays once and holds no bones or
        // keyframes.
        return new AnimationInfo(new Animation("animation.raltavex.silent",
                0D,
                Animation.LoopType.PLAY_ONCE,
                new BoneAnimation[0],
                new Animation.Keyframes(new SoundKeyframeData[0],
                        new ParticleKeyframeData[0],
                        new CustomInstructionKeyframeData[0])));
    }
}
