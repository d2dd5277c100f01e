// Stand-in for Fossils and Archeology Revival's PausableAnimationController: an animation controller that keeps the tick of its current clip, which can be set from outside.
package com.github.teamfossilsarcheology.fossil.entity.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;

public class PausableAnimationController<T extends GeoAnimatable> extends AnimationController<T> {
    /** Animation tick the current clip counts from. */
    private double clipStartTick;
    private double lastAnimationTick;
    private double currentTick;

    public PausableAnimationController(T animatable, String name, int transitionTickTime,
            AnimationStateHandler<T> animationHandler) {
        super(animatable, name, transitionTickTime, animationHandler);
    }

    /** Runs the frame; a new clip starts counting from 0. */
    @Override
    public void process(AnimationState<T> state) {
        RawAnimation before = getCurrentRawAnimation();
        super.process(state);
        lastAnimationTick = state.getAnimationTick();
        if (getCurrentRawAnimation() != before) {
            clipStartTick = lastAnimationTick;
        }
        currentTick = lastAnimationTick - clipStartTick;
    }

    /** Ticks into the current clip. */
    public double getCurrentTick() {
        return currentTick;
    }

    /** Puts the current clip at the given tick, e.g. to play in step with another controller. */
    public void overrideTick(double tick) {
        currentTick = tick;
        clipStartTick = lastAnimationTick - tick;
    }
}
