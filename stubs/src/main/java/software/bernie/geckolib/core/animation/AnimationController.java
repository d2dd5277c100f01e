// Stand-in for GeckoLib 4's AnimationController: a named controller whose predicate picks the raw animation to play.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected int transitionLength;
    protected RawAnimation currentRawAnimation;
    protected State animationState = State.STOPPED;
    protected boolean needsAnimationReload = false;
    /** Animation tick at which the current transition began, or -1 until the next processed frame. */
    protected double transitionStartTick = -1;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> transitionLength(int ticks) {
        this.transitionLength = ticks;
        return this;
    }

    public void setAnimationSpeed(double speed) {
    }

    /**
     * Starts the given animation unless it is the one already set; null or stageless stops the
     * controller. A new animation first transitions over {@link #transitionLength} ticks.
     */
    public void setAnimation(RawAnimation rawAnimation) {
        if (rawAnimation == null || rawAnimation.getAnimationStages().isEmpty()) {
            stop();
            return;
        }
        if (needsAnimationReload || !rawAnimation.equals(currentRawAnimation)) {
            currentRawAnimation = rawAnimation;
            animationState = State.TRANSITIONING;
            transitionStartTick = -1;
            needsAnimationReload = false;
        }
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentRawAnimation;
    }

    public boolean hasAnimationFinished() {
        return currentRawAnimation != null && animationState == State.STOPPED;
    }

    public State getAnimationState() {
        return animationState;
    }

    public void stop() {
        animationState = State.STOPPED;
    }

    /** Makes the next setAnimation start over even with the same raw animation. */
    public void forceAnimationReset() {
        needsAnimationReload = true;
    }

    /**
     * One frame: runs the predicate with the state bound to this controller. STOP stops the
     * controller; a running transition ends once {@link #transitionLength} ticks have passed;
     * otherwise the current animation runs (clip lengths are not known here, so none ends by itself).
     */
    public void process(AnimationState<T> state) {
        PlayState playState = stateHandler.handle(state.withController(this));
        if (playState == PlayState.STOP || currentRawAnimation == null) {
            stop();
            return;
        }
        if (animationState == State.TRANSITIONING) {
            if (transitionStartTick < 0) transitionStartTick = state.getAnimationTick();
            if (state.getAnimationTick() - transitionStartTick >= transitionLength) animationState = State.RUNNING;
        } else {
            animationState = State.RUNNING;
        }
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public enum State {
        RUNNING,
        TRANSITIONING,
        STOPPED
    }
}
