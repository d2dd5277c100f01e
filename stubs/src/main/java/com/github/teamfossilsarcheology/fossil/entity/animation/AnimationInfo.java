// Stand-in for Fossils and Archeology Revival's AnimationInfo: one animation clip of a creature.
package com.github.teamfossilsarcheology.fossil.entity.animation;

import software.bernie.geckolib.core.animation.Animation;

public class AnimationInfo {
    public final Animation animation;

    public AnimationInfo(Animation animation) {
        this.animation = animation;
    }

    @Override
    public String toString() {
        return "AnimationInfo[" + (animation == null ? "null" : animation.name()) + "]";
    }
}
