// Stand-in for Fossils and Archeology Revival's AnimationLogic: picks the clip each of a creature's controllers plays, per controller name.
package com.github.teamfossilsarcheology.fossil.entity.animation;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricFlying;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricSwimming;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationLogic<T extends Prehistoric> {
    private static final int DEFAULT_TRANSITION = 5;
    /** Horizontal blocks per tick at which a walk clip plays at its own speed. */
    private static final double WALK_SPEED_PER_TICK = 0.1D;

    protected final T entity;
    private final Map<String, ActiveAnimationInfo> activeAnimations = new HashMap<>();
    private final Map<String, ActiveAnimationInfo> nextAnimations = new HashMap<>();

    public AnimationLogic(T entity) {
        this.entity = entity;
    }

    /**
     * A clip playing on a controller. A forced clip plays until {@code endTick} before the
     * predicate may replace it.
     */
    public record ActiveAnimationInfo(String animationName, double endTick, AnimationCategory category, boolean forced,
            double speed, int transitionLength, boolean loop) {
    }

    private double now() {
        return entity.f_19797_;
    }

    private ActiveAnimationInfo active(Animation animation, AnimationCategory category, boolean forced, double speed,
            int transitionLength, boolean loop) {
        return new ActiveAnimationInfo(animation.name(), now() + animation.length() / Math.max(speed, 1.0E-3D),
                category, forced, speed, transitionLength, loop);
    }

    /** The clip the controller plays; a forced clip that ran out without looping is over. */
    public Optional<ActiveAnimationInfo> getActiveAnimation(String controller) {
        ActiveAnimationInfo info = activeAnimations.get(controller);
        if (info != null && info.forced() && !info.loop() && now() >= info.endTick()) {
            activeAnimations.remove(controller);
            return Optional.empty();
        }
        return Optional.ofNullable(info);
    }

    public void addActiveAnimation(String controller, AnimationCategory category) {
        addActiveAnimation(controller, category, false);
    }

    /** Plays a clip of the category, unless one of it is still playing; nothing when the creature has none. */
    public void addActiveAnimation(String controller, AnimationCategory category, boolean forced) {
        ActiveAnimationInfo current = activeAnimations.get(controller);
        if (current != null && current.category() == category && (current.loop() || now() < current.endTick())) {
            return;
        }
        AnimationHolder holder = entity.getAnimations().get(category);
        AnimationInfo info = holder == null ? null : holder.next(entity.m_217043_());
        if (info != null && info.animation != null) {
            addActiveAnimation(controller, info.animation, category, forced);
        }
    }

    /** Plays the clip, unless it is the one still playing. */
    public void addActiveAnimation(String controller, Animation animation, AnimationCategory category, boolean forced) {
        ActiveAnimationInfo current = activeAnimations.get(controller);
        if (current != null && current.animationName().equals(animation.name())
                && (current.loop() || now() < current.endTick())) {
            return;
        }
        activeAnimations.put(controller, active(animation, category, forced, 1.0D, DEFAULT_TRANSITION,
                animation.loopType() == Animation.LoopType.LOOP));
    }

    /** Queues a clip the controller switches to on its next frame. */
    public void addNextAnimation(String controller, ActiveAnimationInfo activeAnimationInfo) {
        nextAnimations.put(controller, activeAnimationInfo);
    }

    /** Plays the clip through once on the controller, over whatever the predicate picks. */
    public void triggerAnimation(String controller, AnimationInfo animationInfo, AnimationCategory category) {
        if (animationInfo == null || animationInfo.animation == null) {
            return;
        }
        ActiveAnimationInfo info = active(animationInfo.animation, category, true, 1.0D, DEFAULT_TRANSITION,
                animationInfo.animation.loopType() == Animation.LoopType.LOOP);
        activeAnimations.put(controller, info);
        addNextAnimation(controller, info);
    }

    /** Like a trigger, with the speed, transition and looping given. */
    public void forceAnimation(String controller, AnimationInfo animationInfo, AnimationCategory category, double speed,
            int transitionLength, boolean loop) {
        if (animationInfo == null || animationInfo.animation == null) {
            return;
        }
        ActiveAnimationInfo info = active(animationInfo.animation, category, true, speed, transitionLength, loop);
        activeAnimations.put(controller, info);
        addNextAnimation(controller, info);
    }

    public void cancelAnimation(String controller) {
        activeAnimations.remove(controller);
        nextAnimations.remove(controller);
    }

    /** Nothing plays on the controller, or its clip ran out without looping. */
    public boolean isAnimationDone(String controller) {
        ActiveAnimationInfo info = activeAnimations.get(controller);
        return info == null || !info.loop() && now() >= info.endTick();
    }

    /** A dead creature plays nothing. */
    public boolean isBlocked() {
        return entity.m_21224_();
    }

    /** Starts the clip queued for the controller, if any. */
    public boolean tryNextAnimation(AnimationState<?> state, AnimationController<?> controller) {
        ActiveAnimationInfo next = nextAnimations.remove(controller.getName());
        if (next == null) {
            return false;
        }
        activeAnimations.put(controller.getName(), next);
        play(controller, next);
        return true;
    }

    /** Keeps a forced clip on the controller until it has run its length. */
    public boolean tryForcedAnimation(AnimationState<?> state, ActiveAnimationInfo activeAnimationInfo) {
        if (!activeAnimationInfo.forced() || now() >= activeAnimationInfo.endTick()) {
            return false;
        }
        play(state.getController(), activeAnimationInfo);
        return true;
    }

    private void play(AnimationController<?> controller, ActiveAnimationInfo info) {
        controller.transitionLength(info.transitionLength());
        controller.setAnimationSpeed(info.speed());
        controller.setAnimation(RawAnimation.begin().then(info.animationName(),
                info.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
    }

    /**
     * Plays a walk clip (a swim clip when {@code inWater} and the creature is in water and has one)
     * and returns the speed to play it at: the creature's horizontal speed against a walk's.
     */
    public double addMovementAnimation(AnimationState<?> state, boolean inWater) {
        String controller = state.getController().getName();
        boolean swim = inWater && entity.m_20069_() && entity.getAnimations().containsKey(AnimationCategory.SWIM);
        AnimationCategory category = swim ? AnimationCategory.SWIM : AnimationCategory.WALK;
        AnimationHolder holder = entity.getAnimations().get(category);
        if (holder == null) {
            addActiveAnimation(controller, AnimationCategory.IDLE);
            return 1.0D;
        }
        addActiveAnimation(controller, category);
        double horizontal = Math.sqrt(entity.m_20184_().m_165925_());
        if (horizontal < 1.0E-4D) {
            return 1.0D;
        }
        return Math.max(0.25D, Math.min(3.0D, horizontal / WALK_SPEED_PER_TICK));
    }

    /** Plays the controller's clip at the speed from the given animation tick on. */
    public void setAnimationSpeed(AnimationController<?> controller, double speed, double animationTick) {
        controller.setAnimationSpeed(speed);
        if (controller instanceof PausableAnimationController<?> pausable) {
            pausable.overrideTick(pausable.getCurrentTick());
        }
    }

    // ---- default predicates

    /** Sleep, sit, swim, walk, knocked out or idle, in that order. */
    public PlayState landPredicate(AnimationState<T> state) {
        return movement(state);
    }

    /** Beached on land, otherwise swimming when moving, otherwise idle. */
    public PlayState waterPredicate(AnimationState<T> state) {
        AnimationController<?> controller = state.getController();
        PlayState interrupted = interrupted(state, controller);
        if (interrupted != null) {
            return interrupted;
        }
        double speed = 1.0D;
        if (entity instanceof PrehistoricSwimming swimming && swimming.isBeached()
                && entity.getAnimations().containsKey(AnimationCategory.BEACHED)) {
            addActiveAnimation(controller.getName(), AnimationCategory.BEACHED);
        } else if (entity.m_5803_()) {
            addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
        } else if (state.isMoving()) {
            speed = addMovementAnimation(state, true);
        } else {
            addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
        }
        return apply(state, controller, speed);
    }

    /** Flying while in the air, otherwise as on land. */
    public PlayState flyingPredicate(AnimationState<PrehistoricFlying> state) {
        if (state.getAnimatable().m_29443_()) {
            AnimationController<?> controller = state.getController();
            PlayState interrupted = interrupted(state, controller);
            if (interrupted != null) {
                return interrupted;
            }
            addActiveAnimation(controller.getName(), AnimationCategory.FLY);
            return apply(state, controller, 1.0D);
        }
        return movement(state);
    }

    /** Keeps the attack controller going while its clip plays. */
    public PlayState attackPredicate(AnimationState<T> state) {
        AnimationController<?> controller = state.getController();
        if (tryNextAnimation(state, controller)) {
            return PlayState.CONTINUE;
        }
        return isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
    }

    private PlayState movement(AnimationState<?> state) {
        AnimationController<?> controller = state.getController();
        PlayState interrupted = interrupted(state, controller);
        if (interrupted != null) {
            return interrupted;
        }
        double speed = 1.0D;
        if (entity.m_5803_()) {
            addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
        } else if (entity.sitSystem.isSitting()) {
            addActiveAnimation(controller.getName(), AnimationCategory.SIT);
        } else if (entity.m_20069_()) {
            addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
        } else if (state.isMoving()) {
            speed = addMovementAnimation(state, false);
        } else if (entity.isWeak() && entity.getAnimations().containsKey(AnimationCategory.KNOCKOUT)) {
            addActiveAnimation(controller.getName(), AnimationCategory.KNOCKOUT);
        } else {
            addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
        }
        return apply(state, controller, speed);
    }

    /** A blocked state stops; a queued next or a forced animation continues; otherwise null. */
    private PlayState interrupted(AnimationState<?> state, AnimationController<?> controller) {
        if (isBlocked()) {
            return PlayState.STOP;
        }
        if (tryNextAnimation(state, controller)) {
            return PlayState.CONTINUE;
        }
        Optional<ActiveAnimationInfo> active = getActiveAnimation(controller.getName());
        return active.isPresent() && tryForcedAnimation(state, active.get()) ? PlayState.CONTINUE : null;
    }

    private PlayState apply(AnimationState<?> state, AnimationController<?> controller, double speed) {
        setAnimationSpeed(controller, speed, state.getAnimationTick());
        getActiveAnimation(controller.getName()).ifPresent(info -> {
            controller.transitionLength(info.transitionLength());
            controller.setAnimation(RawAnimation.begin().then(info.animationName(),
                    info.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
        });
        return PlayState.CONTINUE;
    }
}
