/*
 * Defines a prehistoric creature that reuses the Stegosaurus info entry and sounds and reads its
 * entity data under "miragaia". Females lay an egg entity of the registered MIRAGAIA_EGG_ENTITY
 * type through AddonProcreate, while males use the base procreate. Texture selection picks male or
 * female and adds a sleep variant only when m_6162_() is false. A private AnimationLogic drives
 * the "Movement/Idle" and "Attack" controllers. Compared with a plain movement predicate, it adds
 * a sitting branch, treats residual velocity as movement, and uses startWalking to replace
 * unusable walk results with a fresh walk clip or idle.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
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

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class Miragaia extends Prehistoric {
    public static final String DATA_KEY = "miragaia";
    /**
     * Built once per entity and shared by getAnimationLogic and both controller predicates, so the
     * animation state stays per entity.
     */
    private final MiragaiaAnimationLogic miragaiaAnimationLogic = new MiragaiaAnimationLogic(this);

    public Miragaia(EntityType<? extends Miragaia> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/miragaia.animation.json"));
    }

    @Override
    public PrehistoricEntityInfo info() {
        // Anything the base class derives from info() follows the Stegosaurus entry.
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
        return miragaiaAnimationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Eating listeners attach only to the movement controller. Both controllers use a
        // transition length of 5.
        var idleController = new PausableAnimationController<>(this, "Movement/Idle", 5, miragaiaAnimationLogic::miragaiaPredicate);
        registerEatingListeners(idleController);
        registerControllerWithTriggers(controllers, idleController);
        var attackController = new PausableAnimationController<>(this, "Attack", 5, miragaiaAnimationLogic::attackPredicate);
        registerControllerWithTriggers(controllers, attackController);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag dataTag) {
        // Used only when no PrehistoricGroupData arrives. A true "miragaia_baby" flag in dataTag
        // gives age 0, and otherwise the age is data().adultAgeDays().
        if (!(groupData instanceof PrehistoricGroupData)) {
            boolean isBaby = dataTag != null && dataTag.m_128471_(DATA_KEY + "_baby");
            groupData = new PrehistoricGroupData(isBaby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, dataTag);
    }

    @Override
    public void procreate(Prehistoric mate) {
        // Any non-male lays an egg entity at this point instead of running the base procreate.
        if (this.getGender() == Gender.MALE) {
            super.procreate(mate);
            return;
        }
        AddonProcreate.layDinosaurEgg(this, RaltavexMod.MIRAGAIA_EGG_ENTITY.get());
    }

    @Override
    public void refreshTexturePath() {
        // The texture path is only rebuilt when m_9236_().f_46443_ is true.
        if (!m_9236_().f_46443_) {
            return;
        }

        var letter = getGender() == Gender.MALE ? "male" : "female";
        // Sleep needs both m_6162_() to be false and AddonSleep to report asleep. For example, a
        // sleeping male with m_6162_() true keeps "miragaia_male.png".
        var gender = !m_6162_() && AddonSleep.isAsleep(this) ? "sleep_" + letter : letter;
        textureLocation = FossilMod.location("textures/entity/miragaia/" + DATA_KEY + '_' + gender + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
        if (!(mate instanceof Prehistoric)) {
            return null;
        }

        var baby = (Miragaia) m_6095_().m_20615_(level);

        if (baby == null) {
            return null;
        }

        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);

        return baby;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Returns the shared Prehistoric builder with no extra attributes.
        return Prehistoric.createAttributes();
    }

    private static class MiragaiaAnimationLogic extends AnimationLogic<Prehistoric> {
        public MiragaiaAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        public PlayState miragaiaPredicate(AnimationState<Prehistoric> state) {
            // The order of checks is: blocked gives STOP, then a queued next animation, then an
            // accepted forced one, and only then the state checks below.
            if (isBlocked()) {
                return PlayState.STOP;
            }

            AnimationController<?> controller = state.getController();

            if (tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }

            var forcedAnimation = getActiveAnimation(controller.getName());

            if (forcedAnimation.isPresent() && tryForcedAnimation(state, forcedAnimation.get())) {
                return PlayState.CONTINUE;
            }

            double animationSpeed = 1;

            if (AddonSleep.isAsleep(entity)) {
                addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
            } else if (entity.sitSystem.isSitting()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SIT);
            } else if (entity.m_20069_()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
            } else if (isMoving(state)) {
                animationSpeed = startWalking(state, controller);
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }

            // Applied before the clip is set, so a walk keeps the rate that startWalking returned
            // or the reset value of 1.
            setAnimationSpeed(controller, animationSpeed, state.getAnimationTick());

            // Pushes the current active clip with its transition length and its LOOP or PLAY_ONCE
            // mode, whether it was just chosen or carried over.
            getActiveAnimation(controller.getName()).ifPresent(activeAnimation -> {
                controller.transitionLength(activeAnimation.transitionLength());
                controller.setAnimation(RawAnimation.begin().then(activeAnimation.animationName(), activeAnimation.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            });
            return PlayState.CONTINUE;
        }

        private boolean isMoving(AnimationState<Prehistoric> state) {
            // GeckoLib's own movement flag is enough on its own to count as moving.
            if (state.isMoving()) {
                return true;
            }

            var motionSqr = entity.m_20184_().m_165925_();
            // The fallback compares m_20184_().m_165925_() with 0.0001. For example, a value of
            // 0.00005 still counts as idle, while 0.0002 counts as moving.
            return motionSqr >= 0.0001;
        }

        // Falls back to a fresh walk clip (or idle) when the movement animation is not a usable walk
        private double startWalking(AnimationState<Prehistoric> state, AnimationController<?> controller) {
            // Sets the movement clip first, then checks what actually became active and the speed
            // that came back.
            double animationSpeed = addMovementAnimation(state, false);
            var active = getActiveAnimation(controller.getName());
            var walkActive = active.isPresent() && active.get().category() == AnimationCategory.WALK;
            // Triggers when the active clip is not WALK, when the speed is NaN or infinite, or
            // when the speed is at or below 0.1. For example, a WALK clip with a returned speed of
            // 0.05 is still replaced.
            if (!walkActive || !Double.isFinite(animationSpeed) || animationSpeed <= 0.1) {
                var nextWalkingAnimation = entity.nextWalkingAnimation();
                // Both nextWalkingAnimation and its animation field must be non-null; otherwise
                // the creature drops to IDLE instead.
                if (nextWalkingAnimation != null && nextWalkingAnimation.animation != null) {
                    addActiveAnimation(controller.getName(), nextWalkingAnimation.animation, AnimationCategory.WALK, false);
                } else {
                    addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
                }
                // Resetting to 1 stops the replacement clip from inheriting the rejected speed.
                animationSpeed = 1;
            }
            return animationSpeed;
        }
    }
}
