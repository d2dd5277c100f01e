/*
 * Prehistoric mob with its own animation file, data entry and textures under the "styracosaurus"
 * key, but Triceratops entity info and sounds. Spawn setup supplies age group data before the
 * parent setup runs. The texture path picks a baby, sleeping or awake gendered variant. Breeding
 * splits by gender between the parent procreate and laying a Styracosaurus egg entity.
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

public class Styracosaurus extends Prehistoric {

    /**
     * Also serves as the save-flag prefix "styracosaurus_baby" and as both the texture folder and
     * the file prefix.
     */
    public static final String DATA_KEY = "styracosaurus";

    public Styracosaurus(EntityType<? extends Styracosaurus> entityType, Level level) {
        // The animation JSON is resolved in the FossilMod namespace, like the textures built in
        // refreshTexturePath.
        super(entityType, level, FossilMod.location("animations/entity/styracosaurus.animation.json"));
    }

    //-- Data ----------------------------------------------------------------
    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.TRICERATOPS;
    }

    @Override
    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    @Override
    public Item getOrderItem() {
        return Items.f_42398_;
    }

    //-- Sounds — reuse Triceratops ------------------------------------------
    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.TRICERATOPS_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.TRICERATOPS_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.TRICERATOPS_DEATH.get();
    }

    //-- Spawn ---------------------------------------------------------------
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType reason, SpawnGroupData groupData, CompoundTag save) {
        // Any PrehistoricGroupData passed in, like the age-0 data from m_142606_, is kept.
        // Otherwise the "styracosaurus_baby" save flag picks age 0 or data().adultAgeDays(), and a
        // null save means adult.
        if (!(groupData instanceof PrehistoricGroupData)) {
            boolean baby = save != null && save.m_128471_(DATA_KEY + "_baby");
            groupData = new PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, reason, groupData, save);
    }

    //-- Texture -------------------------------------------------------------
    @Override
    public void refreshTexturePath() {
        // Skipped entirely unless f_46443_ is true, leaving textureLocation untouched on the other
        // side.
        if (!m_9236_().f_46443_) return;
        String gender = getGender() == Gender.MALE ? "male" : "female";
        // The baby texture ignores sleep and gender. An adult female asleep per AddonSleep gets
        // styracosaurus_sleep_female.png, and awake she gets styracosaurus_female.png. Unlike
        // Sinosauropteryx, the suffix carries its own leading underscore.
        String suffix = m_6162_() ? "_baby" : (AddonSleep.isAsleep(this) ? "_sleep_" + gender : "_" + gender);
        textureLocation = FossilMod.location(
                "textures/entity/" + DATA_KEY + "/" + DATA_KEY + suffix + ".png");
    }

    //-- No separate teen texture ---------------------------------------------
    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    //-- Breeding — females lay eggs ----------------------------------------
    @Override
    public void procreate(Prehistoric parent) {
        // MALE defers to the parent procreate; any other gender lays a Styracosaurus egg entity.
        if (getGender() == Gender.MALE) {
            super.procreate(parent);
        } else {
            AddonProcreate.layDinosaurEgg(this,
                    RaltavexMod.STYRACOSAURUS_EGG_ENTITY.get());
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Returns null when the partner isn't Prehistoric or when m_20615_ returns null.
        if (!(otherParent instanceof Prehistoric)) return null;
        Styracosaurus baby = (Styracosaurus) m_6095_().m_20615_(level);
        if (baby == null) return null;
        // Age-0 group data is applied before grow(0), so the spawn override skips its adult
        // default.
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING,
                new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    //-- Attributes ----------------------------------------------------------
    public static AttributeSupplier.Builder createAttributes() {
        // Plain shared Prehistoric attributes.
        return Prehistoric.createAttributes();
    }
}
