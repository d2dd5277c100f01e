// Stand-in for Minecraft 1.20.1's ThrowableProjectile (Mojang name, SRG members): a thrown thing that flies and lands.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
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
     * Flies one step along its motion, which then slows and falls. Entering a block that is not air
     * is a block hit on the face it came through.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = m_20184_();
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
}
