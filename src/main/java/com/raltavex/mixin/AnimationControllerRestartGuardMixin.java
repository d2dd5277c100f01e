package com.raltavex.mixin;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.Util;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

@Mixin(AnimationController.class)
public abstract class AnimationControllerRestartGuardMixin {

    /**
     * Compared with differences of Util.m_137550_, so 100 blocks a switch while 120 or more lets
     * it through.
     */
    private static final long SETTLE_MILLIS = 120L;

    /**
     * With weak keys, discarded controllers drop out of the map, and the synchronized wrapper
     * guards concurrent get and put.
     */
    private static final Map<AnimationController<?>, Long> RALTAVEX$LAST_SWITCH = Collections
            .synchronizedMap(new WeakHashMap<>());

    /**
     * Drops requests that would restart the animation already playing, except for a finished non-looping
     * animation, and suppresses switches to a different animation within {@link #SETTLE_MILLIS} of the last
     * recorded switch.
     */
    @Inject(method = "setAnimation", at = @At("HEAD"), cancellable = true)
    private void raltavex$stopRestartChurn(RawAnimation request, CallbackInfo ci) {
        // Null or stageless requests go on to the original method untouched.
        if (request == null)
            return;

        List<RawAnimation.Stage> requested = request.getAnimationStages();
        if (requested.isEmpty())
            return;

        AnimationController<?> controller = (AnimationController<?>) (Object) this;
        RawAnimation current = controller.getCurrentRawAnimation();
        String requestedName = requested.get(0).animationName();

        if (current == null || current.getAnimationStages().isEmpty()) {
            // Record the first real request as the start of the settle window.
            RALTAVEX$LAST_SWITCH.put(controller, Util.m_137550_());
            return;
        }

        // Only the first stages' names are compared, so requests that differ only in later stages
        // count as the same.
        if (requestedName.equals(current.getAnimationStages().get(0).animationName())) {
            // A LOOP request for the running animation is always dropped, and any other loop type
            // only until it finishes.
            boolean canBeRestarted = requested.get(0).loopType() != Animation.LoopType.LOOP;
            if (!canBeRestarted || !controller.hasAnimationFinished()) {
                ci.cancel();
            }
            return;
        }

        // A different animation requested inside the settle window is suppressed.
        // Outside the window the switch proceeds and is recorded as the new baseline.
        Long lastSwitch = RALTAVEX$LAST_SWITCH.get(controller);
        // If the last switch was at 1000, a request at 1080 (80 < 120) is dropped and 1000 stays
        // the baseline, while one at 1130 passes and becomes the new baseline.
        if (lastSwitch != null && Util.m_137550_() - lastSwitch < SETTLE_MILLIS) {
            ci.cancel();
            return;
        }
        RALTAVEX$LAST_SWITCH.put(controller, Util.m_137550_());
    }
}
