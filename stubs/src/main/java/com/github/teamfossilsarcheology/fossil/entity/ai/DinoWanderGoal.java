// Stand-in for Fossils and Archeology Revival's DinoWanderGoal: random strolls for a creature that is free to wander.
package com.github.teamfossilsarcheology.fossil.entity.ai;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.OrderType;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;

public class DinoWanderGoal extends RandomStrollGoal {
    protected final Prehistoric dino;

    public DinoWanderGoal(Prehistoric dino, double speed, int interval) {
        super(dino, speed, interval);
        this.dino = dino;
    }

    /** Not while sitting or asleep, and a tamed one only when ordered to wander. */
    @Override
    public boolean m_8036_() {
        if (dino.sitSystem.isSitting() || dino.m_5803_()
                || dino.m_21824_() && dino.getCurrentOrder() != OrderType.WANDER) {
            return false;
        }
        return super.m_8036_();
    }
}
