/*
 * Defines a swimming prehistoric creature, the Kronosaurus, on the Fossil mod's
 * PrehistoricSwimming base. It loads its animations from a fixed file and strikes back at
 * attackers through a hurt-by-target goal. It picks grab and idle animations by name and chooses
 * sounds by whether m_20069_ holds. Spawn setup and offspring creation follow the same age rules
 * as the other creatures here. Females lay a KronosaurusEgg and males breed through the
 * superclass.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoHurtByTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricSwimming;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;

import net.minecraft.core.particles.ParticleTypes;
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

public class Kronosaurus extends PrehistoricSwimming {

    /**
     * The key used by data() to look up this creature's record, including the adultAgeDays used at
     * spawn.
     */
    public static final String DATA_KEY = "kronosaurus";

    public Kronosaurus(EntityType<? extends Kronosaurus> entityType, Level level) {
        // Passes the animation file to the base class. getAllAnimations() looks up "grab", "idle"
        // and "idle/sleep" by name from it.
        super(entityType, level, FossilMod.location("animations/entity/kronosaurus.animation.json"));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Adds retaliation against attackers at priority 3, on top of the goals the superclass
        // registers.
        this.f_21345_.m_25352_(3, new DinoHurtByTargetGoal(this));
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
    public double m_6048_() {
        return super.m_6048_() - 0.25D;
    }

    @Override
    public AnimationInfo nextGrabbingAnimation() {
        return this.getAllAnimations().get("animation.kronosaurus.grab");
    }

    @Override
    public AnimationInfo nextIdleAnimation() {
        // A random float above 0.1 picks the sleep idle, and otherwise the plain idle is used.
        // With a uniform draw in 0 to 1 that is about 90% sleep.
        if (this.f_19796_.m_188501_() > 0.1F) {
            return this.getAllAnimations().get("animation.kronosaurus.idle/sleep");
        }
        return this.getAllAnimations().get("animation.kronosaurus.idle");
    }

    @Override
    protected SoundEvent m_7515_() {
        // Uses the inside variant when m_20069_ is true and the outside variant otherwise.
        return this.m_20069_() ? ModSounds.LIOPLEURODON_AMBIENT_INSIDE.get() : ModSounds.LIOPLEURODON_AMBIENT_OUTSIDE.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSounds.LIOPLEURODON_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.LIOPLEURODON_DEATH.get();
    }

    @Override
    public void refreshTexturePath() {
        // The texture path is only set when f_46443_ is true.
        if (!this.m_9236_().f_46443_) {
            return;
        }
        // The baby texture needs both a non-adult and m_6162_ true. Every other case uses a gender
        // texture, with any gender other than MALE mapped to female.
        if (!this.isAdult() && this.m_6162_()) {
            this.textureLocation = FossilMod.location("textures/entity/kronosaurus/kronosaurus_baby.png");
        } else {
            String gender = this.getGender() == Gender.MALE ? "male" : "female";
            this.textureLocation = FossilMod.location("textures/entity/kronosaurus/kronosaurus_" + gender + ".png");
        }
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public void procreate(Prehistoric partner) {
        // Males use the superclass. Females clear their target, and on a server level they play
        // the mating sound, add an egg at their position facing f_20883_, then emit 8 particles in
        // a wider spread than the flying species.
        if (this.getGender() == Gender.MALE) {
            super.procreate(partner);
        } else {
            this.m_6710_(null);
            if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
                this.m_5496_(ModSounds.MUSIC_MATING.get(), 1.0F, 1.0F);
                KronosaurusEgg egg = new KronosaurusEgg(
                        RaltavexMod.KRONOSAURUS_EGG_ENTITY.get(),
                        serverLevel);
                egg.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_20883_, 0.0F);
                serverLevel.m_7967_(egg);
                serverLevel.m_8767_(ParticleTypes.f_123750_,
                        this.m_20185_(),
                        this.m_20186_() + this.m_20206_() * 0.8,
                        this.m_20189_(),
                        8, 0.6, 0.3, 0.6, 0.0);
            }
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        // Fossil group data passes through unchanged. Otherwise a spawn tag with
        // "kronosaurus_baby" true gives age 0 and anything else gives the adult age in days from
        // data().
        if (!(groupData instanceof Prehistoric.PrehistoricGroupData)) {
            boolean baby = tag != null && tag.m_128471_("kronosaurus_baby");
            groupData = new Prehistoric.PrehistoricGroupData(baby ? 0 : this.data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        // Returns null for a partner that is not Prehistoric, or when the entity type yields no
        // instance. Otherwise the new entity is given age-0 group data, so it spawns as a newborn.
        if (!(parent instanceof Prehistoric)) {
            return null;
        }
        Kronosaurus baby = (Kronosaurus) this.m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        baby.m_6518_(level, level.m_6436_(this.m_20183_()), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    /**
     * Uses the general Prehistoric attributes, not a swimming-specific set.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }
}
