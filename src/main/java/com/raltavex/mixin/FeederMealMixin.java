package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.block.entity.FeederBlockEntity;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.entity.sleep.AddonSleep;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A feeder visit by an add-on mob serves up to a full meal: after Fossil's own
 * feeding, the feeder keeps feeding until the mob is full, the meal size is
 * reached, or a feeding no longer changes the mob's hunger.
 */
@Mixin(FeederBlockEntity.class)
public abstract class FeederMealMixin {

    @Shadow
    public abstract void feedDinosaur(Prehistoric mob);

    /**
     * Re-entry guard: the feedDinosaur calls below run this same RETURN handler, which must return
     * at once.
     */
    @Unique private boolean raltavex$servingMeal;

    /** Feedings per visit, counting Fossil's own call */
    @Unique private static final int MEAL_POINTS = 5;

    /** Guarded so the repeated feedDinosaur calls don't re-enter this handler. */
    @Inject(method = "feedDinosaur", at = @At("RETURN"))
    private void raltavex$fillUp(Prehistoric mob, CallbackInfo ci) {
        if (raltavex$servingMeal || !AddonSleep.appliesTo(mob) || mob.getHunger() >= mob.getMaxHunger()) {
            return;
        }
        raltavex$servingMeal = true;
        try {
            // Starts at 1 because Fossil's own call already counts. That allows at most 4 extra
            // feedings, 5 in total.
            for (int i = 1; i < MEAL_POINTS && mob.getHunger() < mob.getMaxHunger(); i++) {
                int before = mob.getHunger();
                feedDinosaur(mob);
                // Unchanged hunger ends the meal early, e.g. when the feeder is empty.
                if (mob.getHunger() == before) {
                    return; // the feeder gave nothing more
                }
            }
        } finally {
            // The flag is reset even on an early return or an exception, so later visits are not
            // blocked.
            raltavex$servingMeal = false;
        }
    }
}
