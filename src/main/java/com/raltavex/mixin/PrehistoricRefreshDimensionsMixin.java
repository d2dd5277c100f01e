package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;

import java.util.Optional;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Skips the free-space search in refreshDimensions when its search box holds more than a
 * thousand blocks, returning the entity's position raised by half its height instead. Smaller
 * searches run as usual.
 */
@Mixin(Prehistoric.class)
public abstract class PrehistoricRefreshDimensionsMixin {

    /** search boxes with a larger volume than this are skipped */
    @Unique
    private static final double raltavex$MAX_SEARCH_VOLUME = 1000;

    @Unique
    @Redirect(method = "m_6210_",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/level/Level;m_151418_(Lnet/minecraft/world/entity/Entity;"
                            + "Lnet/minecraft/world/phys/shapes/VoxelShape;Lnet/minecraft/world/phys/Vec3;DDD)"
                            + "Ljava/util/Optional;"))
    private Optional<Vec3> raltavex$skipHugeGrowthSearch(Level level, Entity entity, VoxelShape shape,
                                                              Vec3 boxCentre, double x, double y, double z) {
        // The test multiplies the three extents and is strictly greater: 10 × 10 × 11 = 1100 skips
        // the search, while 10 × 10 × 10 = 1000 still runs it.
        if (x * y * z > raltavex$MAX_SEARCH_VOLUME) {
            // This path always returns a present Optional, so the caller never sees an empty
            // result for a huge box.
            return Optional.of(entity.m_20182_().m_82520_(0, entity.m_20206_() / 2D, 0));
        }
        // Below the limit the original call gets the same arguments, and its result passes back
        // unchanged.
        return level.m_151418_(entity, shape, boxCentre, x, y, z);
    }
}
