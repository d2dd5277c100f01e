/*
 * Defines a Prehistoric creature whose data comes from the "camarasaurus" entry and whose geckolib
 * animations are driven by a private AnimationLogic subclass. That subclass is shared by both
 * registered controllers, and it gives AddonSleep.isAsleep priority over sitting, swimming, moving
 * and idle. The same sleep check also picks the adult texture in refreshTexturePath. Reproduction
 * depends on this entity's gender: a MALE runs the base procreate, while any other gender spawns a
 * CamarasaurusEgg on the server at its own position. Natural spawns, breeding and egg hatching all
 * reach m_6518_, with a PrehistoricGroupData age of either 0 or the data's adultAgeDays.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.FleeBattleGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationLogic;
import com.github.teamfossilsarcheology.fossil.entity.animation.PausableAnimationController;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.sleep.AddonSleep;

import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class Camarasaurus extends Prehistoric {

  public static final String DATA_KEY = "camarasaurus";

  /**
   * One instance per entity, built around this entity. registerControllers binds its predicates as
   * method references and getAnimationLogic returns the same object, so both controllers and the
   * base class share its recorded active animations.
   */
  private final CamarasaurusAnimationLogic animationLogic = new CamarasaurusAnimationLogic(this);

  public Camarasaurus(EntityType<? extends Camarasaurus> type, Level level) {
    super(type, level, FossilMod.location("animations/entity/camarasaurus.animation.json"));
  }

  @Override
  protected void m_8099_() {
    super.m_8099_();

    // Runs after super.m_8099_() has registered the base goals, adding a FleeBattleGoal (built
    // with 1.0) to f_21345_ with the value 3.
    this.f_21345_.m_25352_(3, new FleeBattleGoal(this, 1.0));
  }

  @Override
  public EntityDimensions m_6972_(Pose pose) {
    // Only Pose.SLEEPING changes the result: the base dimensions are passed through m_20390_(1.0F,
    // 0.6F). Every other pose gets the base dimensions unchanged.
    if (pose == Pose.SLEEPING) {
      return super.m_6972_(pose).m_20390_(1.0F, 0.6F);
    }
    return super.m_6972_(pose);
  }

  @Override
  public PrehistoricEntityInfo info() {
    return PrehistoricEntityInfo.DIPLODOCUS;
  }

  @Override
  public EntityDataLoader.Data data() {
    // Looks up the shared entry under DATA_KEY on every call. Its adultAgeDays sets the age of
    // non-baby spawns in m_6518_.
    return EntityDataLoader.INSTANCE.getData(DATA_KEY);
  }

  @Override
  public Item getOrderItem() {
    return Items.f_42398_;
  }

  @Override
  protected SoundEvent m_7515_() {
    return ModSounds.DIPLODOCUS_AMBIENT.get();
  }

  @Override
  protected SoundEvent m_7975_(DamageSource damageSource) {
    return ModSounds.DIPLODOCUS_HURT.get();
  }

  @Override
  protected SoundEvent m_5592_() {
    return ModSounds.DIPLODOCUS_DEATH.get();
  }

  @Override
  public AnimationLogic<Prehistoric> getAnimationLogic() {
    return animationLogic;
  }

  @Override
  public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    // The movement controller has transition 5 and gets the eating listeners before it is
    // registered. The Attack controller uses attackPredicate on the same animationLogic.
    PausableAnimationController<Prehistoric> movementController = new PausableAnimationController<>(
        this, "Movement/Idle", 5, animationLogic::movementPredicate);
    registerEatingListeners(movementController);
    registerControllerWithTriggers(controllers, movementController);
    registerControllerWithTriggers(controllers,
        new PausableAnimationController<>(this, "Attack", 5, animationLogic::attackPredicate));
  }

  @Override
  public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
      MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
    // Only replaces group data that is not already a PrehistoricGroupData. A tag whose boolean
    // camarasaurus_baby is true gives age 0, while a null tag or an absent or false flag gives
    // adultAgeDays. The PrehistoricGroupData(0) passed by m_142606_ and by egg hatching goes
    // through untouched.
    if (!(groupData instanceof PrehistoricGroupData)) {
      boolean baby = tag != null && tag.m_128471_("camarasaurus_baby");
      groupData = new PrehistoricGroupData(baby ? 0 : this.data().adultAgeDays());
    }
    return super.m_6518_(level, difficulty, spawnType, groupData, tag);
  }

  @Override
  public void procreate(Prehistoric prehistoric) {
    // When this entity is MALE the base procreate runs. Otherwise super is not called, and this
    // entity spawns the egg itself.
    if (getGender() == Gender.MALE) {
      super.procreate(prehistoric);
    } else {
      // Called with null on both sides, before the egg work, which is limited to the server.
      m_6710_(null);
      // Egg, sound and particles need f_46443_ false and a ServerLevel. The egg takes this
      // entity's coordinates and f_20883_, and the 8 particles start at m_20186_() plus 0.8 times
      // m_20206_(); for example, 4.0 above it when m_20206_() is 5.0.
      if (!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel serverLevel) {
        m_5496_(ModSounds.MUSIC_MATING.get(), 1.0F, 1.0F);
        CamarasaurusEgg egg = new CamarasaurusEgg(
            RaltavexMod.CAMARASAURUS_EGG_ENTITY.get(), serverLevel);
        egg.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_20883_, 0.0F);
        serverLevel.m_7967_(egg);
        serverLevel.m_8767_(ParticleTypes.f_123750_, m_20185_(), m_20186_() + m_20206_() * 0.8,
            m_20189_(), 8, 0.6, 0.3, 0.6, 0.0);
      }
    }
  }

  @Override
  public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
    // Any Prehistoric partner gives a new entity of this entity's own type, cast to Camarasaurus;
    // a non-Prehistoric partner gives null. The baby gets PrehistoricGroupData(0), so m_6518_
    // skips its tag check, and then grow(0) is called. If m_20615_ yields null, that null is
    // returned.
    if (mob instanceof Prehistoric) {
      Camarasaurus baby = (Camarasaurus) m_6095_().m_20615_(level);
      if (baby != null) {
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING,
            new PrehistoricGroupData(0), null);
        baby.grow(0);
      }
      return baby;
    }
    return null;
  }

  @Override
  public void refreshTexturePath() {
    // Only runs where f_46443_ is true; elsewhere textureLocation is left as it is.
    if (!m_9236_().f_46443_) {
      return;
    }
    // If m_6162_ is true, the baby texture is used regardless of gender or sleep. Otherwise the
    // name is built from sleep and gender: a sleeping MALE gives camarasaurus_sleep_male.png, and
    // an awake entity of any other gender gives camarasaurus_female.png.
    if (this.m_6162_()) {
      this.textureLocation = FossilMod
          .location("textures/entity/camarasaurus/camarasaurus_baby.png");
    } else {
      String gender = getGender() == Gender.MALE ? "male" : "female";
      String sleep = AddonSleep.isAsleep(this) ? "sleep_" + gender : gender;
      this.textureLocation = FossilMod
          .location("textures/entity/camarasaurus/camarasaurus_" + sleep + ".png");
    }
  }

  @Override
  protected boolean hasTeenTexture() {
    return false; // Camarasaurus doesn't have a teen variant
  }

  /**
   * Adds nothing to the base Prehistoric attributes.
   */
  public static AttributeSupplier.Builder createAttributes() {
    return Prehistoric.createAttributes();
  }

  /**
   * Animation logic for Camarasaurus. Handles movement animations with AddonSleep prioritized over
   * all base gameplay animations.
   */
  private static class CamarasaurusAnimationLogic extends AnimationLogic<Prehistoric> {

    /**
     * Played only when sleep has been added but no active animation is recorded for the controller
     * afterwards.
     */
    private static final String SLEEP_CLIP = "animation.camarasaurus.sleep";

    CamarasaurusAnimationLogic(Prehistoric entity) {
      super(entity);
    }

    /**
     * Each step in order can end the tick: a blocked logic stops the controller, and a queued next
     * animation or a forced active one continues. Sleep comes next and returns before the speed
     * step, and only then are sit, swim, move and idle considered.
     */
    PlayState movementPredicate(AnimationState<Prehistoric> state) {
      if (isBlocked()) {
        return PlayState.STOP;
      }
      AnimationController<?> controller = state.getController();

      if (tryNextAnimation(state, controller)) {
        return PlayState.CONTINUE;
      }

      Optional<ActiveAnimationInfo> activeInfo = getActiveAnimation(controller.getName());
      if (activeInfo.isPresent() && tryForcedAnimation(state, activeInfo.get())) {
        return PlayState.CONTINUE;
      }

      // Stays 1.0 in every branch except moving, where addMovementAnimation supplies it.
      double speed = 1.0D;
      // AddonSleep takes priority over all base gameplay animations
      if (AddonSleep.isAsleep(entity)) {
        addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
        showClip(controller, SLEEP_CLIP);
        return PlayState.CONTINUE;
      }
      if (entity.sitSystem.isSitting()) {
        addActiveAnimation(controller.getName(), AnimationCategory.SIT);
      } else if (entity.m_20069_()) {
        // Swim is the only category added with the extra true argument.
        addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
      } else if (state.isMoving()) {
        speed = addMovementAnimation(state, false);
      } else {
        addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
      }
      setAnimationSpeed(controller, speed, state.getAnimationTick());
      // Applies whatever the branch above recorded. With nothing recorded, the controller's
      // animation is not changed here.
      getActiveAnimation(controller.getName()).ifPresent(info -> {
        controller.transitionLength(info.transitionLength());
        controller.setAnimation(RawAnimation.begin().then(info.animationName(),
            info.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
      });
      return PlayState.CONTINUE;
    }

    /**
     * Prefers the recorded active animation, using its transition length and loop flag. The
     * fallback clip loops with transition 5.
     */
    private void showClip(AnimationController<?> controller, String fallbackClip) {
      Optional<ActiveAnimationInfo> info = getActiveAnimation(controller.getName());
      if (info.isPresent()) {
        controller.transitionLength(info.get().transitionLength());
        controller.setAnimation(RawAnimation.begin().then(info.get().animationName(),
            info.get().loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
      } else {
        controller.transitionLength(5);
        controller.setAnimation(RawAnimation.begin().then(fallbackClip, Animation.LoopType.LOOP));
      }
    }

    @Override
    public PlayState attackPredicate(AnimationState<Prehistoric> state) {
      AnimationController<?> controller = state.getController();
      if (tryNextAnimation(state, controller)) {
        return PlayState.CONTINUE;
      }
      return isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
    }
  }
}
