package com.raltavex.entity.ai;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.OrderType;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricSwimming;

import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;

/**
 * A {@link RandomSwimmingGoal} for prehistoric swimmers. It only starts while the
 * creature is in water, able to swim and without a target, and, when tamed, only
 * while it is ordered to wander.
 */
public class FrequentSwimGoal extends RandomSwimmingGoal {
    private final PrehistoricSwimming dino;

    public FrequentSwimGoal(PrehistoricSwimming dino, double speed, int interval) {
        super(dino, speed, interval);
        this.dino = dino;
    }

    @Override
    public boolean m_8036_() {
        // super is consulted only when every condition holds. Untamed creatures skip the order
        // check entirely.
        if (dino.m_20069_() && dino.canSwim() && dino.m_5448_() == null) {
            if (!dino.m_21824_() || dino.getCurrentOrder() == OrderType.WANDER) {
                return super.m_8036_();
            }
        }
        return false;
    }
}
