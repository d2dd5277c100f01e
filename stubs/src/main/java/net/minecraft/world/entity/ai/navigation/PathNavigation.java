// Stand-in for Minecraft 1.20.1's PathNavigation (Mojang name, SRG members): holds where the mob is going; no path finding.
package net.minecraft.world.entity.ai.navigation;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected Path f_26496_;
    protected double f_26497_;

    protected PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
    }

    /**
     * A straight "path" towards the position, one node per block, none farther from the mob than the follow
     * range; it reaches the target when it ends within accuracy blocks (Manhattan) of it.
     */
    public Path m_148218_(BlockPos pos, int accuracy, int followRange) {
        BlockPos start = f_26494_.m_20183_();
        double dx = pos.m_123341_() - start.m_123341_();
        double dy = pos.m_123342_() - start.m_123342_();
        double dz = pos.m_123343_() - start.m_123343_();
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        int steps = (int) Math.ceil(length);
        List<Node> nodes = new ArrayList<>();
        for (int i = 0; i <= steps && (steps == 0 || i * length / steps <= followRange); i++) {
            double t = steps == 0 ? 1.0D : i / (double) steps;
            nodes.add(new Node((int) Math.round(start.m_123341_() + dx * t), (int) Math.round(start.m_123342_() + dy * t),
                    (int) Math.round(start.m_123343_() + dz * t)));
        }
        Node end = nodes.get(nodes.size() - 1);
        int off = Math.abs(end.f_77271_ - pos.m_123341_()) + Math.abs(end.f_77272_ - pos.m_123342_())
                + Math.abs(end.f_77273_ - pos.m_123343_());
        return new Path(nodes, pos, off <= accuracy);
    }

    /** A path within the mob's follow range. */
    public Path m_7864_(BlockPos pos, int accuracy) {
        return m_148218_(pos, accuracy, (int) f_26494_.m_21133_(Attributes.f_22277_));
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        return m_26536_(m_7864_(BlockPos.m_274561_(x, y, z), 1), speed);
    }

    public boolean m_5624_(Entity entity, double speed) {
        return m_26536_(m_7864_(entity.m_20183_(), 1), speed);
    }

    public boolean m_26536_(Path path, double speed) {
        if (path == null) {
            this.f_26496_ = null;
            return false;
        }
        this.f_26496_ = path;
        this.f_26497_ = speed;
        return true;
    }

    public Path m_26570_() {
        return f_26496_;
    }

    public boolean m_26571_() {
        return f_26496_ == null;
    }

    public void m_26573_() {
        this.f_26496_ = null;
    }

    /** Points the move control at the end of the path. */
    public void m_7638_() {
        if (f_26496_ != null) {
            BlockPos target = f_26496_.m_77406_();
            f_26494_.m_21566_().m_6849_(target.m_123341_() + 0.5D, target.m_123342_(), target.m_123343_() + 0.5D, f_26497_);
        }
    }
}
