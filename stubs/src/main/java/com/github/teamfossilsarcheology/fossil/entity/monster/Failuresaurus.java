// Stand-in for Fossils and Archeology Revival's Failuresaurus: the creature a failed DNA culture makes.
package com.github.teamfossilsarcheology.fossil.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Failuresaurus extends PathfinderMob {
    public Failuresaurus(EntityType<? extends Failuresaurus> type, Level level) {
        super(type, level);
    }
}
