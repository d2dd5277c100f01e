/*
 * Swimming, bucketable prehistoric creature on PrehistoricSwimmingBucketable that adds
 * DinoHurtByTargetGoal and FrequentSwimGoal, messages the player when it becomes tamed, and uses a
 * gender-only texture. As in Acrocanthosaurus, spawning passes through m_6518_, which keeps given
 * PrehistoricGroupData and otherwise reads an aegirocassis_baby flag. Females hand egg laying to
 * AddonProcreate.layEgg with the AEGIROCASSIS_EGG item.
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Aegirocassis extends PrehistoricSwimmingBucketable {
    public static final String DATA_KEY = "aegirocassis";

    public Aegirocassis(EntityType<? extends Aegirocassis> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/aegirocassis.animation.json"));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Super's goals are kept. DinoHurtByTargetGoal at 3 and FrequentSwimGoal (1.0, 1) at 19
        // are added.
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
     * The message is sent on the server when super's result passes m_19077_ and m_21824_() turns
     * from false to true during the call.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Read before super so that a change made inside super's handling can be told apart from
        // an entity that already had m_21824_() true. This override only adds the message and
        // returns super's result unchanged.
        boolean wasTamed = m_21824_();
        InteractionResult result = super.m_6071_(player, hand);
        if (result.m_19077_() && !wasTamed && m_21824_() && !m_9236_().f_46443_) {
            player.m_5661_(Component.m_237110_("entity.raltavex.prehistoric.tamed",
                    new Object[]{Component.m_237115_("entity.raltavex.aegirocassis")}), true);
        }
        return result;
    }

    @Override
    public ItemStack m_28282_() {
        // Returns a new AEGIROCASSIS_BUCKET stack on each call.
        return new ItemStack(RaltavexMod.AEGIROCASSIS_BUCKET.get());
    }

    @Override
    public void refreshTexturePath() {
        // Paths are built only where f_46443_ is true. Babies and sleeping adults share the
        // gendered adult texture, and the path comes from FossilMod.location, not the raltavex
        // namespace Acrocanthosaurus uses.
        if (!this.m_9236_().f_46443_) {
            return;
        }
        String gender = getGender() == Gender.MALE ? "male" : "female";
        textureLocation = FossilMod.location("textures/entity/aegirocassis/aegirocassis_" + gender + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public void m_6593_(Component name) {
        super.m_6593_(name);
        // Nulled after super, dropping whatever path refreshTexturePath last stored.
        textureLocation = null;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        // Given PrehistoricGroupData is kept. Otherwise a true aegirocassis_baby flag gives age 0,
        // and a null tag or unset flag gives data().adultAgeDays().
        if (!(groupData instanceof PrehistoricGroupData)) {
            boolean baby = tag != null && tag.m_128471_("aegirocassis_baby");
            groupData = new PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    @Override
    public void procreate(Prehistoric other) {
        // Females never call super.procreate; layEgg gets this entity and the AEGIROCASSIS_EGG
        // item.
        if (getGender() == Gender.MALE) {
            super.procreate(other);
        } else {
            AddonProcreate.layEgg(this, RaltavexMod.AEGIROCASSIS_EGG.get());
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // As in Acrocanthosaurus, null is returned for a partner that is not Prehistoric or for a
        // null m_20615_ result. Otherwise the age-0 group data sets the baby's starting age before
        // grow(0).
        if (!(otherParent instanceof Prehistoric)) return null;
        Aegirocassis baby = (Aegirocassis) m_6095_().m_20615_(level);
        if (baby == null) return null;
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING,
                new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }
}
