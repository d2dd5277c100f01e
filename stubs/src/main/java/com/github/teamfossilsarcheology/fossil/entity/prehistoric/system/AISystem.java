// Stand-in for Fossils and Archeology Revival's AISystem: a part of a creature's behaviour that ticks on the server and saves with it.
package com.github.teamfossilsarcheology.fossil.entity.prehistoric.system;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import net.minecraft.nbt.CompoundTag;

public abstract class AISystem {
    protected final Prehistoric mob;

    protected AISystem(Prehistoric mob) {
        this.mob = mob;
    }

    public abstract void serverTick();

    public void saveAdditional(CompoundTag tag) {
    }

    public void load(CompoundTag tag) {
    }
}
