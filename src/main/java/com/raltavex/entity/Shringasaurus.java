package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.sleep.AddonSleep;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Defines a land prehistoric whose successful bites add two timed effects, and whose texture also
 * reflects whether the addon sleep state is set. Spawning, breeding and procreation follow the
 * same shared prehistoric pattern: the spawn hook picks the starting age, the breeding hook makes
 * age-0 babies, and females lay an egg entity. Texture paths are built only on the client from
 * gender and sleep.
 */
public class Shringasaurus extends Prehistoric {
    public static final String DATA_KEY = "shringasaurus";

    public Shringasaurus(EntityType<? extends Shringasaurus> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/shringasaurus.animation.json"));
    }

    @Override
    public PrehistoricEntityInfo info() {
        // Reuses Megalania entries for its entity info, and also for the ambient, hurt and death
        // sounds below.
        return PrehistoricEntityInfo.MEGALANIA;
    }

    @Override
    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    @Override
    public Item getOrderItem() {
        return ModItems.WHIP.get();
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // Effects are only added when the base attack reports success; a failed attack returns
        // false without them.
        if (!super.m_7327_(entity)) {
            return false;
        }
        // A successful bite applies two 1200-tick effects to a living target.
        if (entity instanceof LivingEntity livingEntity) {
            // Both effects use amplifier 0 and this entity as source; 1200 ticks is 60 seconds at
            // 20 ticks per second.
            livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 1200, 0), this);
            livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 1200, 0), this);
        }
        return true;
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.MEGALANIA_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.MEGALANIA_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.MEGALANIA_DEATH.get();
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficultyInstance, MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        if (!(groupData instanceof Prehistoric.PrehistoricGroupData)) {
            // The baby flag "shringasaurus_baby" only applies when no prehistoric group data was
            // passed; otherwise the caller's age is kept.
            boolean child = tag != null && tag.m_128471_("shringasaurus_baby");
            groupData = new Prehistoric.PrehistoricGroupData(child ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficultyInstance, spawnType, groupData, tag);
    }

    @Override
    public void refreshTexturePath() {
        if (!m_9236_().f_46443_) {
            return;
        }
        String gender = getGender() == Gender.MALE ? "male" : "female";
        // Sleep adds a "sleep_" prefix, so a sleeping male resolves to
        // shringasaurus_sleep_male.png and an awake female to shringasaurus_female.png.
        String stage = AddonSleep.isAsleep(this) ? "sleep_" + gender : gender;
        this.textureLocation = FossilMod.location("textures/entity/shringasaurus/shringasaurus_" + stage + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    /*
     * Males use the base procreation; females lay a Shringasaurus egg entity instead.
     */
    @Override
    public void procreate(Prehistoric mate) {
        if (getGender() == Gender.MALE) {
            super.procreate(mate);
        } else {
            com.raltavex.entity.ai.AddonProcreate.layDinosaurEgg(this, RaltavexMod.SHRINGASAURUS_EGG_ENTITY.get());
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parentB) {
        // A non-prehistoric partner yields no offspring.
        if (!(parentB instanceof Prehistoric)) {
            return null;
        }
        Shringasaurus baby = (Shringasaurus) m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        // Age-0 group data skips the spawn-tag branch, so bred babies always start at age 0 before
        // grow(0) is applied.
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }
}
