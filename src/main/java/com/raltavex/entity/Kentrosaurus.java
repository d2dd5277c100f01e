/*
 * Defines a Prehistoric creature that takes its entity info and sounds from the stegosaurus
 * entries but reads its data under DATA_KEY. Its GeckoLib animations are driven by a private
 * AnimationLogic subclass that is built once in the constructor, and both registered controllers
 * call into it. Spawning, breeding and egg hatching all pass through the m_6518_ override, which
 * supplies an age whenever no PrehistoricGroupData is given. Non-male parents lay a
 * KentrosaurusEgg instead of using the inherited procreation, and texture paths are rebuilt from
 * gender, sleep state and m_6162_.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationLogic;
import com.github.teamfossilsarcheology.fossil.entity.animation.PausableAnimationController;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.ai.AddonProcreate;
import com.raltavex.entity.sleep.AddonSleep;

import java.util.Optional;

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
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class Kentrosaurus extends Prehistoric {
    public static final String DATA_KEY = "kentrosaurus";

    /**
     * One object shared by getAnimationLogic and both controller predicates, so they all work on
     * the same animation logic.
     */
    private final KentrosaurusAnimationLogic kentrosaurusAnimationLogic;

    public Kentrosaurus(EntityType<? extends Kentrosaurus> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/kentrosaurus.animation.json"));
        this.kentrosaurusAnimationLogic = new KentrosaurusAnimationLogic(this);
    }

    @Override
    public PrehistoricEntityInfo info() {
        // Only the info entry comes from STEGOSAURUS; data() still reads the kentrosaurus entry
        // under DATA_KEY.
        return PrehistoricEntityInfo.STEGOSAURUS;
    }

    @Override
    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    @Override
    public Item getOrderItem() {
        return Items.f_42398_;
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.STEGOSAURUS_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.STEGOSAURUS_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.STEGOSAURUS_DEATH.get();
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return kentrosaurusAnimationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // The Movement/Idle controller blends over 5 ticks and is the only one given the eating
        // listeners.
        PausableAnimationController<Prehistoric> movementController = new PausableAnimationController<>(this, "Movement/Idle", 5, kentrosaurusAnimationLogic::kentrosaurusPredicate);
        registerEatingListeners(movementController);
        registerControllerWithTriggers(registrar, movementController);

        // Attack clips are chosen by the inherited attackPredicate on a separate controller,
        // independent of the movement clip choice.
        PausableAnimationController<Prehistoric> attackController = new PausableAnimationController<>(this, "Attack", 5, kentrosaurusAnimationLogic::attackPredicate);
        registerControllerWithTriggers(registrar, attackController);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData, CompoundTag compoundTag) {
        // Group data that is already a PrehistoricGroupData, as from m_142606_ or egg hatching, is
        // passed on unchanged. Otherwise the age is 0 when compoundTag has a true
        // kentrosaurus_baby flag, and data().adultAgeDays() in every other case, including a null
        // tag.
        if (!(spawnGroupData instanceof PrehistoricGroupData)) {
            boolean forceBaby = compoundTag != null && compoundTag.m_128471_("kentrosaurus_baby");
            spawnGroupData = new PrehistoricGroupData(forceBaby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, spawnGroupData, compoundTag);
    }

    @Override
    public void procreate(Prehistoric other) {
        // Males use the inherited procreation; any other gender lays a KentrosaurusEgg entity
        // through AddonProcreate, and other is not used on that path.
        if (getGender() == Gender.MALE) {
            super.procreate(other);
            return;
        }

        AddonProcreate.layDinosaurEgg(this, RaltavexMod.KENTROSAURUS_EGG_ENTITY.get());
    }

    @Override
    public void refreshTexturePath() {
        // Leaves textureLocation unchanged when m_9236_().f_46443_ is false.
        if (!m_9236_().f_46443_) {
            return;
        }

        String genderPrefix = getGender() == Gender.MALE ? "male" : "female";
        // When m_6162_ is false, sleep takes precedence: an asleep male gets _sleep_male and an
        // awake female gets _female. The empty suffix chosen when m_6162_ is true is always
        // overwritten below. So whenever m_6162_ is true, asleep or not, the file is just the
        // gender one, e.g. kentrosaurus_female.png.
        String texturePath = AddonSleep.isAsleep(this) ? "_sleep_" + genderPrefix : m_6162_() ? "" : "_" + genderPrefix;
        if (m_6162_()) {
            texturePath = "_" + genderPrefix;
        }
        textureLocation = FossilMod.location("textures/entity/kentrosaurus/kentrosaurus" + texturePath + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        // Returns null for a non-Prehistoric parent or when m_20615_ yields nothing. Otherwise it
        // sets up the offspring through m_6518_ with age 0 and a null tag, so the
        // kentrosaurus_baby flag is never read, and then applies grow(0).
        if (!(parent instanceof Prehistoric)) {
            return null;
        }

        Kentrosaurus baby = (Kentrosaurus) m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }

        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    /**
     * Adds no attributes of its own; the Prehistoric defaults are used unchanged.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    /**
     * Holds the clip names from the kentrosaurus animation file and the predicate used by the
     * Movement/Idle controller. Active-animation bookkeeping is inherited from AnimationLogic.
     */
    private static class KentrosaurusAnimationLogic extends AnimationLogic<Prehistoric> {
        private static final String IDLE_CLIP = "animation.kentrosaurus.idle";
        private static final String WALK_CLIP = "animation.kentrosaurus.walk";
        private static final String SWIM_CLIP = "animation.kentrosaurus.swim";
        private static final String SIT_CLIP = "animation.kentrosaurus.sit";
        private static final String SLEEP_CLIP = "animation.kentrosaurus.sleep";

        public KentrosaurusAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        public PlayState kentrosaurusPredicate(AnimationState<Prehistoric> state) {
            if (isBlocked()) {
                return PlayState.STOP;
            }

            AnimationController<?> controller = state.getController();
            // A queued next animation takes precedence over everything below, and after it a
            // forced active animation.
            if (tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }

            Optional<ActiveAnimationInfo> forcedAnimation = getActiveAnimation(controller.getName());
            if (forcedAnimation.isPresent() && tryForcedAnimation(state, forcedAnimation.get())) {
                return PlayState.CONTINUE;
            }

            // Only the walking branch changes the speed; every other state plays at 1.0.
            double speed = 1.0;
            String clip;
            // The branch order sets the priority, from sleep down through sitting, m_20069_ and
            // movement to idle. A sleeping entity that is moving therefore still shows the sleep
            // clip. Only the swim registration passes true.
            if (AddonSleep.isAsleep(entity)) {
                addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
                clip = SLEEP_CLIP;
            } else if (entity.sitSystem.isSitting()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SIT);
                clip = SIT_CLIP;
            } else if (entity.m_20069_()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
                clip = SWIM_CLIP;
            } else if (isMoving(state)) {
                speed = startWalking(state, controller);
                clip = WALK_CLIP;
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
                clip = IDLE_CLIP;
            }

            setAnimationSpeed(controller, speed, state.getAnimationTick());
            showClip(controller, clip);
            return PlayState.CONTINUE;
        }

        /**
         * Uses the registered active animation's own name, loop mode and transition when there is
         * one. The clip argument, named idleClip here, is only a looping fallback with a 5-tick
         * blend.
         */
        private void showClip(AnimationController<?> controller, String idleClip) {
            Optional<ActiveAnimationInfo> animation = getActiveAnimation(controller.getName());
            if (animation.isPresent()) {
                controller.transitionLength(animation.get().transitionLength());
                controller.setAnimation(RawAnimation.begin().then(animation.get().animationName(), animation.get().loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            } else {
                controller.transitionLength(5);
                controller.setAnimation(RawAnimation.begin().then(idleClip, Animation.LoopType.LOOP));
            }
        }

        /**
         * Counts as moving either when state.isMoving is true or when m_165925_ of the velocity
         * m_20184_ reaches 1.0E-4.
         */
        private boolean isMoving(AnimationState<Prehistoric> state) {
            if (state.isMoving()) {
                return true;
            }

            Vec3 motion = entity.m_20184_();
            return motion.m_165925_() >= 1.0E-4;
        }

        /**
         * Keeps the speed from addMovementAnimation only when a WALK animation is active and the
         * speed is finite and above 0.1. For example, 0.6 is returned unchanged, while 0.05 or NaN
         * registers entity.nextWalkingAnimation() as WALK, or IDLE if there is none, and returns
         * 1.0.
         */
        private double startWalking(AnimationState<Prehistoric> state, AnimationController<?> controller) {
            double speed = addMovementAnimation(state, false);
            Optional<ActiveAnimationInfo> animation = getActiveAnimation(controller.getName());
            boolean walking = animation.isPresent() && animation.get().category() == AnimationCategory.WALK;
            if (walking && Double.isFinite(speed) && speed > 0.1) {
                return speed;
            }

            AnimationInfo walkAnimation = entity.nextWalkingAnimation();
            if (walkAnimation != null && walkAnimation.animation != null) {
                addActiveAnimation(controller.getName(), walkAnimation.animation, AnimationCategory.WALK, false);
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }
            return 1.0;
        }
    }
}
