package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.entity.ai.CacheMoveToBlockGoal;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(CacheMoveToBlockGoal.class)
public interface CacheMoveToBlockGoalAccessor {
    /**
     * The raltavex$ prefix keeps this getter for the goal's entity field from clashing with
     * other accessors.
     */
    @Accessor("entity")
    Prehistoric raltavex$getEntity();
}
