// Stand-in for Fossils and Archeology Revival's DinosaurEgg: an egg entity whose hatching time grows each tick while warm.
package com.github.teamfossilsarcheology.fossil.entity.prehistoric.base;

import java.util.Locale;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * Keeps the hatching count and the golden flag as synced entity data, saved under HatchingTime and
 * GoldenEgg, and raises the count by one on each server tick while the egg is alive and neither
 * its block nor the one below has an id path containing snow or ice.
 */
public class DinosaurEgg extends LivingEntity {
    /** Ticks from laying to hatching. */
    public static final int TOTAL_HATCHING_TIME = 6000;
    private static final EntityDataAccessor<Integer> HATCHING_TIME =
            SynchedEntityData.m_135353_(DinosaurEgg.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> GOLDEN =
            SynchedEntityData.m_135353_(DinosaurEgg.class, EntityDataSerializers.f_135035_);

    public DinosaurEgg(EntityType<? extends DinosaurEgg> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22276_, 1.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(HATCHING_TIME, 0);
        f_19804_.m_135372_(GOLDEN, false);
    }

    public int getHatchingTime() {
        return f_19804_.m_135370_(HATCHING_TIME);
    }

    public void setHatchingTime(int ticks) {
        f_19804_.m_135381_(HATCHING_TIME, ticks);
    }

    public int getTotalHatchingTime() {
        return TOTAL_HATCHING_TIME;
    }

    public boolean isGoldenEgg() {
        return f_19804_.m_135370_(GOLDEN);
    }

    public void setGoldenEgg(boolean golden) {
        f_19804_.m_135381_(GOLDEN, golden);
    }

    /** Too cold when the egg lies on or in snow or ice. */
    public boolean isTooCold() {
        BlockPos pos = m_20183_();
        return isCold(pos) || isCold(pos.m_7495_());
    }

    private boolean isCold(BlockPos pos) {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(m_9236_().m_8055_(pos).m_60734_());
        if (id == null) {
            return false;
        }
        String path = id.m_135815_().toLowerCase(Locale.ROOT);
        return path.contains("snow") || path.contains("ice");
    }

    /** Server side the hatching time grows by one each tick unless the egg is too cold. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_ && m_6084_() && !isTooCold()) {
            setHatchingTime(getHatchingTime() + 1);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("HatchingTime", getHatchingTime());
        tag.m_128379_("GoldenEgg", isGoldenEgg());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setHatchingTime(tag.m_128451_("HatchingTime"));
        setGoldenEgg(tag.m_128471_("GoldenEgg"));
    }
}
