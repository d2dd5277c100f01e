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
    /** Per axis x, y, z: the face a path moving up that axis enters a cell by, then the one moving down. */
    private static final Direction[][] ENTRY_FACES = {{Direction.WEST, Direction.EAST}, {Direction.DOWN, Direction.UP},
            {Direction.NORTH, Direction.SOUTH}};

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
     * Flies one step along its motion, which then slows and falls. The first block cell the step crosses
     * that has a collision shape ends the step there; a living entity other than the owner on the step
     * before it is an entity hit, else that block is hit on the face the path entered it by.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = m_20184_();
        BlockHitResult block = m_213877_() ? null : blockOnPath(motion);
        Vec3 path = block == null ? motion : block.m_82450_().m_82520_(-m_20185_(), -m_20186_(), -m_20189_());
        Entity struck = m_213877_() ? null : entityOnPath(path);
        if (struck != null) {
            m_6532_(new EntityHitResult(struck, struck.m_20182_()));
            return;
        }
        if (block != null) {
            m_6532_(block);
            return;
        }
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        m_20334_(motion.f_82479_ * 0.99D, motion.f_82480_ * 0.99D - m_7139_(), motion.f_82481_ * 0.99D);
    }

    /**
     * Walks the block cells the step crosses, in order, from the one it starts in; the first with a
     * collision shape is hit where the path enters it, on that face (the start cell on the face the
     * step mostly heads into).
     */
    private BlockHitResult blockOnPath(Vec3 motion) {
        double[] start = {m_20185_(), m_20186_(), m_20189_()};
        double[] step = {motion.f_82479_, motion.f_82480_, motion.f_82481_};
        int[] cell = new int[3];
        double[] next = new double[3];
        double[] perCell = new double[3];
        int axis = 0;
        for (int a = 0; a < 3; a++) {
            cell[a] = (int) Math.floor(start[a]);
            perCell[a] = step[a] == 0.0D ? Double.MAX_VALUE : 1.0D / Math.abs(step[a]);
            next[a] = step[a] == 0.0D ? Double.MAX_VALUE
                    : (step[a] > 0.0D ? cell[a] + 1 - start[a] : start[a] - cell[a]) * perCell[a];
            if (Math.abs(step[a]) > Math.abs(step[axis])) axis = a;
        }
        double t = 0.0D;
        while (t <= 1.0D) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            if (!m_9236_().m_8055_(pos).m_60812_(m_9236_(), pos).m_83281_()) {
                Direction face = ENTRY_FACES[axis][step[axis] > 0.0D ? 0 : 1];
                return new BlockHitResult(new Vec3(start[0] + step[0] * t, start[1] + step[1] * t, start[2] + step[2] * t),
                        face, pos, false);
            }
            axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            t = next[axis];
            next[axis] += perCell[axis];
            cell[axis] += step[axis] > 0.0D ? 1 : -1;
        }
        return null;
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
