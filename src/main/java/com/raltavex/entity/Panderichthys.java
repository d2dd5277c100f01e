/*
 * Defines a bucketable swimming prehistoric creature that reuses the TIKTAALIK info entry and
 * Tiktaalik sounds from the fossil library. It adds three owner- and hurt-related goals and forces
 * its sitting state off in m_8119_. Spawn age is either 0 or the data entry's adult age, depending
 * on a panderichthys_baby tag flag, and breeding offspring always start at 0. Males use the
 * inherited procreate, while any other gender lays a PANDERICTHYS_EGG. The client derives a
 * gendered texture path, which m_6593_ clears so it is rebuilt.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoHurtByTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoOwnerHurtByTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoOwnerHurtTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricSwimmingBucketable;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.ai.AddonProcreate;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Panderichthys extends PrehistoricSwimmingBucketable {
    /**
     * Key for this creature's EntityDataLoader entry. The spawn-tag flag uses the separate key
     * panderichthys_baby.
     */
    public static final String DATA_KEY = "panderichthys";

    public Panderichthys(EntityType<? extends Panderichthys> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/panderichthys.animation.json"));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs after the inherited call each time, so any sitting state set during that call is
        // cleared again. As a result, this creature never stays seated between calls.
        sitSystem.setSitting(false);
    }

    @Override
    protected void m_8099_() {
        // These goals go into f_21346_, not f_21345_, under the numbers 1 to 3. In that order they
        // cover retaliating for the owner being hurt, attacking what the owner hurts, and
        // retaliating when hurt itself.
        super.m_8099_();
        this.f_21346_.m_25352_(1, new DinoOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new DinoOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new DinoHurtByTargetGoal(this));
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.TIKTAALIK;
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
        // The ambient sound depends on m_20069_. It is TIKTAALIK_AMBIENT when m_20069_ returns
        // true and HENODUS_AMBIENT otherwise.
        return this.m_20069_() ? ModSounds.TIKTAALIK_AMBIENT.get() : ModSounds.HENODUS_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        // The same hurt sound is returned whatever the damage source is.
        return ModSounds.TIKTAALIK_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.TIKTAALIK_DEATH.get();
    }

    @Override
    public ItemStack m_28282_() {
        return new ItemStack(RaltavexMod.PANDERICTHYS_BUCKET.get());
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficultyInstance, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag dataTag) {
        // Existing PrehistoricGroupData wins over the tag, which keeps the age 0 passed in by
        // m_142606_.
        if (!(spawnData instanceof Prehistoric.PrehistoricGroupData)) {
            // With no dataTag, or with the panderichthys_baby flag false, the age is
            // data().adultAgeDays(). With the flag true, the age is 0.
            boolean isBaby = dataTag != null && dataTag.m_128471_("panderichthys_baby");
            spawnData = new Prehistoric.PrehistoricGroupData(isBaby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficultyInstance, reason, spawnData, dataTag);
    }

    @Override
    public void procreate(Prehistoric partner) {
        // Only males keep the inherited behaviour. Every other gender lays an egg through
        // AddonProcreate.
        if (getGender() == Gender.MALE) {
            super.procreate(partner);
            return;
        }
        AddonProcreate.layEgg(this, RaltavexMod.PANDERICTHYS_EGG.get());
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob ageable) {
        // A non-Prehistoric partner gives no offspring.
        if (!(ageable instanceof Prehistoric)) {
            return null;
        }
        // Builds another entity of this mob's own type. A null result is returned as is.
        Panderichthys baby = (Panderichthys) m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        // The PrehistoricGroupData(0) argument bypasses the tag lookup in m_6518_, so the newborn
        // starts at age 0 before grow(0) is called.
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        baby.grow(0);

        return baby;
    }

    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        textureLocation = null; //Refresh texture path
    }

    @Override
    public void refreshTexturePath() {
        if (!m_9236_().f_46443_) {
            return; //Call this only on the client
        }
        // A null or non-MALE gender selects the female texture.
        String suffix = getGender() == Gender.MALE ? "male" : "female";

        // For a female this yields textures/entity/panderichthys/panderichthys_female.png,
        // resolved through FossilMod.location rather than the raltavex namespace.
        textureLocation = FossilMod.location("textures/entity/panderichthys/panderichthys_" + suffix + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Inherits the Prehistoric attribute defaults unchanged.
        return Prehistoric.createAttributes();
    }
}
