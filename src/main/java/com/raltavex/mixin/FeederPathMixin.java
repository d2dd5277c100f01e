package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.block.entity.FeederBlockEntity;
import com.github.teamfossilsarcheology.fossil.entity.ai.CacheMoveToBlockGoal;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.entity.sleep.AddonSleep;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.pathfinder.Path;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * For add-on mobs heading to a feeder, accepts the path the mob's own navigation
 * finds to the feeder. If it finds none, Fossil's path computation runs as usual.
 */
@Mixin(CacheMoveToBlockGoal.class)
public abstract class FeederPathMixin {

    @Shadow @Final protected Prehistoric entity;
    @Shadow protected Path path;

    @Shadow
    protected abstract BlockPos getMoveToTarget();

    @Inject(method = "createPath", at = @At("HEAD"), cancellable = true)
    private void raltavex$acceptFeederPath(CallbackInfoReturnable<Boolean> cir) {
        if (!AddonSleep.appliesTo(this.entity)) {
            return;
        }
        BlockPos pos = getMoveToTarget();
        // Only feeder targets are handled here; any other target of a cache goal goes to Fossil's
        // path code.
        if (!(entity.m_9236_().m_7702_(pos) instanceof FeederBlockEntity)) {
            return;
        }
        Path found = entity.m_21573_().m_148218_(pos, 1, 32);
        // A found path with a non-null m_77395_ result that reaches the feeder is required.
        // Otherwise nothing is cancelled and Fossil computes its own path.
        if (found != null && found.m_77395_() != null && found.m_77403_()) {
            // The path is stored in the goal's field before true is returned to the caller.
            this.path = found;
            cir.setReturnValue(true);
        }
    }
}
