// Stand-in for Fossils and Archeology Revival's PrehistoricSkeleton: a standing skeleton of one species, placed from a fossil.
package com.github.teamfossilsarcheology.fossil.entity;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class PrehistoricSkeleton extends Entity {
    private PrehistoricEntityInfo info;

    public PrehistoricSkeleton(EntityType<? extends PrehistoricSkeleton> type, Level level) {
        super(type, level);
    }

    /** The species, or null before one is set. */
    public PrehistoricEntityInfo info() {
        return info;
    }

    public void setInfoType(PrehistoricEntityInfo info) {
        this.info = info;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Type")) {
            info = PrehistoricEntityInfo.valueOf(tag.m_128461_("Type"));
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (info != null) {
            tag.m_128359_("Type", info.name());
        }
    }
}
