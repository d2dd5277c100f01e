// Stand-in for Fossils and Archeology Revival's EatFromFeederGoal: a hungry creature walks to a feeder with food and eats from it.
package com.github.teamfossilsarcheology.fossil.entity.ai;

import com.github.teamfossilsarcheology.fossil.block.entity.FeederBlockEntity;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class EatFromFeederGoal extends CacheMoveToBlockGoal {
    public EatFromFeederGoal(Prehistoric entity, double speedModifier, int searchRange) {
        super(entity, speedModifier, searchRange);
    }

    @Override
    public boolean m_8036_() {
        return entity.isHungry() && !entity.sitSystem.isSitting() && findTargetAndPath();
    }

    @Override
    public boolean m_8045_() {
        return super.m_8045_() && entity.getHunger() < entity.getMaxHunger();
    }

    @Override
    protected boolean isValidTarget(Level level, BlockPos pos) {
        return level.m_7702_(pos) instanceof FeederBlockEntity feeder && feeder.hasFood();
    }

    /** A feeder counts as seen when its block or the block on top of it is in sight. */
    @Override
    boolean canSeeTarget(BlockPos pos) {
        return super.canSeeTarget(pos) || super.canSeeTarget(pos.m_7494_());
    }

    @Override
    protected void onReachedTarget(BlockPos pos) {
        if (entity.m_9236_().m_7702_(pos) instanceof FeederBlockEntity feeder) {
            feeder.feedDinosaur(entity);
        }
    }
}
