/*
 * Defines a bucketable swimming prehistoric creature. Its stats come from the entity data entry
 * keyed by DATA_KEY, and its bucket and egg items come from RaltavexMod. Spawning picks either an
 * adult age or a newborn age, then hands off to the inherited spawn logic. Breeding branches on
 * gender: males use the inherited procreate, and any other gender lays an ORNITHOPRION_EGG.
 * Offspring made in m_142606_ pass through the same m_6518_ override with age 0. On the client the
 * texture path is rebuilt from gender, and m_6593_ clears it.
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

import javax.annotation.Nullable;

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

public class Ornithoprion extends PrehistoricSwimmingBucketable {
    /**
     * Used only to look up this creature's entry in EntityDataLoader. The spawn-tag flag is a
     * separate key, ornithoprion_baby.
     */
    public static final String DATA_KEY = "ornithoprion";

    public Ornithoprion(EntityType<? extends Ornithoprion> type, Level level) {
        // The animation file is resolved through FossilMod.location, while the texture path below
        // names the raltavex namespace directly.
        super(type, level, FossilMod.location("animations/entity/ornithoprion.animation.json"));
    }

    @Override
    protected void m_8099_() {
        // Inherited goals are registered first. The two added here go into f_21345_ under the
        // numbers 3 and 19, and FrequentSwimGoal is built with 1.0d and 1.
        super.m_8099_();
        this.f_21345_.m_25352_(3, new DinoHurtByTargetGoal(this));
        this.f_21345_.m_25352_(19, new FrequentSwimGoal(this, 1.0d, 1));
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
        return new ItemStack(RaltavexMod.ORNITHOPRION_BUCKET.get());
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficultyInstance, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag dataTag) {
        // Group data that is already PrehistoricGroupData is kept as is. This is how m_142606_
        // passes its own age 0 through untouched.
        if (!(spawnData instanceof Prehistoric.PrehistoricGroupData)) {
            // A null dataTag counts as not a baby, so a plain spawn gets data().adultAgeDays(). A
            // tag whose ornithoprion_baby flag is true gives age 0 instead.
            boolean isBaby = dataTag != null && dataTag.m_128471_("ornithoprion_baby");
            spawnData = new Prehistoric.PrehistoricGroupData(isBaby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficultyInstance, reason, spawnData, dataTag);
    }

    @Override
    public void procreate(Prehistoric partner) {
        // Males fall back to the inherited procreate. Every other gender, including a null one,
        // lays an egg through AddonProcreate.
        if (getGender() == Gender.MALE) {
            super.procreate(partner);
            return;
        }
        AddonProcreate.layEgg(this, RaltavexMod.ORNITHOPRION_EGG.get());
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob ageable) {
        // A partner that is not Prehistoric yields no offspring.
        if (!(ageable instanceof Prehistoric)) {
            return null;
        }
        // The offspring is a new instance of this entity's own type, cast to Ornithoprion. If
        // creation returns null, null is returned.
        Ornithoprion baby = (Ornithoprion) m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        // Because PrehistoricGroupData(0) is passed, the m_6518_ override skips its dataTag check
        // and the baby starts at age 0. grow(0) is then called on it.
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
        // Any gender other than MALE, null included, selects the female texture.
        String suffix = getGender() == Gender.MALE ? "male" : "female";

        // For a male this gives raltavex:textures/entity/ornithoprion/ornithoprion_male.png.
        textureLocation = new ResourceLocation("raltavex", "textures/entity/ornithoprion/ornithoprion_" + suffix + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Uses the shared Prehistoric attribute defaults unchanged.
        return Prehistoric.createAttributes();
    }
}
