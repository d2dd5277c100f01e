// Stand-in for Fossils and Archeology Revival's DinoOwnerHurtTargetGoal: a tamed creature targets whatever its owner is fighting.
package com.github.teamfossilsarcheology.fossil.entity.ai;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class DinoOwnerHurtTargetGoal extends Goal {
    protected final Prehistoric mob;
    private LivingEntity victim;

    public DinoOwnerHurtTargetGoal(Prehistoric mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    /** The owner's last victim: a living creature it hurt that is not this one. */
    @Override
    public boolean m_8036_() {
        Player owner = OwnerFinder.owner(mob);
        if (owner == null || mob.sitSystem.isSitting()) {
            return false;
        }
        victim = owner.m_21214_();
        return victim != null && victim != mob && victim.m_6084_() && victim != mob.m_5448_();
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(victim);
    }
}
