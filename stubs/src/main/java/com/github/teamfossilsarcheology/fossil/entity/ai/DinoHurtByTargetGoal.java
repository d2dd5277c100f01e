// Stand-in for Fossils and Archeology Revival's DinoHurtByTargetGoal: targets whatever last hurt the creature.
package com.github.teamfossilsarcheology.fossil.entity.ai;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfoAI;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class DinoHurtByTargetGoal extends Goal {
    protected final Prehistoric mob;

    public DinoHurtByTargetGoal(Prehistoric mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    /** A living attacker that is not the owner and not already the target, unless the creature flees. */
    @Override
    public boolean m_8036_() {
        LivingEntity attacker = mob.m_21188_();
        return attacker != null && attacker.m_6084_() && attacker != mob.m_5448_() && !mob.m_21830_(attacker)
                && mob.aiResponseType() != PrehistoricEntityInfoAI.Response.SCARED;
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(mob.m_21188_());
    }
}
