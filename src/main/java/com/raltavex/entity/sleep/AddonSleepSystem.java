package com.raltavex.entity.sleep;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.OrderType;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.system.SleepSystem;

import net.minecraft.nbt.CompoundTag;

/**
 * Lets land creatures rest by sitting during their rest time and stand up outside
 * it, with a cooldown after standing up so they don't lie straight back down.
 */
public final class AddonSleepSystem extends SleepSystem {
    private static final int WAKE_COOLDOWN_TICKS = 100;
    private static final String RESTING_TAG = "AddonResting";

    private int wakeCooldown;
    private boolean resting;

    public AddonSleepSystem(Prehistoric mob) {
        super(mob);
    }

    public void serverTick() {
        // Counts down once per server tick, so 100 ticks pass before lying down again.
        if (wakeCooldown > 0) {
            wakeCooldown--;
        }
        // Runs before the rest-time checks, so the sleeping state is cleared on every tick.
        if (mob.m_5803_()) {
            // resting is done by sitting, never with the sleeping state
            mob.m_5796_();
            setSleeping(false);
        }
        // Outside rest time the resting flag is cleared even for a dino ordered to stay, which
        // keeps sitting.
        if (!AddonSleep.isRestTime(mob)) {
            standThroughTheDay();
            return;
        }
        if (!AddonSleep.isLandCreature(mob)) {
            return;
        }
        // a dino already resting only needs to be allowed to stay down, not to lie down
        boolean stillAllowed = resting ? AddonSleep.canStayAsleep(mob) : AddonSleep.canSleep(mob);
        if (!stillAllowed) {
            standUp();
        } else if (wakeCooldown > 0) {
            // wait out the cooldown before lying down again
        } else {
            resting = true;
            mob.sitSystem.setSitting(true);
            AddonSleep.holdStill(mob);
        }
    }

    /**
     * Put a resting dino that was stood up back down once its cooldown is over, or
     * end its rest if it may no longer rest.
     */
    public void keepDown() {
        // Acts only on a dino marked resting, cooled down, and not currently sitting.
        if (!resting || wakeCooldown > 0 || mob.sitSystem.isSitting()) {
            return;
        }
        if (!AddonSleep.isRestTime(mob) || !AddonSleep.canStayAsleep(mob)) {
            standUp();
            return;
        }
        mob.sitSystem.setSitting(true);
        AddonSleep.holdStill(mob);
    }

    private void standThroughTheDay() {
        resting = false;
        // A dino ordered to stay keeps sitting, and no cooldown starts.
        if (!mob.sitSystem.isSitting() || mob.getCurrentOrder() == OrderType.STAY) {
            return; // not sitting, or ordered to stay
        }
        mob.sitSystem.setSitting(false);
        wakeCooldown = WAKE_COOLDOWN_TICKS;
    }

    /** End a rest and stand up, unless the dino is ordered to stay. */
    private void standUp() {
        // Unlike standThroughTheDay, this leaves state untouched unless the dino was resting.
        if (!resting) {
            return;
        }
        resting = false;
        if (!mob.sitSystem.isSitting() || mob.getCurrentOrder() == OrderType.STAY) {
            return;
        }
        mob.sitSystem.setSitting(false);
        wakeCooldown = WAKE_COOLDOWN_TICKS;
    }

    public boolean wantsToSleep() {
        return AddonSleep.isLandCreature(mob) && AddonSleep.isRestTime(mob);
    }

    @Override
    public void saveAdditional(CompoundTag tag) {
        super.saveAdditional(tag);
        // Only the resting flag is stored, so wakeCooldown starts at 0 after a load.
        tag.m_128379_(RESTING_TAG, resting);
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        resting = tag.m_128471_(RESTING_TAG);
    }
}
