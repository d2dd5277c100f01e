package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.system.AISystem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AISystem.class)
public interface AISystemMobAccessor {
    /**
     * The raltavex$ prefix keeps this generated getter for mob from clashing with other
     * getters on AISystem.
     */
    @Accessor("mob")
    Prehistoric raltavex$getMob();
}
