// Stand-in for Fossils and Archeology Revival's DinoOwnerHurtByTargetGoal: a tamed creature targets whatever hurt its owner.
package com.github.teamfossilsarcheology.fossil.entity.ai;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class DinoOwnerHurtByTargetGoal extends Goal {
    protected final Prehistoric mob;
    private LivingEntity attacker;

    public DinoOwnerHurtByTargetGoal(Prehistoric mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        Player owner = OwnerFinder.owner(mob);
        if (owner == null || mob.sitSystem.isSitting()) {
            return false;
        }
        attacker = owner.m_21188_();
        return attacker != null && attacker != mob && attacker.m_6084_() && attacker != mob.m_5448_();
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(attacker);
    }
}
