// Stand-in for Fossils and Archeology Revival's SleepSystem: a creature falls asleep in its sleeping time and wakes outside it.
package com.github.teamfossilsarcheology.fossil.entity.prehistoric.system;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfoAI;
import net.minecraft.nbt.CompoundTag;

public class SleepSystem extends AISystem {
    public SleepSystem(Prehistoric mob) {
        super(mob);
    }

    public boolean isSleeping() {
        return mob.m_5803_();
    }

    public void setSleeping(boolean sleeping) {
        if (sleeping && !mob.m_5803_()) {
            mob.m_5802_(mob.m_20183_());
        } else if (!sleeping && mob.m_5803_()) {
            mob.m_5796_();
        }
    }

    /** Diurnal creatures sleep at night, nocturnal ones by day, and some never. */
    public boolean wantsToSleep() {
        boolean night = !mob.m_9236_().m_46461_();
        PrehistoricEntityInfoAI.Activity activity = mob.aiActivityType();
        return activity == PrehistoricEntityInfoAI.Activity.DIURNAL ? night
                : activity == PrehistoricEntityInfoAI.Activity.NOCTURNAL && !night;
    }

    @Override
    public void serverTick() {
        boolean sleep = wantsToSleep();
        if (sleep != isSleeping()) {
            setSleeping(sleep);
        }
    }

    @Override
    public void saveAdditional(CompoundTag tag) {
        tag.m_128379_("Sleeping", isSleeping());
    }

    @Override
    public void load(CompoundTag tag) {
        setSleeping(tag.m_128471_("Sleeping"));
    }
}
