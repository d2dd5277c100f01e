// Stand-in for Fossils and Archeology Revival's PlayGoal: a content, idle creature now and then runs about, which cheers it up.
package com.github.teamfossilsarcheology.fossil.entity.ai;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import java.util.EnumSet;
import net.minecraft.world.entity.ai.goal.Goal;

public class PlayGoal extends Goal {
    private static final int CHANCE = 200;
    protected final Prehistoric dino;
    private final double speed;

    public PlayGoal(Prehistoric dino, double speed) {
        this.dino = dino;
        this.speed = speed;
        m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    /** Not hungry, not sitting or asleep, without a target, on a 1 in 200 chance. */
    @Override
    public boolean m_8036_() {
        return !dino.isHungry() && !dino.sitSystem.isSitting() && !dino.m_5803_() && !dino.hasTarget()
                && dino.m_217043_().m_188503_(CHANCE) == 0;
    }

    @Override
    public void m_8056_() {
        dino.m_21573_().m_26519_(dino.m_20185_() + dino.m_217043_().m_188503_(9) - 4, dino.m_20186_(),
                dino.m_20189_() + dino.m_217043_().m_188503_(9) - 4, speed);
        dino.moodSystem.increaseMood(5);
    }

    @Override
    public boolean m_8045_() {
        return !dino.m_21573_().m_26571_();
    }
}
