// Stand-in for Minecraft 1.20.1's ThrowableProjectile (Mojang name, SRG members): a thrown thing that flies and lands.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    /** Starts just below the shooter's eyes, owned by the shooter. */
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20186_() + shooter.m_20206_() * 0.85D - 0.1D, shooter.m_20189_());
        m_5602_(shooter);
    }

    protected float m_7139_() {
        return 0.03F;
    }

    /**
     * Flies one step along its motion, which then slows and falls. A living entity other than the
     * owner on the step is an entity hit; else entering a block that is not air is a block hit on the
     * face it came through.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = m_20184_();
        Entity struck = m_213877_() ? null : entityOnPath(motion);
        if (struck != null) {
            m_6532_(new EntityHitResult(struck, struck.m_20182_()));
            return;
        }
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        m_20334_(motion.f_82479_ * 0.99D, motion.f_82480_ * 0.99D - m_7139_(), motion.f_82481_ * 0.99D);
        BlockPos pos = m_20183_();
        if (!m_213877_() && !m_9236_().m_8055_(pos).m_60795_()) {
            Direction face = Direction.m_122364_(m_146908_()).m_122424_();
            if (Math.abs(motion.f_82480_) > Math.hypot(motion.f_82479_, motion.f_82481_)) {
                face = motion.f_82480_ < 0 ? Direction.UP : Direction.DOWN;
            }
            m_6532_(new BlockHitResult(m_20182_(), face, pos, false));
        }
    }

    /** The first pickable living entity, not this nor the owner, whose box grown by 0.3 the step enters. */
    private Entity entityOnPath(Vec3 motion) {
        Entity first = null;
        double firstTime = Double.MAX_VALUE;
        double[] start = {m_20185_(), m_20186_(), m_20189_()};
        double[] step = {motion.f_82479_, motion.f_82480_, motion.f_82481_};
        for (Entity entity : m_9236_().entityList()) {
            if (entity == this || entity == m_19749_() || !entity.m_6087_() || !entity.m_6084_()) continue;
            double half = entity.m_20205_() / 2.0D + 0.3D;
            double[] min = {entity.m_20185_() - half, entity.m_20186_() - 0.3D, entity.m_20189_() - half};
            double[] max = {entity.m_20185_() + half, entity.m_20186_() + entity.m_20206_() + 0.3D, entity.m_20189_() + half};
            double enter = 0.0D;
            double leave = 1.0D;
            for (int axis = 0; axis < 3 && enter <= leave; axis++) {
                if (step[axis] == 0.0D) {
                    if (start[axis] < min[axis] || start[axis] > max[axis]) enter = Double.MAX_VALUE;
                    continue;
                }
                double a = (min[axis] - start[axis]) / step[axis];
                double b = (max[axis] - start[axis]) / step[axis];
                enter = Math.max(enter, Math.min(a, b));
                leave = Math.min(leave, Math.max(a, b));
            }
            if (enter <= leave && enter < firstTime) {
                first = entity;
                firstTime = enter;
            }
        }
        return first;
    }
}
