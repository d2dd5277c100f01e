/*
 * Defines a swimming prehistoric creature on PrehistoricSwimming that reads its settings from the
 * data entry keyed "polycotylus" and adds a retaliation goal and a swim goal on top of the
 * parent's goals. Gender drives both its texture path and its breeding: females hand off to
 * AddonProcreate to place an egg entity, while males fall back to the parent's procreation. Spawn
 * setup and offspring creation share one rule: a PrehistoricGroupData that is already supplied is
 * kept as is. This lets the breeding and egg-hatching paths pass age 0, and the spawn override
 * picks an age only when none was given.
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
import com.raltavex.entity.ai.AddonProcreate;
import com.raltavex.entity.ai.FrequentSwimGoal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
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

import org.jetbrains.annotations.Nullable;

/**
 * Polycotylus — marine reptile, plesiosaur family.
 */
public class Polycotylus extends PrehistoricSwimming {

    /**
     * Key used to fetch this species' EntityDataLoader entry and, with "_baby" appended, as the
     * spawn tag flag checked in m_6518_.
     */
    public static final String DATA_KEY = "polycotylus";

    public Polycotylus(EntityType<? extends Polycotylus> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/polycotylus.animation.json"));
    }

    /**
     * Adds DinoHurtByTargetGoal with 3 and FrequentSwimGoal with 19 after the parent's goals; in
     * Minecraft's goal selector lower numbers take precedence, so changing these numbers changes
     * how the goals rank against the inherited ones.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(3, new DinoHurtByTargetGoal(this));
        this.f_21345_.m_25352_(19, new FrequentSwimGoal(this, 1.0, 1));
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

    /**
     * Shifts the parent's value down by a fixed 0.25 and otherwise keeps it.
     */
    @Override
    public double m_6048_() {
        return super.m_6048_() - 0.25D;
    }

    @Override
    public @Nullable AnimationInfo nextIdleAnimation() {
        return getAllAnimations().get("animation.polycotylus.idle");
    }

    /**
     * Chooses between two ambient sounds from the LIOPLEURODON set depending on m_20069_.
     */
    @Override
    protected SoundEvent m_7515_() {
        return m_20069_()
                ? ModSounds.LIOPLEURODON_AMBIENT_INSIDE.get()
                : ModSounds.LIOPLEURODON_AMBIENT_OUTSIDE.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.LIOPLEURODON_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.LIOPLEURODON_DEATH.get();
    }

    /**
     * Nullify textureLocation whenever the entity is renamed so that it is recomputed.
     */
    @Override
    public void m_6593_(Component name) {
        super.m_6593_(name);
        this.textureLocation = null;
    }

    /**
     * Force a fresh texture path computation. Only has an effect on the client side.
     */
    public void refreshTexturePath() {
        // Returns at once on the server, so textureLocation is only set where f_46443_ is true.
        if (!this.m_9236_().f_46443_) return;
        // Any gender other than MALE maps to the female texture.
        String gen = (this.getGender() == Gender.MALE)
                ? "male" : "female";
        // Example: a male resolves to
        // raltavex:textures/entity/polycotylus/polycotylus_male.png. Babies use the same two
        // files.
        this.textureLocation = new ResourceLocation("raltavex",
                "textures/entity/polycotylus/polycotylus_" + gen + ".png");
    }

    /**
     * Never use a teen texture; only the male/female textures exist.
     */
    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    /**
     * Males use the default procreation; females lay a Polycotylus egg entity.
     */
    @Override
    public void procreate(Prehistoric other) {
        if (this.getGender() == Gender.MALE) {
            super.procreate(other);
        } else {
            AddonProcreate.layDinosaurEgg(this,
                    RaltavexMod.POLYCOTYLUS_EGG_ENTITY.get());
        }
    }

    /**
     * Supply the age for the spawn: adult age unless the tag marks the spawn as a baby.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
            MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag nbt) {
        // A PrehistoricGroupData passed in, as from m_142606_ or an egg hatch, is kept untouched
        // so its age wins. Otherwise an age is chosen here: nbt with polycotylus_baby set true
        // gives age 0, while a null nbt or a missing or false flag gives data().adultAgeDays().
        if (!(groupData instanceof PrehistoricGroupData)) {
            boolean baby = nbt != null && nbt.m_128471_(DATA_KEY + "_baby");
            groupData = new PrehistoricGroupData(baby ? 0 : this.data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, nbt);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Breeding with a partner that is not Prehistoric yields no offspring.
        if (!(otherParent instanceof Prehistoric)) return null;

        // Creates the baby from this entity's own type and casts it; if creation returns null,
        // that null is passed back as no offspring.
        EntityType<?> et = this.m_6095_();
        Polycotylus baby = (Polycotylus) et.m_20615_(level);

        if (baby == null) return null;

        // Age 0 group data makes the m_6518_ override skip its adult default, so the child starts
        // as a baby instead of an adult.
        SpawnGroupData spawnData = new Prehistoric.PrehistoricGroupData(0);
        baby.m_6518_(level, level.m_6436_(this.m_20183_()),
                MobSpawnType.BREEDING, spawnData, null);
        baby.grow(0);

        return baby;
    }

    /**
     * Uses the shared Prehistoric attribute set unchanged.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }
}
