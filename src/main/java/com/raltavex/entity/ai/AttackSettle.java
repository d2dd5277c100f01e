package com.raltavex.entity.ai;

import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationLogic;
import com.github.teamfossilsarcheology.fossil.entity.animation.PausableAnimationController;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;

import java.util.Map;
import java.util.WeakHashMap;

import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Instead of stopping a finished attack animation abruptly, settling blends the
 * attack controller into the live movement animation for a few ticks before it stops.
 */
public final class AttackSettle {
    private static final int BLEND_TICKS = 3;
    private static final String MOVEMENT_CTRL = "Movement/Idle";
    /**
     * Settling ticks per controller object, shared by all entities. An entry exists from the first
     * ended tick until STOP, until the animation plays again, or until the controller is no longer
     * referenced elsewhere.
     */
    private static final Map<AnimationController<?>, Integer> BLENDING = new WeakHashMap<>();

    private AttackSettle() {
    }

    /**
     * Call from an attack controller's predicate. Keeps the controller running while its
     * animation plays; once it is done, crossfades into the movement controller's current
     * animation for {@link #BLEND_TICKS} ticks and then stops. Stops straight away if no
     * movement animation is available.
     */
    public static PlayState end(AnimationLogic<?> logic, AnimationController<?> ctrl, Prehistoric entity) {
        // A controller that is playing again drops any count, so a new attack during a blend
        // starts clean.
        if (!logic.isAnimationDone(ctrl.getName())) {
            BLENDING.remove(ctrl);
            return PlayState.CONTINUE;
        }
        var ticks = BLENDING.get(ctrl);
        // Counting runs 0 on the first ended call, then 1, 2, 3. The fifth call stops, so there
        // are four CONTINUE calls after the animation is done.
        if (ticks != null && ticks >= BLEND_TICKS) {
            BLENDING.remove(ctrl);
            return PlayState.STOP;
        }
        if (ticks != null) {
            BLENDING.put(ctrl, ticks + 1);
            return PlayState.CONTINUE;
        }
        // First ended tick: start the settling crossfade into the live movement animation,
        // phase-locked to the movement controller's tick
        AnimationController<?> movement = movementController(ctrl, entity);
        RawAnimation live = movement == null ? null : movement.getCurrentRawAnimation();
        if (live == null) {
            // No entry is added here, so the next ended call looks for a movement animation again.
            return PlayState.STOP;
        }
        // Set before setAnimation so that the switch to the live animation uses the 3-tick
        // transition.
        ctrl.transitionLength(BLEND_TICKS);
        ctrl.setAnimation(live);
        // Only when both controllers are pausable is the tick copied; otherwise the blended
        // animation keeps its own tick.
        if (ctrl instanceof PausableAnimationController<?> mine
                && movement instanceof PausableAnimationController<?> theirs) {
            mine.overrideTick(theirs.getCurrentTick());
        }
        BLENDING.put(ctrl, 0);
        return PlayState.CONTINUE;
    }

    private static AnimationController<?> movementController(AnimationController<?> ctrl, Prehistoric entity) {
        try {
            // Any RuntimeException in this lookup counts as having no movement controller, which
            // makes end() stop at once.
            var manager = entity.getAnimatableInstanceCache().getManagerForId(entity.m_19879_());
            if (manager == null) {
                return null;
            }
            AnimationController<?> fallback = null;
            // Prefers "Movement/Idle", otherwise the first other controller in map order. The
            // caller's own controller is skipped by name.
            for (var other : manager.getAnimationControllers().values()) {
                if (other.getName().equals(ctrl.getName())) {
                    continue;
                }
                if (MOVEMENT_CTRL.equals(other.getName())) {
                    return other;
                }
                if (fallback == null) {
                    fallback = other;
                }
            }
            return fallback;
        } catch (RuntimeException ignored) {
            return null;
        }
    }
}
