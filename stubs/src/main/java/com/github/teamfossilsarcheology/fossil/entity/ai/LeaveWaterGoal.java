// Stand-in for Fossils and Archeology Revival's LeaveWaterGoal: a creature in water heads for the nearest dry block it can stand on.
package com.github.teamfossilsarcheology.fossil.entity.ai;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class LeaveWaterGoal extends Goal {
    private static final int RANGE = 8;
    protected final Prehistoric dino;
    private final double speed;
    private BlockPos land;

    public LeaveWaterGoal(Prehistoric dino, double speed) {
        this.dino = dino;
        this.speed = speed;
        m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (!dino.m_20069_() || dino.hasTarget()) {
            return false;
        }
        land = findLand();
        return land != null;
    }

    @Override
    public void m_8056_() {
        dino.m_21573_().m_26519_(land.m_123341_() + 0.5D, land.m_123342_(), land.m_123343_() + 0.5D, speed);
    }

    @Override
    public boolean m_8045_() {
        return dino.m_20069_() && !dino.m_21573_().m_26571_();
    }

    /** The nearest spot within 8 blocks sideways (3 up or down) that is dry above solid ground. */
    private BlockPos findLand() {
        Level level = dino.m_9236_();
        BlockPos origin = dino.m_20183_();
        BlockPos best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int dx = -RANGE; dx <= RANGE; dx++) {
            for (int dz = -RANGE; dz <= RANGE; dz++) {
                for (int dy = -3; dy <= 3; dy++) {
                    BlockPos pos = origin.m_7918_(dx, dy, dz);
                    if (level.m_6425_(pos).m_76178_() && level.m_8055_(pos).m_60795_()
                            && !level.m_8055_(pos.m_7495_()).m_60795_() && level.m_6425_(pos.m_7495_()).m_76178_()) {
                        double distance = dx * dx + dy * dy + dz * dz;
                        if (distance < bestDistance) {
                            bestDistance = distance;
                            best = pos;
                        }
                    }
                }
            }
        }
        return best;
    }
}
