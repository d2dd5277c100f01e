// Stand-in for Fossils and Archeology Revival's SitSystem: whether a creature sits, kept in the synced sitting pose.
package com.github.teamfossilsarcheology.fossil.entity.prehistoric.system;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.OrderType;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import net.minecraft.nbt.CompoundTag;

public class SitSystem extends AISystem {
    public SitSystem(Prehistoric mob) {
        super(mob);
    }

    public boolean isSitting() {
        return mob.m_21825_();
    }

    public void setSitting(boolean sitting) {
        mob.m_21837_(sitting);
    }

    /**
     * A tamed creature ordered to stay sits; any other sitting creature stands up once it is
     * in water, ridden or has a target.
     */
    @Override
    public void serverTick() {
        if (mob.m_21824_() && mob.getCurrentOrder() == OrderType.STAY) {
            if (!isSitting()) {
                setSitting(true);
            }
            return;
        }
        if (isSitting() && (mob.m_20069_() || mob.m_20160_() || mob.hasTarget())) {
            setSitting(false);
        }
    }

    @Override
    public void saveAdditional(CompoundTag tag) {
        tag.m_128379_("SitSystemSitting", isSitting());
    }

    @Override
    public void load(CompoundTag tag) {
        setSitting(tag.m_128471_("SitSystemSitting"));
    }
}
