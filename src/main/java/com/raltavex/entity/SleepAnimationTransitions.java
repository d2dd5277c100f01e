package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;

import java.util.WeakHashMap;

/**
 * Triggers the "animation.&lt;entityData&gt;.!sleep_begin" and "...!sleep_end"
 * animations by detecting changes in the entity's sleeping flag, forcing
 * them over Movement/Idle so they actually play.
 */
public final class SleepAnimationTransitions {
    private static final String CONTROLLER = "Movement/Idle";
    /**
     * Weak keys let entities that are gone drop out without explicit removal.
     */
    private static final WeakHashMap<Prehistoric, Boolean> LAST_SLEEPING = new WeakHashMap<>();

    private SleepAnimationTransitions() {
    }

    /**
     * Call once per server tick. No-op on the client; nothing is played if no
     * animation keyed by {@code entityData} exists.
     */
    public static void tick(Prehistoric entity, String entityData) {
        if (entity.m_9236_().m_5776_()) return;
        Boolean last = LAST_SLEEPING.get(entity);
        boolean cur = entity.m_5803_();
        // The first call for an entity only records its state, so one already asleep when first
        // seen plays no begin animation.
        if (last == null) {
            LAST_SLEEPING.put(entity, cur);
            return;
        }
        if (cur != last) {
            // For example, entityData "sinosauropteryx" falling asleep looks up
            // "animation.sinosauropteryx.!sleep_begin".
            String animName = "animation." + entityData + (cur ? ".!sleep_begin" : ".!sleep_end");
            AnimationInfo anim = entity.getAllAnimations().get(animName);
            if (anim != null) {
                entity.getAnimationLogic().forceAnimation(CONTROLLER, anim, AnimationCategory.NONE, 1.0, 0, false);
            }
        }
        // State is stored even when no animation is found, so a missing one is not looked up again
        // until the flag changes.
        LAST_SLEEPING.put(entity, cur);
    }
}
