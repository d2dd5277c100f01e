/*
 * Defines a swimming Prehistoric creature keyed to the "cameroceras" data entry. It reuses the
 * MOSASAURUS info and sounds and grabs with its own attack clip. Interacting adds a tamed chat
 * message when taming has just succeeded. Spawning and breeding both go through m_6518_ with a
 * PrehistoricGroupData age, and any non-MALE creature hands egg laying to AddonProcreate.layEgg
 * with the registered egg item. Renaming clears textureLocation, and refreshTexturePath fills it
 * in again where f_46443_ is true.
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

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Cameroceras extends PrehistoricSwimming {

  public static final String DATA_KEY = "cameroceras";

  public Cameroceras(EntityType<? extends Cameroceras> entityType, Level level) {
    super(entityType, level, FossilMod.location("animations/entity/cameroceras.animation.json"));
  }

  @Override
  protected void m_8099_() {
    super.m_8099_();
    // Added to f_21345_ with the value 3, after the base goals.
    f_21345_.m_25352_(3, new DinoHurtByTargetGoal(this));
  }

  @Override
  public PrehistoricEntityInfo info() {
    return PrehistoricEntityInfo.MOSASAURUS;
  }

  @Override
  public EntityDataLoader.Data data() {
    return EntityDataLoader.INSTANCE.getData(DATA_KEY);
  }

  @Override
  public Item getOrderItem() {
    return ModItems.SKULL_STICK.get();
  }

  @Override
  public float getTargetScale() {
    // Fixed at 1.0 regardless of age or data.
    return 1.0F;
  }

  @Override
  public AnimationInfo nextGrabbingAnimation() {
    // Looked up by name in getAllAnimations on every call.
    return getAllAnimations().get("animation.cameroceras.attack");
  }

  @Override
  protected SoundEvent m_7515_() {
    // Chooses between the inside and outside ambient sounds by m_20069_ at the moment of the call.
    return m_20069_() ?
        ModSounds.MOSASAURUS_AMBIENT_INSIDE.get() :
        ModSounds.MOSASAURUS_AMBIENT_OUTSIDE.get();
  }

  @Override
  protected SoundEvent m_7975_(DamageSource damageSource) {
    return ModSounds.MOSASAURUS_HURT.get();
  }

  @Override
  protected SoundEvent m_5592_() {
    return ModSounds.MOSASAURUS_DEATH.get();
  }

  @Override
  public InteractionResult m_6071_(Player player, InteractionHand hand) {
    // Read before super runs, because the base interaction is what can change m_21824_. A single
    // read afterwards could not tell a new tame from an old one.
    boolean wasTamed = m_21824_();
    InteractionResult result = super.m_6071_(player, hand);
    // The chat message is added on top of the base interaction. It is only sent when the base
    // result passes m_19077_() and m_21824_() has just become true, and only where f_46443_ is
    // false. The returned result is the base one either way.
    if (result.m_19077_() && !wasTamed && m_21824_()) {
      if (!m_9236_().f_46443_) {
        player.m_5661_(Component.m_237110_("entity.raltavex.prehistoric.tamed",
            Component.m_237115_("entity.raltavex.cameroceras")), true);
      }
    }
    return result;
  }

  @Override
  public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
      MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
    if (!(groupData instanceof PrehistoricGroupData)) {
      // Same rule as other spawns, keyed on the cameroceras_baby tag flag. Existing
      // PrehistoricGroupData, such as the age-0 data from m_142606_, passes through.
      boolean baby = tag != null && tag.m_128471_("cameroceras_baby");
      groupData = new PrehistoricGroupData(baby ? 0 : this.data().adultAgeDays());
    }
    return super.m_6518_(level, difficulty, spawnType, groupData, tag);
  }

  @Override
  public void procreate(Prehistoric prehistoric) {
    // A MALE uses the base procreate. Any other gender skips super and lays the CAMEROCERAS_EGG
    // item through AddonProcreate.
    if (getGender() == Gender.MALE) {
      super.procreate(prehistoric);
    } else {
      AddonProcreate.layEgg(this, RaltavexMod.CAMEROCERAS_EGG.get());
    }
  }

  @Override
  public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
    if (mob instanceof Prehistoric) {
      // The baby gets age-0 group data and grow(0). A null result from m_20615_ is returned as is,
      // and a non-Prehistoric partner gives null.
      Cameroceras baby = (Cameroceras) m_6095_().m_20615_(level);
      if (baby != null) {
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
      }
      return baby;
    }
    return null;
  }

  @Override
  public void m_6593_(Component name) {
    super.m_6593_(name);
    // Clear the cached texture so it is looked up again
    this.textureLocation = null;
  }

  @Override
  public void refreshTexturePath() {
    if (!m_9236_().f_46443_) {
      return;
    }
    // The baby texture needs both isAdult false and m_6162_ true. Every other case uses the gender
    // file: MALE gives cameroceras_male.png and any other gender gives cameroceras_female.png.
    // There is no sleep variant.
    if (!this.isAdult() && this.m_6162_()) {
      this.textureLocation = FossilMod
          .location("textures/entity/cameroceras/cameroceras_baby.png");
    } else {
      String gender = getGender() == Gender.MALE ? "male" : "female";
      this.textureLocation = FossilMod
          .location("textures/entity/cameroceras/cameroceras_" + gender + ".png");
    }
  }

  @Override
  protected boolean hasTeenTexture() {
    return false; // Cameroceras doesn't have a teen variant
  }

  public static AttributeSupplier.Builder createAttributes() {
    // The base Prehistoric attributes, with Attributes.f_22277_ set to 64.
    return Prehistoric.createAttributes()
        .m_22268_(Attributes.f_22277_, 64);
  }
}
