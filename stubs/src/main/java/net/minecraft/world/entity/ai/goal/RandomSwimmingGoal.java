// Stand-in for Minecraft 1.20.1's RandomSwimmingGoal (Mojang name, SRG members): a random stroll to a spot in water.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomSwimmingGoal extends RandomStrollGoal {
    public RandomSwimmingGoal(PathfinderMob mob, double speedModifier, int interval) {
        super(mob, speedModifier, interval);
    }

    /** A random nearby spot whose block holds water, tried a few times; null if none was found. */
    @Override
    protected Vec3 m_7037_() {
        for (int attempt = 0; attempt < 10; attempt++) {
            Vec3 pos = super.m_7037_();
            if (f_25725_.m_9236_().m_6425_(BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_))
                    .m_205070_(FluidTags.f_13131_)) {
                return pos;
            }
        }
        return null;
    }
}
