/*
 * Land prehistoric creature that borrows the Pachycephalosaurus info entry and sounds, while
 * loading its own data, animations and textures under the tylocephalonyx key. Spawning and
 * offspring creation follow the same age rules as Tullimonstrum, but females give live birth
 * through AddonProcreate rather than laying an egg. A private AnimationLogic subclass drives two
 * GeckoLib controllers. The movement/idle controller picks among sleep, sit, swim, walk and idle
 * each time it is evaluated, and the attack controller uses the inherited attack predicate. Sleep
 * state from AddonSleep feeds both that clip choice and the texture suffix.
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

import javax.annotation.Nullable;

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

public class Tylocephalonyx extends Prehistoric {
    /**
     * One logic instance per entity serves both controllers and is also returned from
     * getAnimationLogic, so every user sees the same active-animation records.
     */
    private final TylocephalonyxAnimationLogic tylocephalonyxAnimationLogic = new TylocephalonyxAnimationLogic(this);
    public static final String DATA_KEY = "tylocephalonyx";

    public Tylocephalonyx(EntityType<? extends Tylocephalonyx> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/tylocephalonyx.animation.json"));
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.PACHYCEPHALOSAURUS;
    }

    @Override
    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData("tylocephalonyx");
    }

    @Override
    public Item getOrderItem() {
        return Items.f_42398_;
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.PACHYCEPHALOSAURUS_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return ModSounds.PACHYCEPHALOSAURUS_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.PACHYCEPHALOSAURUS_DEATH.get();
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return this.tylocephalonyxAnimationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // Both controllers use a 5-tick transition and go through registerControllerWithTriggers.
        // Only the movement controller also gets eating listeners.
        PausableAnimationController<Prehistoric> idleController =
                new PausableAnimationController<>(this, "Movement/Idle", 5,
                        this.tylocephalonyxAnimationLogic::tylocephalonyxPredicate);
        registerEatingListeners(idleController);
        registerControllerWithTriggers(registrar, idleController);

        PausableAnimationController<Prehistoric> attackController =
                new PausableAnimationController<>(this, "Attack", 5,
                        this.tylocephalonyxAnimationLogic::attackPredicate);
        registerControllerWithTriggers(registrar, attackController);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                   MobSpawnType spawnType, @Nullable SpawnGroupData data, @Nullable CompoundTag dataTag) {
        // Same age rule as the Tullimonstrum spawn hook, keyed on tylocephalonyx_baby. A tag with
        // that flag true gives age 0, while no tag, or a false flag, gives adultAgeDays().
        if (!(data instanceof Prehistoric.PrehistoricGroupData)) {
            boolean baby = dataTag != null && dataTag.m_128471_("tylocephalonyx_baby");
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

        // Females produce the offspring through liveBirth with the TYLOCEPHALONYX type; only males
        // reach the parent procreation.
        AddonProcreate.liveBirth(this, RaltavexMod.TYLOCEPHALONYX.get());
    }

    @Override
    public void refreshTexturePath() {
        if (!this.m_9236_().f_46443_) {
            return;
        }
        String gender = this.getGender() == Gender.MALE ? "male" : "female";
        // Sleep changes the suffix: a sleeping female resolves to tylocephalonyx_sleep_female.png,
        // an awake male to tylocephalonyx_male.png.
        String suffix = AddonSleep.isAsleep(this) ? "_sleep_" + gender : "_" + gender;
        this.textureLocation = FossilMod.location(
            "textures/entity/tylocephalonyx/tylocephalonyx" + suffix + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        if (!(parent instanceof Prehistoric)) {
            return null;
        }
        Tylocephalonyx baby = (Tylocephalonyx) this.m_6095_().m_20615_(level);
        // A null result from m_20615_ means no offspring is returned.
        if (baby == null) {
            return null;
        }
        baby.m_6518_(level, level.m_6436_(this.m_20183_()), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    /**
     * Picks the movement/idle clip in two steps. It first records an active animation for the
     * controller's name, then plays that record, or a fallback clip name when nothing is recorded.
     */
    private static class TylocephalonyxAnimationLogic extends AnimationLogic<Prehistoric> {
        private static final String IDLE_CLIP = "animation.tylocephalonyx.idle";
        private static final String WALK_CLIP = "animation.tylocephalonyx.walk";
        private static final String SWIM_CLIP = "animation.tylocephalonyx.swim";
        private static final String SIT_CLIP = "animation.tylocephalonyx.sit";
        private static final String SLEEP_CLIP = "animation.tylocephalonyx.sleep";

        public TylocephalonyxAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        public PlayState tylocephalonyxPredicate(AnimationState<Prehistoric> state) {
            // Precedence runs: blocked stops, then a queued next animation, then a forced active
            // one, then sleep, sitting, the m_20069_ branch, movement and idle. The first that
            // applies wins, so an entity that is both asleep and sitting gets the sleep clip.
            if (this.isBlocked()) {
                return PlayState.STOP;
            }
            AnimationController<?> controller = state.getController();
            if (this.tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }
            Optional<AnimationLogic.ActiveAnimationInfo> activeAnim =
                    this.getActiveAnimation(controller.getName());
            if (activeAnim.isPresent() && this.tryForcedAnimation(state, activeAnim.get())) {
                return PlayState.CONTINUE;
            }
            double speedMultiplier = 1.0;
            String clip;
            if (AddonSleep.isAsleep(this.entity)) {
                this.addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
                clip = SLEEP_CLIP;
            } else if (this.entity.sitSystem.isSitting()) {
                this.addActiveAnimation(controller.getName(), AnimationCategory.SIT);
                clip = SIT_CLIP;
            } else if (this.entity.m_20069_()) {
                this.addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
                clip = SWIM_CLIP;
            } else if (this.isMoving(state)) {
                speedMultiplier = this.startWalking(state, controller);
                clip = WALK_CLIP;
            } else {
                this.addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
                clip = IDLE_CLIP;
            }
            // Every branch except walking leaves the speed at 1.0. Walking may pass on the
            // multiplier computed in startWalking.
            this.setAnimationSpeed(controller, speedMultiplier, state.getAnimationTick());
            this.showClip(controller, clip);
            return PlayState.CONTINUE;
        }

        /**
         * Prefers the active animation now recorded for this controller, using its own transition
         * length and loop flag. The backup name plays looped with a 5-tick transition only when
         * the record lookup comes back empty.
         */
        private void showClip(AnimationController<?> controller, String backup) {
            Optional<AnimationLogic.ActiveAnimationInfo> optional =
                    this.getActiveAnimation(controller.getName());
            if (optional.isPresent()) {
                controller.transitionLength(optional.get().transitionLength());
                controller.setAnimation(RawAnimation.begin().then(optional.get().animationName(),
                        optional.get().loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            } else {
                controller.transitionLength(5);
                controller.setAnimation(RawAnimation.begin().then(backup, Animation.LoopType.LOOP));
            }
        }

        private boolean isMoving(AnimationState<Prehistoric> state) {
            // The entity counts as moving when GeckoLib reports motion, or when m_165925_ of the
            // velocity is at least 1.0E-4, which catches small movement the state does not flag.
            if (state.isMoving()) {
                return true;
            }
            Vec3 velocity = this.entity.m_20184_();
            return velocity.m_165925_() >= 1.0E-4;
        }

        private double startWalking(AnimationState<Prehistoric> state, AnimationController<?> controller) {
            // The current walk keeps running, at the computed speed, when the controller already
            // holds a WALK record and the multiplier is finite and above 0.1, e.g. 0.8 is returned
            // as the speed. A NaN, infinite or 0.05 result, or a record of another category, makes
            // this method record a new walk from nextWalkingAnimation and return 1.0.
            double calculatedMultiplier = this.addMovementAnimation(state, false);
            Optional<AnimationLogic.ActiveAnimationInfo> activeAnim =
                    this.getActiveAnimation(controller.getName());
            boolean alreadyWalking = activeAnim.isPresent()
                    && activeAnim.get().category() == AnimationCategory.WALK;
            if (alreadyWalking && Double.isFinite(calculatedMultiplier)
                    && calculatedMultiplier > 0.1) {
                return calculatedMultiplier;
            }
            AnimationInfo nextAnimation = this.entity.nextWalkingAnimation();
            if (nextAnimation != null && nextAnimation.animation != null) {
                this.addActiveAnimation(controller.getName(), nextAnimation.animation,
                        AnimationCategory.WALK, false);
            } else {
                // With no walking animation available an IDLE record is stored, while the caller
                // still passes WALK_CLIP as the backup. The walk name only plays if no record is
                // found for the controller.
                this.addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }
            return 1.0;
        }
    }
}
