// Stand-in for Fossils and Archeology Revival's MoveToFoodGoal: a hungry creature heads for food it sees, a stocked feeder or a plant, and eats there.
package com.github.teamfossilsarcheology.fossil.entity.ai;

import com.github.teamfossilsarcheology.fossil.block.entity.FeederBlockEntity;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import java.util.Locale;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class MoveToFoodGoal extends CacheMoveToBlockGoal {
    /** Hunger one plant gives. */
    private static final int PLANT_FOOD = 5;

    public MoveToFoodGoal(Prehistoric entity, double speedModifier, int searchRange) {
        super(entity, speedModifier, searchRange);
    }

    @Override
    public boolean m_8036_() {
        return entity.isHungry() && !entity.sitSystem.isSitting() && !entity.m_5803_() && findTargetAndPath();
    }

    @Override
    protected boolean isValidTarget(Level level, BlockPos pos) {
        if (level.m_7702_(pos) instanceof FeederBlockEntity feeder) {
            return feeder.hasFood();
        }
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(level.m_8055_(pos).m_60734_());
        String path = id == null ? "" : id.m_135815_().toLowerCase(Locale.ROOT);
        return path.contains("grass") || path.contains("fern") || path.contains("leaves");
    }

    @Override
    protected void onReachedTarget(BlockPos pos) {
        Level level = entity.m_9236_();
        if (level.m_7702_(pos) instanceof FeederBlockEntity feeder) {
            feeder.feedDinosaur(entity);
        } else {
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            entity.feed(PLANT_FOOD);
        }
    }
}
