// Stand-in for Fossils and Archeology Revival's CacheMoveToBlockGoal: finds the nearest fitting block the creature can see, keeps it for a while, paths there and acts on arrival.
package com.github.teamfossilsarcheology.fossil.entity.ai;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public abstract class CacheMoveToBlockGoal extends Goal {
    /** Ticks a search result is kept before looking again. */
    private static final int CACHE_TICKS = 20;
    protected final Prehistoric entity;
    protected final double speedModifier;
    protected final int searchRange;
    protected Path path;
    protected BlockPos targetPos;
    private int lastSearchTick = -CACHE_TICKS;

    protected CacheMoveToBlockGoal(Prehistoric entity, double speedModifier, int searchRange) {
        this.entity = entity;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
    }

    /** Whether the block at pos is one this goal heads for. */
    protected abstract boolean isValidTarget(Level level, BlockPos pos);

    /** What to do once the creature reached the target. */
    protected abstract void onReachedTarget(BlockPos pos);

    protected BlockPos getMoveToTarget() {
        return targetPos;
    }

    /** A target that is still valid and seen, searched again at most once a second, with a path to it. */
    protected boolean findTargetAndPath() {
        Level level = entity.m_9236_();
        if (targetPos == null || !isValidTarget(level, targetPos)) {
            targetPos = null;
            if (entity.f_19797_ - lastSearchTick < CACHE_TICKS) {
                return false;
            }
            lastSearchTick = entity.f_19797_;
            targetPos = findNearestTarget(level);
        }
        return targetPos != null && createPath();
    }

    private BlockPos findNearestTarget(Level level) {
        BlockPos origin = entity.m_20183_();
        BlockPos best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int dx = -searchRange; dx <= searchRange; dx++) {
            for (int dy = -searchRange / 2; dy <= searchRange / 2; dy++) {
                for (int dz = -searchRange; dz <= searchRange; dz++) {
                    BlockPos pos = origin.m_7918_(dx, dy, dz);
                    double distance = dx * dx + dy * dy + dz * dz;
                    if (distance < bestDistance && isValidTarget(level, pos) && canSeeTarget(pos)) {
                        best = pos;
                        bestDistance = distance;
                    }
                }
            }
        }
        return best;
    }

    /** Asks the navigation for a path to the target; one that stops short of it does not count. */
    boolean createPath() {
        path = entity.m_21573_().m_7864_(getMoveToTarget(), 1);
        return path != null && path.m_77403_();
    }

    /** No solid block on the straight line from the creature's eyes to the block's centre. */
    boolean canSeeTarget(BlockPos pos) {
        Level level = entity.m_9236_();
        Vec3 from = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.85D, entity.m_20189_());
        Vec3 to = new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
        double dx = to.f_82479_ - from.f_82479_;
        double dy = to.f_82480_ - from.f_82480_;
        double dz = to.f_82481_ - from.f_82481_;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 2.0D);
        for (int i = 1; i < steps; i++) {
            double t = i / (double) steps;
            BlockPos step = BlockPos.m_274561_(from.f_82479_ + dx * t, from.f_82480_ + dy * t, from.f_82481_ + dz * t);
            if (!step.equals(pos) && !level.m_8055_(step).m_60795_()) {
                return false;
            }
        }
        return true;
    }

    protected boolean isReachedTarget() {
        BlockPos target = getMoveToTarget();
        double dx = entity.m_20185_() - (target.m_123341_() + 0.5D);
        double dy = entity.m_20186_() - target.m_123342_();
        double dz = entity.m_20189_() - (target.m_123343_() + 0.5D);
        double reach = entity.m_20205_() / 2.0D + 1.5D;
        return dx * dx + dy * dy + dz * dz <= reach * reach;
    }

    @Override
    public void m_8056_() {
        entity.m_21573_().m_26536_(path, speedModifier);
    }

    @Override
    public boolean m_8045_() {
        return targetPos != null && isValidTarget(entity.m_9236_(), targetPos);
    }

    @Override
    public void m_8037_() {
        if (targetPos != null && isReachedTarget()) {
            onReachedTarget(targetPos);
        }
    }

    @Override
    public void m_8041_() {
        entity.m_21573_().m_26573_();
        path = null;
    }
}
