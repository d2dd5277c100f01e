// Stand-in for Fossils and Archeology Revival's FleeBattleGoal: a fleeing or weak creature runs away from what hurt it.
package com.github.teamfossilsarcheology.fossil.entity.ai;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class FleeBattleGoal extends Goal {
    /** Blocks to put between the creature and its attacker. */
    private static final double FLEE_DISTANCE = 16.0D;
    protected final Prehistoric dino;
    private final double speed;

    public FleeBattleGoal(Prehistoric dino, double speed) {
        this.dino = dino;
        this.speed = speed;
        m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return dino.m_21188_() != null && (dino.isFleeing() || dino.isWeak());
    }

    /** Heads for the point straight away from the attacker. */
    @Override
    public void m_8056_() {
        LivingEntity attacker = dino.m_21188_();
        double dx = dino.m_20185_() - attacker.m_20185_();
        double dz = dino.m_20189_() - attacker.m_20189_();
        double length = Math.max(1.0E-3D, Math.sqrt(dx * dx + dz * dz));
        dino.m_21573_().m_26519_(dino.m_20185_() + dx / length * FLEE_DISTANCE, dino.m_20186_(),
                dino.m_20189_() + dz / length * FLEE_DISTANCE, speed);
    }

    @Override
    public boolean m_8045_() {
        return !dino.m_21573_().m_26571_();
    }

    @Override
    public void m_8041_() {
        dino.setFleeing(false);
    }
}
