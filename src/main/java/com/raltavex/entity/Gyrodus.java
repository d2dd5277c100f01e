/*
 * Defines a bucketable swimming prehistoric fish whose females lay eggs through AddonProcreate,
 * while males use the inherited procreate. At spawn it keeps any incoming PrehistoricGroupData;
 * otherwise a gyrodus_baby flag picks age 0 and its absence picks the adult age from data().
 * Textures vary only by gender and are chosen on the side where f_46443_ is true. A name change
 * clears textureLocation so that refreshTexturePath rebuilds it.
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

public class Gyrodus extends PrehistoricSwimmingBucketable {

    public static final String DATA_KEY = "gyrodus";

    public Gyrodus(EntityType<? extends Gyrodus> entityType, Level level) {
        super(entityType, level, FossilMod.location("animations/entity/gyrodus.animation.json"));
    }

    @Override
    public ItemStack m_28282_() {
        // Returns a new GYRODUS_BUCKET stack each time it is asked.
        return new ItemStack(RaltavexMod.GYRODUS_BUCKET.get());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        f_21345_.m_25352_(3, new DinoHurtByTargetGoal(this));
        // FrequentSwimGoal joins the same f_21345_ list at priority 19, after DinoHurtByTargetGoal
        // at 3 and the inherited goals from super.
        f_21345_.m_25352_(19, new FrequentSwimGoal(this, 1, 1));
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
    public SpawnGroupData m_6518_(ServerLevelAccessor accessor, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, SpawnGroupData groupData,
                                  CompoundTag compoundTag) {
        if (!(groupData instanceof PrehistoricGroupData)) {
            boolean isBaby = compoundTag != null && compoundTag.m_128471_("gyrodus_baby");
            // A null compoundTag or a false gyrodus_baby flag gives data().adultAgeDays(); a true
            // flag gives age 0.
            groupData = new PrehistoricGroupData(isBaby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(accessor, difficulty, spawnType, groupData, compoundTag);
    }

    @Override
    public void procreate(Prehistoric other) {
        // Only MALE defers to the base class. Every other gender lays a GYRODUS_EGG through
        // AddonProcreate.
        if (getGender() == Gender.MALE) {
            super.procreate(other);
            return;
        }
        AddonProcreate.layEgg(this, RaltavexMod.GYRODUS_EGG.get());
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Returns null for a partner that is not Prehistoric, or when the type fails to create an
        // entity.
        if (!(otherParent instanceof Prehistoric)) {
            return null;
        }
        Gyrodus baby = (Gyrodus) m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        // The baby is set up with age 0 and difficulty taken at this parent's position, then
        // grow(0) is applied.
        baby.m_6518_(level, level.m_6436_(m_20183_()),
                MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    @Override
    public void m_6593_(@javax.annotation.Nullable Component name) {
        super.m_6593_(name);
        // clear texture so it gets refreshed
        textureLocation = null;
    }

    @Override
    public void refreshTexturePath() {
        if (!m_9236_().f_46443_) {
            return;
        }
        // There is no baby check, so young fish get the same gendered texture. Non-MALE genders
        // map to gyrodus_female.png.
        String genderSuffix = getGender() == Gender.MALE ? "male" : "female";
        textureLocation = FossilMod.location("textures/entity/gyrodus/gyrodus_" + genderSuffix + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }
}
