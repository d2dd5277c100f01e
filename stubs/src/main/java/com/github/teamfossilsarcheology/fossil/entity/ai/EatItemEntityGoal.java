// Stand-in for Fossils and Archeology Revival's EatItemEntityGoal: a hungry creature walks to a food item on the ground and eats it.
package com.github.teamfossilsarcheology.fossil.entity.ai;

import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.food.FoodMappingsManager;
import java.util.EnumSet;
import java.util.List;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;

public class EatItemEntityGoal extends Goal {
    private static final double SEARCH_RANGE = 16.0D;
    private static final double EAT_DISTANCE_SQR = 2.25D;
    protected final Prehistoric dino;
    private ItemEntity food;

    public EatItemEntityGoal(Prehistoric dino) {
        this.dino = dino;
        m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    /** Hungry, and a food item lies within 16 blocks. */
    @Override
    public boolean m_8036_() {
        if (!dino.isHungry() || dino.sitSystem.isSitting()) {
            return false;
        }
        AABB area = new AABB(dino.m_20185_() - SEARCH_RANGE, dino.m_20186_() - SEARCH_RANGE, dino.m_20189_() - SEARCH_RANGE,
                dino.m_20185_() + SEARCH_RANGE, dino.m_20186_() + SEARCH_RANGE, dino.m_20189_() + SEARCH_RANGE);
        List<ItemEntity> items = dino.m_9236_().m_6443_(ItemEntity.class, area,
                item -> item.m_6084_() && isFood(item));
        food = items.isEmpty() ? null : items.get(0);
        return food != null;
    }

    /** An item with a food mapping or food properties. */
    private static boolean isFood(ItemEntity item) {
        return FoodMappingsManager.INSTANCE.getItemValue(item.m_32055_().m_41720_()) > 0
                || item.m_32055_().m_41720_().m_41473_() != null;
    }

    @Override
    public boolean m_8045_() {
        return food != null && food.m_6084_() && dino.isHungry();
    }

    @Override
    public void m_8056_() {
        dino.m_21573_().m_26519_(food.m_20185_(), food.m_20186_(), food.m_20189_(), 1.0D);
    }

    /** Within reach it eats the item, playing an eating clip. */
    @Override
    public void m_8037_() {
        double dx = dino.m_20185_() - food.m_20185_();
        double dy = dino.m_20186_() - food.m_20186_();
        double dz = dino.m_20189_() - food.m_20189_();
        if (dx * dx + dy * dy + dz * dz > EAT_DISTANCE_SQR + dino.m_20205_() * dino.m_20205_()) {
            return;
        }
        AnimationInfo eating = dino.nextEatingAnimation();
        dino.getAnimationLogic().triggerAnimation("Movement/Idle", eating, AnimationCategory.EAT);
        if (dino.eatItem(food.m_32055_()) && food.m_32055_().m_41619_()) {
            food.m_146870_();
        }
    }

    @Override
    public void m_8041_() {
        food = null;
        dino.m_21573_().m_26573_();
    }
}
