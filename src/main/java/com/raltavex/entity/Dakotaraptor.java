/*
 * Defines a Prehistoric subclass with its own spawn age, textures, breeding and animation choices.
 * m_6518_ turns missing group data into data carrying an age in days, and the breeding child skips
 * that step by passing age 0. Females lay an egg through AddonProcreate instead of taking the
 * superclass procreate path. One private AnimationLogic instance supplies the predicates for both
 * controllers registered in registerControllers, and it reads AddonSleep and the sit system to
 * pick the movement animation.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoWanderGoal;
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
import com.raltavex.entity.ai.AddonProcreate;
import com.raltavex.entity.sleep.AddonSleep;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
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

/**
 * Dakotaraptor reuses the Deinonychus entity info and sounds. It has its own data entry under
 * DATA_KEY and its own textures in the "raltavex" namespace. The animation file comes from
 * FossilMod.location.
 */
public class Dakotaraptor extends Prehistoric {

    /**
     * Key passed to EntityDataLoader in data(), so the adult age used in m_6518_ comes from the
     * entry with this name.
     */
    public static final String DATA_KEY = "dakotaraptor";

    /**
     * The same instance is returned by getAnimationLogic and feeds both controller predicates, so
     * the movement and attack controllers consult one logic object.
     */
    private final DakotaraptorAnimationLogic animationLogic = new DakotaraptorAnimationLogic(this);

    public Dakotaraptor(EntityType<? extends Dakotaraptor> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/dakotaraptor.animation.json"));
    }

    /**
     * Keeps the superclass goals and adds a FleeBattleGoal at 3 and a DinoWanderGoal at 20 to
     * f_21345_.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        f_21345_.m_25352_(3, new FleeBattleGoal(this, 1.1D));
        f_21345_.m_25352_(20, new DinoWanderGoal(this, 1.0D, 40));
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.DEINONYCHUS;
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
        return ModSounds.DEINONYCHUS_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return ModSounds.DEINONYCHUS_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.DEINONYCHUS_DEATH.get();
    }

    /**
     * Males get a fixed 1.04, and every other gender keeps the superclass value.
     */
    @Override
    public float getGenderedScale() {
        return getGender() == Gender.MALE ? 1.04F : super.getGenderedScale();
    }

    @Override
    public void refreshTexturePath() {
        // Does nothing unless the level's f_46443_ flag is set. Baby is checked before sleep, so a
        // sleeping baby still gets dakotaraptor_baby.png. A sleeping adult female resolves to
        // raltavex:textures/entity/dakotaraptor/dakotaraptor_sleep_female.png, and an awake male
        // resolves to dakotaraptor_male.png.
        if (!m_9236_().f_46443_) return;
        String texturePart;
        if (m_6162_()) {
            texturePart = "baby";
        } else if (AddonSleep.isAsleep(this)) {
            texturePart = "sleep_" + (getGender() == Gender.MALE ? "male" : "female");
        } else {
            texturePart = getGender() == Gender.MALE ? "male" : "female";
        }
        textureLocation = new ResourceLocation("raltavex", "textures/entity/dakotaraptor/dakotaraptor_" + texturePart + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {
        // Group data that is already a PrehistoricGroupData passes through untouched, which is how
        // breeding supplies age 0. Otherwise the age is 0 only when dataTag holds a true
        // dakotaraptor_baby flag, and it is data().adultAgeDays() in every other case, including a
        // null dataTag.
        if (!(spawnDataIn instanceof Prehistoric.PrehistoricGroupData)) {
            boolean baby = dataTag != null && dataTag.m_128471_("dakotaraptor_baby");
            spawnDataIn = new Prehistoric.PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void procreate(Prehistoric partner) {
        // Only males run the superclass procreate; every other gender lays a Dakotaraptor egg
        // entity through AddonProcreate.
        if (getGender() == Gender.MALE) {
            super.procreate(partner);
        } else {
            AddonProcreate.layDinosaurEgg(this, RaltavexMod.DAKOTARAPTOR_EGG_ENTITY.get());
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
        // Returns null when the partner is not a Prehistoric or the type yields no instance. The
        // child is built from this entity's own type and initialised with BREEDING and age-0 data,
        // so the age branch in m_6518_ is skipped; grow(0) follows.
        if (!(ageable instanceof Prehistoric)) return null;
        Dakotaraptor child = (Dakotaraptor) m_6095_().m_20615_(serverWorld);
        if (child == null) return null;
        child.m_6518_(serverWorld, serverWorld.m_6436_(m_20183_()), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
        child.grow(0);
        return child;
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return animationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Eating listeners go on the movement controller only, and it is registered before the
        // attack controller; both controllers pass 5 as their transition.
        PausableAnimationController<Prehistoric> movementController = new PausableAnimationController<>(this, "Movement/Idle", 5, animationLogic::movementPredicate);
        registerEatingListeners(movementController);
        registerControllerWithTriggers(controllerRegistrar, movementController);
        registerControllerWithTriggers(controllerRegistrar, new PausableAnimationController<>(this, "Attack", 5, animationLogic::attackPredicate));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    private static final class DakotaraptorAnimationLogic extends AnimationLogic<Prehistoric> {

        private DakotaraptorAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        private PlayState movementPredicate(AnimationState<Prehistoric> state) {
            // Checks run in order: a block stops the controller, then a queued next animation
            // wins, then a forced active animation wins, and each of these returns before any
            // state-based choice is made.
            if (isBlocked()) return PlayState.STOP;
            AnimationController<?> controller = state.getController();
            if (tryNextAnimation(state, controller)) return PlayState.CONTINUE;

            Optional<ActiveAnimationInfo> activeAnimation = getActiveAnimation(controller.getName());
            if (activeAnimation.isPresent()) {
                if (tryForcedAnimation(state, activeAnimation.get())) return PlayState.CONTINUE;
            }
            // Stays 1.0 unless the moving branch replaces it with the value returned by
            // addMovementAnimation.
            double speed = 1.0D;

            // The first matching state wins: sleep, then sitting, then the m_20069_ check that
            // records a looping swim, then movement, then idle. A sleeping entity that also passes
            // m_20069_ therefore plays sleep.
            if (AddonSleep.isAsleep(entity)) {
                addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
            } else if (entity.sitSystem.isSitting()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SIT);
            } else if (entity.m_20069_()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
            } else if (state.isMoving()) {
                speed = addMovementAnimation(state, true);
                // This length lasts only until the block below, which resets it from the active
                // animation info whenever one is present.
                controller.transitionLength(5);
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }
            setAnimationSpeed(controller, speed, state.getAnimationTick());

            // The active animation now recorded for this controller is applied with its own
            // transition length and loop flag. If none is recorded, the controller keeps its
            // current animation.
            getActiveAnimation(controller.getName()).ifPresent(activeAnimationInfo -> {
                controller.transitionLength(activeAnimationInfo.transitionLength());
                controller.setAnimation(RawAnimation.begin().then(activeAnimationInfo.animationName(),
                        activeAnimationInfo.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            });
            return PlayState.CONTINUE;
        }

        @Override
        public PlayState attackPredicate(AnimationState<Prehistoric> state) {
            // Has no state-based choice: plays a queued next animation if there is one, otherwise
            // keeps running until the current animation is reported done, then stops.
            AnimationController<?> controller = state.getController();
            if (tryNextAnimation(state, controller)) return PlayState.CONTINUE;
            return isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
        }
    }
}
