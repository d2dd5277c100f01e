/*
 * A swimming bucketable Prehistoric whose species numbers load from EntityDataLoader under
 * DATA_KEY. Males breed through super.procreate, while females hand off to AddonProcreate.layEgg
 * with the MAXIMITE_EGG type. Spawn ageing and m_142606_ follow the same rules as Majungasaurus:
 * age 0 from a supplied PrehistoricGroupData or the maximite_baby flag, otherwise adultAgeDays.
 * Renaming through m_6593_ clears textureLocation after super runs.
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

public class Maximite extends PrehistoricSwimmingBucketable {
	public static final String DATA_KEY = "maximite";

	public Maximite(EntityType<? extends Maximite> type, Level level) {
		super(type, level, FossilMod.location("animations/entity/maximite.animation.json"));
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// super's goals stay, and DinoHurtByTargetGoal and FrequentSwimGoal are added with the
		// values 3 and 19.
		f_21345_.m_25352_(3, new DinoHurtByTargetGoal(this));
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
	public void procreate(Prehistoric other) {
		if (getGender() == Gender.MALE) {
			super.procreate(other);
		} else {
			// Females never reach super.procreate. The egg is created by AddonProcreate from the
			// MAXIMITE_EGG type.
			AddonProcreate.layEgg(this,
					RaltavexMod.MAXIMITE_EGG.get());
		}
	}

	@Override
	public void m_6593_(Component name) {
		super.m_6593_(name);
		// Cleared after super so the next path assignment comes from refreshTexturePath.
		textureLocation = null;
	}

	@Override
	public void refreshTexturePath() {
		if (!this.m_9236_().f_46443_) {
			return;
		}

		// Every Maximite uses this one path, whatever its gender or age. It is set only when
		// m_9236_().f_46443_ is true.
		this.textureLocation = FossilMod.location("textures/entity/maximite/maximite.png");
	}

	@Override
	protected boolean hasTeenTexture() {
		return false;
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
			SpawnGroupData groupData, CompoundTag tag) {
		// Any supplied PrehistoricGroupData is kept. Otherwise a null tag gives age adultAgeDays,
		// and a set maximite_baby flag gives 0.
		if (!(groupData instanceof PrehistoricGroupData)) {
			boolean isBaby = tag != null && tag.m_128471_(DATA_KEY + "_baby");
			int age = isBaby ? 0 : data().adultAgeDays();
			groupData = new PrehistoricGroupData(age);
		}
		return super.m_6518_(level, difficulty, spawnType, groupData, tag);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
		if (!(otherParent instanceof Prehistoric)) {
			return null;
		}
		// The cast assumes m_6095_() creates a Maximite. A null result, or a partner that isn't
		// Prehistoric, gives no baby.
		Maximite baby = (Maximite) m_6095_().m_20615_(level);
		if (baby == null) {
			return null;
		}
		baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
		baby.grow(0);
		return (AgeableMob) baby;
	}

	@Override
	public ItemStack m_28282_() {
		// Each call builds a new bucket stack of MAXIMITE_BUCKET.
		return new ItemStack(RaltavexMod.MAXIMITE_BUCKET.get());
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Prehistoric.createAttributes();
	}
}
