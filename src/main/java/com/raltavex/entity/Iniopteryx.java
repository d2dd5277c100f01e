/*
 * Defines a bucketable swimming Prehistoric creature that adds a hurt-by-target goal and a
 * frequent-swim goal to the inherited goals. Spawn age comes from a baby boolean in the spawn tag
 * or from the adult age in its EntityDataLoader data, and children made in m_142606_ start at age
 * 0. Females lay an egg through AddonProcreate.layEgg with the Iniopteryx egg item, while males
 * use the inherited procreation. Textures depend only on gender and are rebuilt only when f_46443_
 * is set, and calling m_6593_ clears the stored texture.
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
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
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

public class Iniopteryx extends PrehistoricSwimmingBucketable {
    public static final String DATA_KEY = "iniopteryx";

    public Iniopteryx(EntityType<? extends Iniopteryx> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/iniopteryx.animation.json"));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Orient & attack whenever attacked
        f_21345_.m_25352_(3, new DinoHurtByTargetGoal(this));
        // Swims frequently
        f_21345_.m_25352_(19, new FrequentSwimGoal(this, 1.0D, 1));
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
        return new ItemStack(RaltavexMod.INIOPTERYX_BUCKET.get());
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        // Here the spawn tag's boolean key is "iniopteryx_baby". Without it, or with a null tag,
        // the creature starts at data().adultAgeDays(). Group data that is already
        // PrehistoricGroupData is kept.
        if (!(groupData instanceof PrehistoricGroupData)) {
            boolean baby = tag != null && tag.m_128471_(DATA_KEY + "_baby");
            groupData = new PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    @Override
    public void procreate(Prehistoric partner) {
        // Males defer to the inherited procreation, while females hand the egg item to
        // AddonProcreate.layEgg, which does the placing.
        if (getGender() == Gender.MALE) {
            super.procreate(partner);
            return;
        }
        AddonProcreate.layEgg(this, RaltavexMod.INIOPTERYX_EGG.get());
    }

    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob parent) {
        // The result is null for a non-Prehistoric parent, or when m_20615_ creates nothing.
        // Otherwise the child gets BREEDING group data at age 0 and then grow(0).
        if (!(parent instanceof Prehistoric)) {
            return null;
        }
        Iniopteryx newEntity = (Iniopteryx) m_6095_().m_20615_(serverLevel);
        if (newEntity == null) {
            return null;
        }
        newEntity.m_6518_(serverLevel, serverLevel.m_6436_(m_20183_()),
                MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        newEntity.grow(0);
        return newEntity;
    }

    @Override
    public void m_6593_(Component name) {
        super.m_6593_(name);
        // Clearing textureLocation after the inherited call leaves no texture path until
        // refreshTexturePath sets one again.
        textureLocation = null;
    }

    @Override
    public void refreshTexturePath() {
        // When f_46443_ is false, textureLocation is left as it is.
        if (!m_9236_().f_46443_) {
            return;
        }
        // A female gets textures/entity/iniopteryx/iniopteryx_female.png. The path has no sleep or
        // age part.
        String gender = getGender() == Gender.MALE ? "male" : "female";
        textureLocation = new ResourceLocation("raltavex",
                "textures/entity/iniopteryx/iniopteryx_" + gender + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        // No teen texture is used, so the gendered path applies at every age.
        return false;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }
}
