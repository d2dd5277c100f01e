/*
 * Swimming, bucketable prehistoric creature that reuses the Tyrannosaurus info entry but loads its
 * own data under the tullimonstrum key. Spawns start adult unless an NBT flag asks for a baby, and
 * bred offspring start at age 0. In procreate, males use the parent procreation while females lay
 * an egg through AddonProcreate. The texture path depends only on gender and is only set while the
 * level's f_46443_ flag is true.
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

public class Tullimonstrum
        extends PrehistoricSwimmingBucketable {
    public static final String DATA_KEY = "tullimonstrum";

    public Tullimonstrum(EntityType<? extends Tullimonstrum> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/tullimonstrum.animation.json"));
    }

    @Override
    public ItemStack m_28282_() {
        return new ItemStack(RaltavexMod.TULLIMONSTRUM_BUCKET.get());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Adds DinoHurtByTargetGoal at priority 3 and FrequentSwimGoal at priority 19 on top of
        // the parent goals. In the vanilla goal selector, lower numbers take precedence.
        this.f_21345_.m_25352_(3, new DinoHurtByTargetGoal(this));
        this.f_21345_.m_25352_(19, new FrequentSwimGoal(this, 1.0, 1));
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.TYRANNOSAURUS;
    }

    @Override
    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData("tullimonstrum");
    }

    @Override
    public Item getOrderItem() {
        return ModItems.MAGIC_CONCH.get();
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData data, CompoundTag dataTag) {
        boolean baby;
        // Group data is only built when none of the Prehistoric kind was passed, so callers such
        // as m_142606_ that supply PrehistoricGroupData(0) keep their age. Otherwise a true
        // tullimonstrum_baby boolean in the tag gives age 0. A missing tag or a false flag gives
        // adultAgeDays() from the loaded data.
        if (!(data instanceof Prehistoric.PrehistoricGroupData)) {
            baby = dataTag != null && dataTag.m_128471_("tullimonstrum_baby");
            data = new Prehistoric.PrehistoricGroupData(baby ? 0 : this.data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, data, dataTag);
    }

    @Override
    public void procreate(Prehistoric other) {
        if (this.getGender() == Gender.MALE) {
            super.procreate(other);
            return;
        }

        // Females lay a TULLIMONSTRUM_EGG through AddonProcreate instead of running the parent
        // procreation.
        AddonProcreate.layEgg(this, RaltavexMod.TULLIMONSTRUM_EGG.get());
    }

    @Override
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        // Returns null when the partner is not Prehistoric or when m_20615_ yields no instance.
        // Otherwise the baby is initialised as a bred spawn at age 0, and grow(0) is applied
        // before it is returned.
        if (!(parent instanceof Prehistoric)) {
            return null;
        }
        Tullimonstrum baby = (Tullimonstrum)this.m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        baby.m_6518_(level, level.m_6436_(this.m_20183_()), MobSpawnType.BREEDING,
                (SpawnGroupData)new Prehistoric.PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    @Override
    public void m_6593_(Component name) {
        super.m_6593_(name);
        // textureLocation is cleared after the parent rename handling, so any texture chosen
        // before the rename is dropped.
        this.textureLocation = null;
    }

    @Override
    public void refreshTexturePath() {
        if (!this.m_9236_().f_46443_) {
            return;
        }
        String gender = this.getGender() == Gender.MALE ? "male" : "female";
        this.textureLocation = FossilMod.location("textures/entity/tullimonstrum/tullimonstrum_" + gender + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }
}
