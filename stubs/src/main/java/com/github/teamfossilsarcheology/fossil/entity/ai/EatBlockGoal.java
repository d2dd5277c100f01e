// Stand-in for Fossils and Archeology Revival's EatBlockGoal: a hungry creature eats the plant it stands in.
package com.github.teamfossilsarcheology.fossil.entity.ai;

import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import java.util.EnumSet;
import java.util.Locale;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Blocks;

public class EatBlockGoal extends Goal {
    /** Hunger one plant gives. */
    private static final int FOOD = 5;
    protected final Prehistoric dino;

    public EatBlockGoal(Prehistoric dino) {
        this.dino = dino;
        m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        return dino.isHungry() && isPlant(dino.m_20183_());
    }

    /** Grass, ferns, flowers and leaves count as plants. */
    private boolean isPlant(BlockPos pos) {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(dino.m_9236_().m_8055_(pos).m_60734_());
        if (id == null) {
            return false;
        }
        String path = id.m_135815_().toLowerCase(Locale.ROOT);
        return path.contains("grass") || path.contains("fern") || path.contains("flower") || path.contains("leaves");
    }

    /** The plant is gone and the creature fed. */
    @Override
    public void m_8056_() {
        BlockPos pos = dino.m_20183_();
        dino.m_9236_().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        dino.feed(FOOD);
        dino.getAnimationLogic().triggerAnimation("Movement/Idle", dino.nextEatingAnimation(), AnimationCategory.EAT);
    }

    @Override
    public boolean m_8045_() {
        return false;
    }
}
