// Stand-in for Minecraft 1.20.1's PathNavigation (Mojang name, SRG members): holds where the mob is going; no path finding.
package net.minecraft.world.entity.ai.navigation;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    protected Path f_26496_;
    protected double f_26497_;

    protected PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    /** A "path" straight to the position: one node, the target itself. */
    public Path m_148218_(BlockPos pos, int regionOffset, int accuracy) {
        return new Path(List.of(new Node(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())), pos, true);
    }

    public Path m_7864_(BlockPos pos, int accuracy) {
        return m_148218_(pos, 8, accuracy);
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
