// Stand-in for Fossils and Archeology Revival's AnimationHolder: the clips of one category a creature has.
package com.github.teamfossilsarcheology.fossil.entity.animation;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.RandomSource;
import software.bernie.geckolib.core.animation.AnimationController;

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

    /** Readies the controller for this category's clips; here a clip is started by AnimationLogic, so nothing is kept. */
    public void addTriggers(AnimationController<?> controller) {
    }
}
