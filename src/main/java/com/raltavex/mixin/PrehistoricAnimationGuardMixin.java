/*
 * Wraps Prehistoric's animation lookups so that a mob with no animation map, or with some
 * categories missing, gets null or fallback values instead of failing. getAnimations is patched at
 * RETURN to give an empty map, and raltavex$animationsOrEmpty reads the map the same way for the
 * other handlers. getAnimation returns null for undefined categories, and controller registration
 * adds triggers only for defined ones. nextAttackAnimation falls back to the walk clip, then the
 * idle clip.
 */
package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationHolder;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;

import java.util.Collections;
import java.util.Map;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;

/**
 * Guards for mobs whose models don't define every animation category: a missing
 * animation map or category no longer causes a crash.
 */
@Mixin(Prehistoric.class)
public abstract class PrehistoricAnimationGuardMixin {

    /** Never hands out a null animation map */
    @Inject(method = "getAnimations", at = @At("RETURN"), cancellable = true)
    private void raltavex$noNullAnimationMap(CallbackInfoReturnable<Map<AnimationCategory, AnimationHolder>> cir) {
        // An empty map keeps every caller's get(category) working, because on that map it returns
        // null for each category.
        if (cir.getReturnValue() == null) {
            cir.setReturnValue(Collections.emptyMap());
        }
    }

    /**
     * The other handlers look up the map through this helper, so a null map reads as empty.
     */
    @Unique
    private Map<AnimationCategory, AnimationHolder> raltavex$animationsOrEmpty() {
        Map<AnimationCategory, AnimationHolder> animations = ((Prehistoric) (Object) this).getAnimations();
        return animations == null ? Collections.emptyMap() : animations;
    }

    /** Returns null for categories the model doesn't define */
    @Inject(method = "getAnimation(Lcom/github/teamfossilsarcheology/fossil/entity/animation/AnimationCategory;)"
                + "Lcom/github/teamfossilsarcheology/fossil/entity/animation/AnimationInfo;",
            at = @At("HEAD"), cancellable = true)
    private void raltavex$noMissingCategory(AnimationCategory category,
                                                 CallbackInfoReturnable<AnimationInfo> cir) {
        // A missing category short-circuits to null before the original body runs. Defined
        // categories reach Fossil's own getAnimation unchanged.
        if (raltavex$animationsOrEmpty().get(category) == null) {
            cir.setReturnValue(null);
        }
    }

    /**
     * Skip categories the model doesn't define instead of NPEing on them, then
     * register the controller.
     */
    @Inject(method = "registerControllerWithTriggers", at = @At("HEAD"), cancellable = true)
    private void raltavex$skipMissingAnimationCategories(AnimatableManager.ControllerRegistrar registrar,
                                                              AnimationController<?> controller, CallbackInfo ci) {
        Map<AnimationCategory, AnimationHolder> animations = raltavex$animationsOrEmpty();
        // This replaces the original method entirely. Triggers are added for each defined category
        // in CATEGORIES, the controller is registered once, and ci.cancel() keeps the original
        // body from running.
        for (AnimationCategory category : AnimationCategory.CATEGORIES) {
            AnimationHolder holder = animations.get(category);
            if (holder != null) {
                holder.addTriggers(controller);
            }
        }
        registrar.add(controller);
        ci.cancel();
    }

    /** Falls back to the walk or idle animation when no attack animation is returned */
    @Inject(method = "nextAttackAnimation", at = @At("RETURN"), cancellable = true)
    private void raltavex$attackWithoutAttackClip(CallbackInfoReturnable<AnimationInfo> cir) {
        if (cir.getReturnValue() != null) {
            return;
        }
        // Only a null attack result is replaced. WALK is preferred over IDLE, and when neither is
        // defined the result stays null.
        Map<AnimationCategory, AnimationHolder> animations = raltavex$animationsOrEmpty();
        Prehistoric self = (Prehistoric) (Object) this;
        if (animations.get(AnimationCategory.WALK) != null) {
            cir.setReturnValue(self.getAnimation(AnimationCategory.WALK));
        } else if (animations.get(AnimationCategory.IDLE) != null) {
            cir.setReturnValue(self.getAnimation(AnimationCategory.IDLE));
        }
    }
}
