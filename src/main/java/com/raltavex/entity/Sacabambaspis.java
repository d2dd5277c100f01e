/*
 * Defines a bucketable swimming prehistoric fish whose spawn age, breeding and texture choice are
 * built on the shared prehistoric base class. The spawn hook fixes the starting age before the
 * base spawn setup runs, and the breeding hook reuses that hook with age 0 to make babies.
 * Procreation splits by gender, so only females lay an item egg. Texture selection runs only on
 * the client and depends on the custom name and the gender, which is why renaming clears the
 * cached texture.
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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Sacabambaspis extends PrehistoricSwimmingBucketable {
    /**
     * Key used to look up this species' entry in EntityDataLoader; data() and the adult age used
     * at spawn both come from it.
     */
    public static final String DATA_KEY = "sacabambaspis";

    public Sacabambaspis(EntityType<? extends Sacabambaspis> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/sacabambaspis.animation.json"));
    }


    /**
     * Keeps the base goals, then adds retaliation at priority 3 and swimming at 19; in the goal
     * selector, lower numbers win, so retaliation runs ahead of swimming.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(3, new DinoHurtByTargetGoal(this));
        // FrequentSwimGoal is given speed 1.0 and interval 1, so it may pick a new swim target
        // every time it is checked.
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

    @Override
    public ItemStack m_28282_() {
        // Supplies the filled bucket item returned when the fish is scooped up.
        return new ItemStack(RaltavexMod.SACABAMBASPIS_BUCKET.get());
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficultyInstance, MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        // Only builds group data when the caller passed none of the prehistoric kind, so breeding
        // and egg hatching, which pass their own data, keep the age they chose.
        if (!(groupData instanceof Prehistoric.PrehistoricGroupData)) {
            // A spawn tag with "sacabambaspis_baby" set to true gives age 0; a missing tag or a
            // false flag gives the adult age from the data file.
            boolean child = tag != null && tag.m_128471_("sacabambaspis_baby");
            groupData = new Prehistoric.PrehistoricGroupData(child ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficultyInstance, spawnType, groupData, tag);
    }

    /*
     * Males use the base procreation; females lay a Sacabambaspis egg item instead.
     */
    @Override
    public void procreate(Prehistoric mate) {
        if (getGender() == Gender.MALE) {
            super.procreate(mate);
        } else {
            com.raltavex.entity.ai.AddonProcreate.layEgg(this, RaltavexMod.SACABAMBASPIS_EGG.get());
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parentB) {
        // Offspring is only made with another prehistoric partner; any other partner yields no
        // baby.
        if (!(parentB instanceof Prehistoric)) {
            return null;
        }
        // Creates a new entity of this entity's own type; the cast holds as long as that type is
        // registered for this class.
        Sacabambaspis baby = (Sacabambaspis) this.m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        // Passing age-0 group data skips the spawn-tag branch above, so every bred baby starts at
        // age 0.
        baby.m_6518_(level, level.m_6436_(this.m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    @Override
    public void m_6593_(Component component) {
        super.m_6593_(component);
        // Clears the cached texture after a rename, because refreshTexturePath picks the texture
        // from the custom name.
        this.textureLocation = null;
    }

    @Override
    public void refreshTexturePath() {
        // Textures are only resolved on the client; on the server the method returns without
        // touching textureLocation.
        if (!m_9236_().f_46443_) {
            return;
        }
        String customName = m_7770_() != null ? m_7770_().getString() : null;
        // The name match is exact and case-sensitive: "Elmo" selects sacabambaspis_elmo.png, while
        // "elmo" falls through to the gender texture.
        if ("Elmo".equals(customName)) {
            this.textureLocation = FossilMod.location("textures/entity/sacabambaspis/sacabambaspis_elmo.png");
            return;
        }
        if ("Chud".equals(customName)) {
            this.textureLocation = FossilMod.location("textures/entity/sacabambaspis/sacabambaspis_chud.png");
            return;
        }
        if ("Waltah".equals(customName)) {
            this.textureLocation = FossilMod.location("textures/entity/sacabambaspis/sacabambaspis_waltah.png");
            return;
        }
        // There is no baby or teen variant, so any unnamed fish ends up with
        // sacabambaspis_male.png or sacabambaspis_female.png.
        String gender = getGender() == Gender.MALE ? "male" : "female";
        this.textureLocation = FossilMod.location("textures/entity/sacabambaspis/sacabambaspis_" + gender + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Uses the base prehistoric attribute set unchanged.
        return Prehistoric.createAttributes();
    }
}
