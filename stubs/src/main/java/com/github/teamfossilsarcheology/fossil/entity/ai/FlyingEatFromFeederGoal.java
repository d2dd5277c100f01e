// Stand-in for Fossils and Archeology Revival's FlyingEatFromFeederGoal: a flying creature flies to a feeder with food and eats from it.
package com.github.teamfossilsarcheology.fossil.entity.ai;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricFlying;

public class FlyingEatFromFeederGoal extends EatFromFeederGoal {
    private final PrehistoricFlying flying;

    public FlyingEatFromFeederGoal(PrehistoricFlying entity, double speedModifier, int searchRange) {
        super(entity, speedModifier, searchRange);
        this.flying = entity;
    }

    @Override
    public boolean m_8036_() {
        return flying.isHungry() && !flying.sitSystem.isSitting() && findTargetAndPath();
    }

    /** Takes off and makes the feeder its air target. */
    @Override
    public void m_8056_() {
        flying.startTakeOff();
        flying.setAirTarget(getMoveToTarget());
        super.m_8056_();
    }
}
