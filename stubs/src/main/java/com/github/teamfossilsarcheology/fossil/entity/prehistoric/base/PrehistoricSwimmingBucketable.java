// Stand-in for Fossils and Archeology Revival's PrehistoricSwimmingBucketable: a water creature that can be caught in a bucket.
package com.github.teamfossilsarcheology.fossil.entity.prehistoric.base;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class PrehistoricSwimmingBucketable extends PrehistoricSwimming implements Bucketable {
    protected PrehistoricSwimmingBucketable(EntityType<? extends PrehistoricSwimmingBucketable> entityType, Level level,
            ResourceLocation animationLocation) {
        super(entityType, level, animationLocation);
    }

    /** A water bucket scoops the creature up; anything else is handled as for every creature. */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        return Bucketable.m_148828_(player, hand, this).orElseGet(() -> super.m_6071_(player, hand));
    }

    @Override
    public void m_27497_(boolean fromBucket) {
    }

    @Override
    public void m_6872_(ItemStack bucket) {
        Bucketable.m_148822_(this, bucket);
    }

    @Override
    public void m_142146_(CompoundTag tag) {
        Bucketable.m_148825_(this, tag);
    }
}
