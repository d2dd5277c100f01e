// Stand-in for Fossils and Archeology Revival's DinoLeapAtTargetGoal: a leaping creature jumps at a target a few blocks away.
package com.github.teamfossilsarcheology.fossil.entity.ai;

import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricLeaping;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class DinoLeapAtTargetGoal extends Goal {
    private static final double MIN_DISTANCE_SQR = 4.0D;
    private static final double MAX_DISTANCE_SQR = 36.0D;
    protected final PrehistoricLeaping dino;

    public DinoLeapAtTargetGoal(PrehistoricLeaping dino) {
        this.dino = dino;
        m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }

    /** On the ground with a target 2 to 6 blocks away. */
    @Override
    public boolean m_8036_() {
        LivingEntity target = dino.m_5448_();
        if (target == null || !dino.m_20096_() || dino.isLeaping()) {
            return false;
        }
        double distance = distanceSqr(target);
        return distance >= MIN_DISTANCE_SQR && distance <= MAX_DISTANCE_SQR;
    }

    /** Jumps towards the target, playing the leap clip (or the attack clip when it has no leap clip). */
    @Override
    public void m_8056_() {
        LivingEntity target = dino.m_5448_();
        double dx = target.m_20185_() - dino.m_20185_();
        double dz = target.m_20189_() - dino.m_20189_();
        double length = Math.max(1.0E-3D, Math.sqrt(dx * dx + dz * dz));
        dino.m_20334_(dx / length * 0.6D, 0.5D, dz / length * 0.6D);
        dino.setLeaping(true);
        String clip = dino.hasLeapAnimation() ? dino.getLeapStartAnimationName() : dino.getLeapAttackAnimationName();
        dino.getAnimationLogic().triggerAnimation("Movement/Idle", dino.getAllAnimations().get(clip),
                AnimationCategory.ATTACK);
    }

    @Override
    public boolean m_8045_() {
        return dino.isLeaping() && !dino.m_20096_();
    }

    /** Landed: plays the landing clip and hits the target if it is close. */
    @Override
    public void m_8041_() {
        dino.setLeaping(false);
        dino.getAnimationLogic().triggerAnimation("Movement/Idle", dino.getAllAnimations().get(dino.getLandAnimationName()),
                AnimationCategory.NONE);
        LivingEntity target = dino.m_5448_();
        if (target != null && distanceSqr(target) <= MIN_DISTANCE_SQR) {
            dino.m_7327_(target);
        }
    }

    private double distanceSqr(LivingEntity target) {
        double dx = dino.m_20185_() - target.m_20185_();
        double dy = dino.m_20186_() - target.m_20186_();
        double dz = dino.m_20189_() - target.m_20189_();
        return dx * dx + dy * dy + dz * dz;
    }
}
