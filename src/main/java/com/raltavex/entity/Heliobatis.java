/*
 * Bucketable swimming prehistoric creature on the Fossil mod's base class, with its stats taken
 * from the EntityDataLoader entry keyed by DATA_KEY. Spawning goes through the m_6518_ override,
 * which fills in a PrehistoricGroupData age when none is supplied, and m_142606_ relies on that by
 * passing an age of 0 for offspring. Breeding splits by gender: males hand off to the superclass,
 * while any other gender calls AddonProcreate.layEgg with HELIOBATIS_EGG. The texture switches
 * between adult and baby files as m_6162_() changes.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoHurtByTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricSwimmingBucketable;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.ai.AddonProcreate;
import com.raltavex.entity.ai.FrequentSwimGoal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import javax.annotation.Nullable;

public class Heliobatis extends PrehistoricSwimmingBucketable {

    /**
     * Key used by data() for EntityDataLoader lookups; the same word names the texture folder and
     * the baby spawn flag.
     */
    public static final String DATA_KEY = "heliobatis";

    public Heliobatis(EntityType<? extends Heliobatis> entityType, Level level) {
        super(entityType, level,
                FossilMod.location("animations/entity/heliobatis.animation.json"));
        // Starts on the adult texture; refreshTexturePath later replaces it based on m_6162_().
        this.textureLocation = FossilMod.location("textures/entity/heliobatis/heliobatis.png");
    }

    @Override
    protected void m_8099_() {
        // Superclass goals are registered first, then these two are added to f_21345_ at slots 3
        // and 19.
        super.m_8099_();
        this.f_21345_.m_25352_(3, new DinoHurtByTargetGoal(this));
        this.f_21345_.m_25352_(19, new FrequentSwimGoal(this, 1, 1));
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.TYRANNOSAURUS;
    }

    @Override
    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    @Override
    public Item getOrderItem() {
        return ModItems.MAGIC_CONCH.get();
    }

    @Override
    public ItemStack m_28282_() {
        // A new HELIOBATIS_BUCKET stack on each call.
        return new ItemStack(
                RaltavexMod.HELIOBATIS_BUCKET.get());
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        // Any existing PrehistoricGroupData, such as the age-0 one passed by m_142606_, is kept
        // unchanged.
        if (!(groupData instanceof PrehistoricGroupData)) {
            // a flag in the tag makes the entity spawn as a baby
            boolean baby = tag != null && tag.m_128471_("heliobatis_baby");
            // Age 0 when the tag carries a true heliobatis_baby flag, else data().adultAgeDays();
            // a null tag gives the adult age, e.g. 5 adult days yields PrehistoricGroupData(5).
            groupData = new PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    @Override
    public void procreate(Prehistoric other) {
        // Only MALE goes to super.procreate; female and any other gender value call
        // AddonProcreate.layEgg with HELIOBATIS_EGG instead.
        if (this.getGender() == Gender.MALE) {
            super.procreate(other);
        } else {
            AddonProcreate.layEgg(this, RaltavexMod.HELIOBATIS_EGG.get());
        }
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Partners that are not Prehistoric produce no offspring.
        if (!(ageableMob instanceof Prehistoric)) {
            return null;
        }
        // The cast assumes m_6095_() creates Heliobatis instances; a null from m_20615_ is
        // returned as no offspring.
        Heliobatis baby = (Heliobatis) m_6095_()
                .m_20615_(serverLevel);
        if (baby == null) {
            return null;
        }
        // Passing PrehistoricGroupData(0) skips the tag branch of m_6518_, so the baby starts at
        // age 0; grow(0) is then called on it before it is returned.
        baby.m_6518_(serverLevel, serverLevel.m_6436_(this.m_20183_()),
                MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    @Override
    public void refreshTexturePath() {
        // Babies use heliobatis_baby.png and every other state uses heliobatis.png.
        String name = m_6162_() ? "heliobatis_baby" : "heliobatis";
        textureLocation = FossilMod.location("textures/entity/heliobatis/" + name + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        // Tells the base class there is no separate teen texture.
        return false;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Uses the shared Prehistoric attribute set without changes.
        return Prehistoric.createAttributes();
    }
}
