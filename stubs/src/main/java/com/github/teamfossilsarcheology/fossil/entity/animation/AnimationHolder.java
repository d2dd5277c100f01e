// Stand-in for Fossils and Archeology Revival's AnimationHolder: the clips of one category a creature has.
package com.github.teamfossilsarcheology.fossil.entity.animation;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.RandomSource;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public class AnimationHolder {
    private final List<AnimationInfo> animations = new ArrayList<>();

    public AnimationHolder(AnimationCategory category) {
    }

    public void add(AnimationInfo info) {
        animations.add(info);
    }

    /** One of the clips at random, or null when the holder is empty. */
    public AnimationInfo next(RandomSource random) {
        if (animations.isEmpty()) {
            return null;
        }
        return animations.get(animations.size() == 1 ? 0 : random.m_188503_(animations.size()));
    }

    /** Lets the controller play each clip of this category when triggered by name. */
    public void addTriggers(AnimationController<?> controller) {
        for (AnimationInfo info : animations) {
            Animation animation = info.animation;
            controller.triggerableAnim(animation.name(), RawAnimation.begin().then(animation.name(),
                    animation.loopType() == null ? Animation.LoopType.PLAY_ONCE : animation.loopType()));
        }
    }
}
