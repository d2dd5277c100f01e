/*
 * Defines a small prehistoric mob on the shared Prehistoric base, supplying its data key, sounds,
 * spawn age, textures and breeding. On spawn, m_6518_ fixes the starting age. During procreate,
 * males defer to the base class, while females give birth through AddonProcreate instead of laying
 * an egg. The texture choice also depends on AddonSleep, so the sleep state feeds into
 * refreshTexturePath.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.ai.AddonProcreate;
import com.raltavex.entity.sleep.AddonSleep;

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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Cronopio extends Prehistoric {

    public static final String DATA_KEY = "cronopio";

    public Cronopio(EntityType<? extends Cronopio> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/cronopio.animation.json"));
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.COMPSOGNATHUS;
    }

    @Override
    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    @Override
    public Item getOrderItem() {
        return Items.f_42500_;
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.COMPSOGNATHUS_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.COMPSOGNATHUS_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.COMPSOGNATHUS_DEATH.get();
    }

    /**
     * An existing PrehistoricGroupData wins, which keeps newborns from m_142606_ at age 0.
     * Otherwise a true cronopio_baby flag in the tag gives 0 days. A null tag or a missing flag
     * gives data().adultAgeDays().
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  SpawnGroupData groupData, CompoundTag tag) {
        if (!(groupData instanceof PrehistoricGroupData)) {
            boolean baby = tag != null && tag.m_128471_("cronopio_baby");
            groupData = new PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    /**
     * Runs only when f_46443_ holds. A sleeping male resolves to cronopio_sleep_male.png and an
     * awake female to cronopio_female.png. Because the sleep state is read here, the path only
     * changes when this method is called again.
     */
    @Override
    public void refreshTexturePath() {
        if (!m_9236_().f_46443_) {
            return;
        }
        var sex = getGender() == Gender.MALE ? "male" : "female";
        var path = AddonSleep.isAsleep(this) ? "sleep_" + sex : sex;
        this.textureLocation = FossilMod.location("textures/entity/cronopio/cronopio_" + path + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    /**
     * Females skip the inherited behaviour completely and pass themselves plus the CRONOPIO entity
     * type to AddonProcreate.liveBirth.
     */
    @Override
    public void procreate(Prehistoric otherDino) {
        if (getGender() == Gender.MALE) {
            super.procreate(otherDino);
            return;
        }
        AddonProcreate.liveBirth(this, RaltavexMod.CRONOPIO.get());
    }

    /**
     * Null is returned for a non-Prehistoric partner or a failed creation. Otherwise the baby is
     * given age-0 group data and grow(0).
     */
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        if (!(otherParent instanceof Prehistoric)) {
            return null;
        }
        var baby = (Cronopio) m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }
}
