// Stand-in for Minecraft 1.20.1's GoalSelector (Mojang name, SRG members): holds goals by priority and runs them.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    /** Stands in for "no goal" while a flag is free. */
    private static final WrappedGoal NO_GOAL = new WrappedGoal(Integer.MAX_VALUE, new Goal() {
        @Override
        public boolean m_8036_() {
            return false;
        }
    });

    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    /**
     * A full update: stops running goals that may not continue, then starts each idle goal whose flags
     * are free or held by a goal it may replace and whose canUse passes, then ticks the running goals.
     */
    public void m_25373_() {
        for (WrappedGoal wrapped : availableGoals) {
            if (wrapped.m_7620_() && !wrapped.m_8045_()) {
                wrapped.m_8041_();
            }
        }
        Iterator<Map.Entry<Goal.Flag, WrappedGoal>> locks = lockedFlags.entrySet().iterator();
        while (locks.hasNext()) {
            if (!locks.next().getValue().m_7620_()) {
                locks.remove();
            }
        }
        for (WrappedGoal wrapped : availableGoals) {
            if (!wrapped.m_7620_() && flagsFreeFor(wrapped) && wrapped.m_8036_()) {
                for (Goal.Flag flag : wrapped.m_7684_()) {
                    WrappedGoal holder = lockedFlags.getOrDefault(flag, NO_GOAL);
                    holder.m_8041_();
                    lockedFlags.put(flag, wrapped);
                }
                wrapped.m_8056_();
            }
        }
        m_186081_(true);
    }

    private boolean flagsFreeFor(WrappedGoal goal) {
        for (Goal.Flag flag : goal.m_7684_()) {
            if (!lockedFlags.getOrDefault(flag, NO_GOAL).m_26002_(goal)) {
                return false;
            }
        }
        return true;
    }

    /** Ticks the running goals: all of them, or only those that ask for a tick every game tick. */
    public void m_186081_(boolean tickAllRunning) {
        for (WrappedGoal wrapped : availableGoals) {
            if (wrapped.m_7620_() && (tickAllRunning || wrapped.m_183429_())) {
                wrapped.m_8037_();
            }
        }
    }

    public Set<WrappedGoal> m_148105_() {
        return availableGoals;
    }
}
