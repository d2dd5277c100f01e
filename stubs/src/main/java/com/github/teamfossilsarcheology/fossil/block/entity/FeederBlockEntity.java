// Stand-in for Fossils and Archeology Revival's FeederBlockEntity: a store of meat and plant food that creatures eat from.
package com.github.teamfossilsarcheology.fossil.block.entity;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FeederBlockEntity extends BlockEntity {
    private int meat;
    private int plant;

    public FeederBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FEEDER, pos, state);
    }

    public boolean hasFood() {
        return meat > 0 || plant > 0;
    }

    /** One meal: a unit of meat (plant food once the meat is gone) gives the creature one hunger point. */
    public void feedDinosaur(Prehistoric mob) {
        if (mob.getHunger() >= mob.getMaxHunger() || !hasFood()) {
            return;
        }
        if (meat > 0) {
            meat--;
        } else {
            plant--;
        }
        mob.feed(1);
        m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("Meat", meat);
        tag.m_128405_("Plant", plant);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        meat = tag.m_128451_("Meat");
        plant = tag.m_128451_("Plant");
    }
}
