/*
 * Logs a snapshot of an add-on mob's feeding state, together with the canUse result, after the
 * feeding goals' m_8036_ returns. It logs at most once per 100 ticks of game time per goal
 * instance. Both handlers skip mobs that AddonSleep does not cover and skip client levels.
 */
package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.entity.ai.FlyingEatFromFeederGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.MoveToFoodGoal;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.entity.sleep.AddonSleep;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Debug logging of the feeding goals' canUse result for add-on mobs on the server,
 * throttled by game time per goal instance.
 */
@Mixin({MoveToFoodGoal.class, FlyingEatFromFeederGoal.class})
public abstract class FeederDebugMixin {

    private static final Logger DEBUG_LOGGER = LoggerFactory.getLogger("RaltavexFeederDebug");

    // Holds the game time of this goal instance's last log line. It starts at 0, and only the
    // RETURN handler updates it.
    private long raltavex$lastLogged;

    @Inject(method = "m_8036_", at = @At("HEAD"))
    private void raltavex$logCanUse(CallbackInfoReturnable<Boolean> cir) {
        Prehistoric mob = ((CacheMoveToBlockGoalAccessor) this).raltavex$getEntity();
        if (!AddonSleep.appliesTo(mob) || mob.m_9236_().f_46443_) {
            return;
        }
        long now = mob.m_9236_().m_46467_();
        if (now - raltavex$lastLogged < 100L) {
            return;
        }
    }

    @Inject(method = "m_8036_", at = @At("RETURN"))
    private void raltavex$logCanUseResult(CallbackInfoReturnable<Boolean> cir) {
        Prehistoric mob = ((CacheMoveToBlockGoalAccessor) this).raltavex$getEntity();
        if (!AddonSleep.appliesTo(mob) || mob.m_9236_().f_46443_) {
            return;
        }
        long now = mob.m_9236_().m_46467_();
        // This is the throttle: after a log at game time 250, nothing more is logged until time
        // 350.
        if (now - raltavex$lastLogged < 100L) {
            return;
        }
        raltavex$lastLogged = now;
        // The canUse value is read from cir.getReturnValue(), which holds the original method's
        // result because this handler runs at RETURN.
        DEBUG_LOGGER.info("[feeder-debug] {} ({}): hunger={}/{} hungry={} moving={} ground={} water={} sitting={} asleep={} canUse={}",
                mob.m_7755_().getString(), ((Object) mob).getClass().getSimpleName(),
                mob.getHunger(), mob.getMaxHunger(), mob.isHungry(),
                mob.aiMovingType(), mob.m_20096_(), mob.m_20069_(),
                mob.sitSystem.isSitting(), AddonSleep.isAsleep(mob), cir.getReturnValue());
    }
}
