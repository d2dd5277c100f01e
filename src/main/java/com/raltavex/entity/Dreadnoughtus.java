/*
 * A large prehistoric entity that reuses the Diplodocus entity info and sounds but loads its own
 * data entry under DATA_KEY, its own animation file and its own textures. A private AnimationLogic
 * subclass is built once in the constructor and backs both getAnimationLogic and the two GeckoLib
 * controllers, so they share one record of active animations. On the client side, the texture is
 * picked from age, gender and the AddonSleep state. A female's procreate spawns a DreadnoughtusEgg
 * entity in place of the inherited breeding. Offspring made through m_142606_ or spawns without
 * group data get a starting age from PrehistoricGroupData.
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

/**
 * Dreadnoughtus, using the Diplodocus entity info and sounds with its own
 * animations and textures.
 */
public class Dreadnoughtus extends Prehistoric {

    public static final String DATA_KEY = "dreadnoughtus";

    /**
     * Single instance shared by getAnimationLogic and both controller predicates, so the
     * animations it records per controller name are the same ones the controllers play.
     */
    private final DreadnoughtusAnimationLogic dreadnoughtusAnimationLogic;

    public Dreadnoughtus(EntityType<? extends Dreadnoughtus> entityType, Level level) {
        super(entityType, level, FossilMod.location("animations/entity/dreadnoughtus.animation.json"));
        this.dreadnoughtusAnimationLogic = new DreadnoughtusAnimationLogic(this);
    }


    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Runs the inherited setup first, then adds a FleeBattleGoal with speed argument 1.0D
        // under the number 3.
        this.f_21345_.m_25352_(3, new FleeBattleGoal(this, 1.0D));
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        if (pose == Pose.SLEEPING) {
            // lower hitbox while lying down asleep
            return super.m_6972_(pose).m_20390_(1.00F, 0.60F);
        }
        return super.m_6972_(pose);
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.DIPLODOCUS;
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
        return ModSounds.DIPLODOCUS_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.DIPLODOCUS_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.DIPLODOCUS_DEATH.get();
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return dreadnoughtusAnimationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Both controllers are keyed by name in the animation logic, so "Movement/Idle" and
        // "Attack" must stay distinct; each uses a transition length of 5, and only the movement
        // controller gets the eating listeners.
        PausableAnimationController<Prehistoric> movement = new PausableAnimationController<>(this, "Movement/Idle", 5, dreadnoughtusAnimationLogic::dreadnoughtusPredicate);
        registerEatingListeners(movement);
        registerControllerWithTriggers(controllerRegistrar, movement);
        PausableAnimationController<Prehistoric> attack = new PausableAnimationController<>(this, "Attack", 5, dreadnoughtusAnimationLogic::attackPredicate);
        registerControllerWithTriggers(controllerRegistrar, attack);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, SpawnGroupData data, CompoundTag compoundTag) {
        // Group data is only built here when the caller supplied none of type
        // PrehistoricGroupData, so breeding and hatching paths that pass their own age 0 data keep
        // it.
        if (!(data instanceof PrehistoricGroupData)) {
            // A null tag or a missing or false dreadnoughtus_baby flag gives an adult, starting at
            // data().adultAgeDays() days; a true flag starts at age 0.
            boolean baby = compoundTag != null && compoundTag.m_128471_("dreadnoughtus_baby");
            data = new PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, data, compoundTag);
    }

    @Override
    public void procreate(Prehistoric mate) {
        // Mate is ignored on the female path, and only the female path produces an egg.
        if (getGender() == Gender.MALE) {
            // Males use the default breeding behaviour.
            super.procreate(mate);
            return;
        }
        // Females lay a Dreadnoughtus egg at their position, with a sound and particles.
        m_6710_(null);
        // The egg is only spawned when f_46443_ is false and the level is a ServerLevel; otherwise
        // the call does nothing beyond m_6710_(null).
        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel server) {
            this.m_5496_(ModSounds.MUSIC_MATING.get(), 1.0f, 1.0f);
            com.raltavex.entity.DreadnoughtusEgg egg =
                    new com.raltavex.entity.DreadnoughtusEgg(
                            com.raltavex.RaltavexMod.DREADNOUGHTUS_EGG_ENTITY.get(), server);
            // The egg takes this entity's coordinates and its f_20883_ value as its rotation.
            egg.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_20883_, 0);
            server.m_7967_(egg);
            // Eight particles are emitted at 0.8 of the m_20206_ height above the base, spread by
            // 0.6, 0.3 and 0.6 with zero speed.
            server.m_8767_(
                    ParticleTypes.f_123750_,
                    this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.8, this.m_20189_(),
                    8,
                    0.6, 0.3, 0.6,
                    0.0);
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
        // Partners that are not Prehistoric yield no offspring.
        if (!(ageable instanceof Prehistoric)) {
            return null;
        }
        // The cast assumes this entity's own type creates a Dreadnoughtus; a null result from the
        // type is passed on as null.
        Dreadnoughtus offspring = (Dreadnoughtus) this.m_6095_().m_20615_(serverWorld);
        if (offspring == null) {
            return null;
        }
        // Passing PrehistoricGroupData(0) skips the adult-age branch in m_6518_, so the child
        // starts at age 0, and grow(0) is then applied to it.
        offspring.m_6518_(serverWorld, serverWorld.m_6436_(this.m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        offspring.grow(0);
        return offspring;
    }

    @Override
    public void refreshTexturePath() {
        // Textures are only resolved when f_46443_ is true; otherwise textureLocation is left as
        // it was.
        if (!m_9236_().f_46443_) {
            return;
        }

        // Fallback to baby
        if (!isAdult() && m_6162_()) {
            textureLocation = FossilMod.location("textures/entity/dreadnoughtus/dreadnoughtus_baby.png");
            return;
        }

        String gender = getGender() == Gender.MALE ? "male" : "female";
        // Only MALE maps to "male", so any other gender value uses the female texture. Example: a
        // sleeping adult male gives dreadnoughtus_sleep_male.png, and an awake female gives
        // dreadnoughtus_female.png.
        String variant = AddonSleep.isAsleep(this)
                ? "sleep_" + gender
                : gender;

        textureLocation = FossilMod.location(
                "textures/entity/dreadnoughtus/dreadnoughtus_" + variant + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        // No teen stage texture exists, so non-adults use either the baby texture or the adult
        // gendered one.
        return false;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    /**
     * Supplies the movement predicate used by the "Movement/Idle" controller; the attack predicate
     * comes from the inherited AnimationLogic.
     */
    private static class DreadnoughtusAnimationLogic extends AnimationLogic<Prehistoric> {
        private static final String SLEEP_CLIP = "animation.dreadnoughtus.sleep";

        private DreadnoughtusAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        /**
         * Checks run in a fixed order: blocked stops the controller, then a queued next animation,
         * then a forced active one, then sleep, and only after those sit, swim, walking or idle.
         */
        public PlayState dreadnoughtusPredicate(AnimationState<Prehistoric> event) {
            if (isBlocked()) {
                return PlayState.STOP;
            }
            AnimationController<?> controller = event.getController();
            if (tryNextAnimation(event, controller)) {
                return PlayState.CONTINUE;
            }
            Optional<ActiveAnimationInfo> activeAnimation = getActiveAnimation(controller.getName());
            if (activeAnimation.isPresent() && tryForcedAnimation(event, activeAnimation.get())) {
                return PlayState.CONTINUE;
            }
            // Stays 1.0 unless the walking branch replaces it with the value from
            // addMovementAnimation, and it feeds setAnimationSpeed below.
            double movement = 1.0;
            // Sleep override: takes precedence over sit, swim and movement clips,
            // on land and in water.
            if (AddonSleep.isAsleep(entity)) {
                // Sleep is recorded as the controller's active animation before showClip, so
                // showClip normally plays that recorded entry and not the fallback name.
                addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
                showClip(controller, SLEEP_CLIP);
                // Returning here skips setAnimationSpeed, so a sleep clip never gets a
                // movement-based speed.
                return PlayState.CONTINUE;
            }
            // Sitting is checked before the m_20069_ test, so a sitting entity in that state still
            // shows the sit animation; swim is the only category added with the extra true
            // argument.
            if (entity.sitSystem.isSitting()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SIT);
            } else if (entity.m_20069_()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
            } else if (event.isMoving()) {
                movement = addMovementAnimation(event, false);
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }
            setAnimationSpeed(controller, movement, event.getAnimationTick());
            // Plays whichever entry the branches above recorded, looping or playing once as that
            // entry specifies; if none is recorded, the controller keeps its current animation.
            getActiveAnimation(controller.getName()).ifPresent(animationInfo -> {
                controller.transitionLength(animationInfo.transitionLength());
                controller.setAnimation(RawAnimation.begin().then(
                        animationInfo.animationName(),
                        animationInfo.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE
                ));
            });
            return PlayState.CONTINUE;
        }

        /**
         * Prefers the active animation recorded for this controller; only when none exists does it
         * loop the given clip name with a transition length of 5.
         */
        private void showClip(AnimationController<?> controller, String clip) {
            Optional<ActiveAnimationInfo> active = getActiveAnimation(controller.getName());
            if (active.isPresent()) {
                controller.transitionLength(active.get().transitionLength());
                controller.setAnimation(RawAnimation.begin().then(
                        active.get().animationName(),
                        active.get().loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE
                ));
                return;
            }
            controller.transitionLength(5);
            controller.setAnimation(RawAnimation.begin().then(clip, Animation.LoopType.LOOP));
        }
    }
}
