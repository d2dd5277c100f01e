// Stand-in for Fossils and Archeology Revival's DelayedAttackGoal: chases the target and hits it once the attack clip reaches its hit tick.
package com.github.teamfossilsarcheology.fossil.entity.ai;

import com.github.teamfossilsarcheology.fossil.entity.animation.ServerAnimationInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class DelayedAttackGoal extends Goal {
    protected final Prehistoric mob;
    private final double speed;
    /** Tick at which the running attack lands, or -1 when none runs. */
    private int hitTick = -1;

    public DelayedAttackGoal(Prehistoric mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_5624_(mob.m_5448_(), speed);
        hitTick = -1;
    }

    @Override
    public void m_8041_() {
        mob.m_21573_().m_26573_();
        hitTick = -1;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) {
            return;
        }
        mob.m_21573_().m_5624_(target, speed);
        checkAndPerformAttack(target, distanceSqr(target) <= reachSqr(target));
    }

    /** Starts an attack when in reach; the hit lands after the clip's action delay if still in reach. */
    protected void checkAndPerformAttack(LivingEntity target, boolean canAttack) {
        if (hitTick >= 0) {
            if (mob.f_19797_ >= hitTick) {
                if (canAttack) {
                    mob.m_7327_(target);
                }
                hitTick = -1;
            }
            return;
        }
        if (canAttack) {
            ServerAnimationInfo attack = mob.startAttack();
            hitTick = mob.f_19797_ + attack.actionDelay;
        }
    }

    private double distanceSqr(LivingEntity target) {
        double dx = mob.m_20185_() - target.m_20185_();
        double dy = mob.m_20186_() - target.m_20186_();
        double dz = mob.m_20189_() - target.m_20189_();
        return dx * dx + dy * dy + dz * dz;
    }

    private double reachSqr(LivingEntity target) {
        double reach = mob.m_20205_() * 2.0F + target.m_20205_();
        return reach * reach;
    }
}
