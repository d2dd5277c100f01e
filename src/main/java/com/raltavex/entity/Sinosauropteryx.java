/*
 * Small leaping prehistoric mob that borrows Compsognathus entity info and sounds but loads its
 * own data, textures and eggs under the "sinosauropteryx" key. Spawn setup fills in age group data
 * before the parent setup runs. procreate splits by gender between the parent behaviour and laying
 * a Sinosauropteryx egg entity. m_142606_ builds babies with age-0 group data, just as the egg's
 * hatch does.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoLeapAtTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricLeaping;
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
import net.minecraft.world.entity.ai.goal.RestrictSunGoal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Sinosauropteryx – a small leaping dinosaur that reuses the Compsognathus entity info and sounds.
 */
public class Sinosauropteryx extends PrehistoricLeaping {

    /**
     * Shared by the data lookup, the save-tag baby key and the texture path, so renaming it moves
     * all three.
     */
    public static final String DATA_KEY = "sinosauropteryx";

    public Sinosauropteryx(EntityType<? extends Sinosauropteryx> entityType, Level level) {
        super(entityType, level, false);
    }

    @Override
    public void m_8099_() {
        // The parent goals are registered first and these two are added on top, the leap goal at
        // priority 5 ahead of the sun goal at 19, since lower numbers take precedence.
        super.m_8099_();
        this.f_21345_.m_25352_(5, new DinoLeapAtTargetGoal(this));
        this.f_21345_.m_25352_(19, new RestrictSunGoal(this));
    }

    //-- Data ----------------------------------------------------------------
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
        return Items.f_42500_; // Bone
    }

    //-- Animations ----------------------------------------------------------
    @Override
    public String getLandAnimationName() {
        return "animation.sinosauropteryx.attack";
    }

    // Leaping reuses the attack animation; there is no dedicated leap animation.
    @Override
    public String getLeapStartAnimationName() {
        return "animation.sinosauropteryx.attack";
    }

    @Override
    public String getLeapAttackAnimationName() {
        return "animation.sinosauropteryx.attack";
    }

    @Override
    public boolean hasLeapAnimation() {
        return false;
    }

    //-- Sounds --------------------------------------------------------------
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

    //-- Spawn ---------------------------------------------------------------
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType reason, SpawnGroupData groupData, CompoundTag save) {
        // Callers that already pass PrehistoricGroupData, such as breeding and egg hatching with
        // age 0, keep their age; otherwise a default is chosen here.
        if (!(groupData instanceof PrehistoricGroupData)) {
            // A null save, or one whose "sinosauropteryx_baby" value is false, spawns an adult at
            // data().adultAgeDays(); a true value spawns age 0.
            boolean baby = save != null && save.m_128471_(DATA_KEY + "_baby");
            groupData = new PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, reason, groupData, save);
    }

    //-- Texture -------------------------------------------------------------
    @Override
    public void refreshTexturePath() {
        // Returns at once unless f_46443_ is true, so textureLocation is set only on that side.
        if (!m_9236_().f_46443_) return;
        // The baby case overrides gender, and any gender other than MALE maps to female. An adult
        // male gets textures/entity/sinosauropteryx/sinosauropteryx_male.png in the FossilMod
        // namespace.
        String suffix = m_6162_() ? "baby" : getGender() == Gender.MALE ? "male" : "female";
        textureLocation = FossilMod.location(
                "textures/entity/" + DATA_KEY + "/" + DATA_KEY + "_" + suffix + ".png");
    }

    //-- No separate teen texture ---------------------------------------------
    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    //-- Breeding — females lay eggs -----------------------------------------
    @Override
    public void procreate(Prehistoric parent) {
        // Only MALE goes to the parent procreate; every other gender lays a Sinosauropteryx egg
        // entity through AddonProcreate instead.
        if (getGender() == Gender.MALE) {
            super.procreate(parent);
        } else {
            AddonProcreate.layDinosaurEgg(this,
                    RaltavexMod.SINOSAUROPTERYX_EGG_ENTITY.get());
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Returns null for any partner that isn't Prehistoric, and again when m_20615_ yields
        // null.
        if (!(otherParent instanceof Prehistoric)) return null;
        Sinosauropteryx baby = (Sinosauropteryx) m_6095_().m_20615_(level);
        if (baby == null) return null;
        // Age-0 group data goes in before grow(0), so the spawn override keeps it rather than
        // choosing an adult age.
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING,
                new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    //-- Attributes ----------------------------------------------------------
    public static AttributeSupplier.Builder createAttributes() {
        // Uses the shared Prehistoric attribute builder without changes.
        return Prehistoric.createAttributes();
    }
}
