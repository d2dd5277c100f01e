/*
 * Adds a thylacine mob on the Prehistoric base that reuses the Compsognathus entity info and
 * sounds, and reads its own data entry under DATA_KEY. m_6518_ picks a newborn or adult age when
 * no Prehistoric group data is supplied. Textures switch between gender and sleeping variants when
 * f_46443_ is true. On procreate, males defer to the parent class while females hand off to
 * AddonProcreate.liveBirth with the thylacine entity type. m_142606_ builds a newborn of the same
 * type for the m_142606_ breeding path.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Thylacine extends Prehistoric {
    /**
     * Lookup key for EntityDataLoader. data() reads it, and so does the adult age used in m_6518_.
     */
    public static final String DATA_KEY = "thylacine";

    public Thylacine(EntityType<? extends Thylacine> type, Level level) {
        super((EntityType) type, level, FossilMod.location("animations/entity/thylacine.animation.json"));
    }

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
        return Items.f_42500_;
    }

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

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  SpawnGroupData groupData, CompoundTag tag) {
        // Group data is only created when the caller did not pass Prehistoric group data; hatching
        // and breeding pass PrehistoricGroupData(0) and skip this. A tag whose thylacine_baby
        // boolean is true gives age 0. A null tag, or a false flag, gives data().adultAgeDays().
        if (!(groupData instanceof Prehistoric.PrehistoricGroupData)) {
            boolean baby = tag != null && tag.m_128471_("thylacine_baby");
            groupData = new Prehistoric.PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    @Override
    public void refreshTexturePath() {
        // The path is only rebuilt when f_46443_ is true; otherwise textureLocation is left as it
        // was.
        if (!m_9236_().f_46443_) {
            return;
        }
        String gender = getGender() == Gender.MALE ? "male" : "female";
        // A sleeping female resolves to thylacine_sleep_female.png and an awake male to
        // thylacine_male.png. There is no teen variant, in line with hasTeenTexture returning
        // false.
        String rest = com.raltavex.entity.sleep.AddonSleep.isAsleep(this) ? "sleep_" + gender : gender;
        textureLocation = FossilMod.location("textures/entity/thylacine/thylacine_" + rest + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public void procreate(Prehistoric other) {
        // Only males reach super.procreate. For females, the partner passed in as other is not
        // forwarded; liveBirth gets only this entity and the THYLACINE type.
        if (getGender() == Gender.MALE) {
            super.procreate(other);
            return;
        }
        // Females give live birth instead of laying an egg.
        com.raltavex.entity.ai.AddonProcreate.liveBirth(this,
                (EntityType) com.raltavex.RaltavexMod.THYLACINE.get());
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Returns null for a partner that is not Prehistoric, or when m_20615_ yields no entity.
        if (!(otherParent instanceof Prehistoric)) {
            return null;
        }
        Thylacine baby = (Thylacine) m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        // The baby is set to age 0 through group data and then grow(0), matching the age the egg
        // hatch uses.
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    /**
     * Returns the Prehistoric base attribute builder unchanged.
     */
    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }
}
