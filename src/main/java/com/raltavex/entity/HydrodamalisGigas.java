/*
 * Swimming prehistoric creature on the Fossil mod's base class, configured from the
 * EntityDataLoader entry keyed by DATA_KEY, that reuses the Mosasaurus sounds. It follows the same
 * spawn, offspring and breeding flow as Heliobatis. m_6518_ supplies a PrehistoricGroupData age
 * when none is given, and m_142606_ passes age 0 for offspring. Only males call super.procreate,
 * while others lay a HYDRODAMALIS_EGG. The texture is chosen from age and gender, and only when
 * m_9236_().f_46443_ is true.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricSwimming;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.ai.AddonProcreate;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import javax.annotation.Nullable;

public class HydrodamalisGigas extends PrehistoricSwimming {

    /**
     * Key for the EntityDataLoader entry; the same word names the texture folder, the animation
     * file and the baby spawn flag.
     */
    public static final String DATA_KEY = "hydrodamalis";

    public HydrodamalisGigas(EntityType<? extends HydrodamalisGigas> entityType, Level level) {
        super(entityType, level,
                FossilMod.location("animations/entity/hydrodamalis.animation.json"));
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
    protected SoundEvent m_7515_() {
        // Picks the inside ambient sound when m_20069_() is true and the outside one otherwise.
        return m_20069_() ? ModSounds.MOSASAURUS_AMBIENT_INSIDE.get()
                : ModSounds.MOSASAURUS_AMBIENT_OUTSIDE.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.MOSASAURUS_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.MOSASAURUS_DEATH.get();
    }


    @Override
    public AnimationInfo nextIdleAnimation() {
        // Always the same idle animation, looked up by name in getAllAnimations().
        return getAllAnimations().get("animation.hydrodamalis.idle");
    }

    @Override
    public void refreshTexturePath() {
        // Returns with no change whenever f_46443_ is false, so textureLocation updates only where
        // that flag is true.
        if (!m_9236_().f_46443_) {
            return;
        }
        // The baby texture needs both !isAdult() and m_6162_(); if either fails, the gendered
        // adult texture is used.
        if (!isAdult() && m_6162_()) {
            textureLocation = FossilMod.location("textures/entity/hydrodamalis/hydrodamalis_baby.png");
        } else {
            // MALE maps to hydrodamalis_male.png and any other gender to hydrodamalis_female.png.
            var gender = getGender() == Gender.MALE ? "male" : "female";
            textureLocation = FossilMod.location("textures/entity/hydrodamalis/hydrodamalis_" + gender + ".png");
        }
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public void procreate(Prehistoric other) {
        // Males defer to super.procreate; every other gender calls AddonProcreate.layEgg with
        // HYDRODAMALIS_EGG.
        if (getGender() == Gender.MALE) {
            super.procreate(other);
        } else {
            AddonProcreate.layEgg(this, RaltavexMod.HYDRODAMALIS_EGG.get());
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        // A supplied PrehistoricGroupData is kept, e.g. the age-0 data from m_142606_.
        if (!(groupData instanceof PrehistoricGroupData)) {
            // a flag in the tag makes the entity spawn as a baby
            boolean baby = tag != null && tag.m_128471_("hydrodamalis_baby");
            // A true hydrodamalis_baby flag gives age 0; a null tag or a false flag gives
            // data().adultAgeDays(), e.g. 8 days becomes PrehistoricGroupData(8).
            groupData = new PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Returns null for partners that are not Prehistoric.
        if (!(ageableMob instanceof Prehistoric)) {
            return null;
        }
        // The cast assumes m_6095_() creates HydrodamalisGigas instances; a null creation result
        // means no offspring.
        HydrodamalisGigas baby = (HydrodamalisGigas) m_6095_()
                .m_20615_(serverLevel);
        if (baby == null) {
            return null;
        }
        // Age-0 group data bypasses the tag branch of m_6518_, then grow(0) runs before the baby
        // is returned.
        baby.m_6518_(serverLevel, serverLevel.m_6436_(this.m_20183_()),
                MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Shared Prehistoric attributes, unmodified.
        return Prehistoric.createAttributes();
    }
}
