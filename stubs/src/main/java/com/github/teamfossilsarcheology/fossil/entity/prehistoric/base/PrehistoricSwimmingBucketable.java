// Stand-in for Fossils and Archeology Revival's PrehistoricSwimmingBucketable: a water creature that can be caught in a bucket.
package com.github.teamfossilsarcheology.fossil.entity.prehistoric.base;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.level.Level;

public abstract class PrehistoricSwimmingBucketable extends PrehistoricSwimming implements Bucketable {
    protected PrehistoricSwimmingBucketable(EntityType<? extends PrehistoricSwimmingBucketable> entityType, Level level,
            ResourceLocation animationLocation) {
        super(entityType, level, animationLocation);
    }
}
