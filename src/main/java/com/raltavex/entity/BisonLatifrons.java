/*
 * Defines a prehistoric herd animal on the shared Prehistoric base. Stats come from the entity
 * data entry named by DATA_KEY, and that same key builds its texture paths. Males breed through
 * the base class, while females give live birth through AddonProcreate. When spawned without group
 * data, it starts as an adult unless its tag marks it as a baby. A private AnimationLogic subclass
 * drives the movement/idle and attack controllers.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoWanderGoal;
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
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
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

public class BisonLatifrons extends Prehistoric {
    /**
     * Used both for looking up entity data and for building texture paths, for example
     * textures/entity/bisonlatifrons/bisonlatifrons_sleep_male.png.
     */
    public static final String DATA_KEY = "bisonlatifrons";

    /**
     * One logic instance serves both animation controllers, so they share its record of active
     * animations.
     */
    private final BisonAnimationLogic animationLogic = new BisonAnimationLogic(this);

    public BisonLatifrons(EntityType<? extends BisonLatifrons> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/bisonlatifrons.animation.json"));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs after the superclass update, so whatever that update decided, the sitting flag is
        // false at the end of every update.
        sitSystem.setSitting(false);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Adds a DinoWanderGoal at priority 20 with speed 1.0, next to the goals the superclass
        // registers.
        f_21345_.m_25352_(20, new DinoWanderGoal(this, 1.0, 40));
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
        return Items.f_42398_;
    }

    @Override
    public double m_6048_() {
        return 0;
    }

    @Override
    public void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        // The passenger is placed at this entity's x and z, and 1.83 times m_6134_ above its y;
        // with m_6134_ at 2.0 that is 3.66 higher. The move function passed in is not used.
        passenger.m_6034_(m_20185_(), m_20186_() + 1.83 * m_6134_(), m_20189_());
    }

    @Override
    public float getGenderedScale() {
        // Males get a fixed scale of 1.12, and females keep the base value.
        return getGender() == Gender.MALE ? 1.12f : super.getGenderedScale();
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.ELASMOTHERIUM_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSounds.ELASMOTHERIUM_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.ELASMOTHERIUM_DEATH.get();
    }

    @Override
    public void refreshTexturePath() {
        // Texture paths are only built where f_46443_ is true; elsewhere textureLocation is left
        // as it is.
        if (!m_9236_().f_46443_) {
            return;
        }
        String gender = getGender() == Gender.MALE ? "male" : "female";
        // A sleeping female resolves to area sleep_female, and an awake male to male.
        String area = AddonSleep.isAsleep(this) ? "sleep_" + gender : gender;
        textureLocation = FossilMod.location("textures/entity/" + DATA_KEY + "/" + DATA_KEY + "_" + area + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag tag) {
        // Group data supplied by the caller, such as the age-0 data in the breeding path below, is
        // kept as is. Otherwise a null tag, or one without a true bisonlatifrons_baby flag, starts
        // the animal at data().adultAgeDays().
        if (!(spawnData instanceof PrehistoricGroupData)) {
            boolean isBaby = tag != null && tag.m_128471_("bisonlatifrons_baby");
            spawnData = new PrehistoricGroupData(isBaby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, reason, spawnData, tag);
    }

    @Override
    public void procreate(Prehistoric partner) {
        // Only a male hands breeding to the superclass; for a female, a live birth of the
        // BISONLATIFRONS type replaces the superclass call.
        if (getGender() == Gender.MALE) {
            super.procreate(partner);
            return;
        }

        AddonProcreate.liveBirth(this, RaltavexMod.BISONLATIFRONS.get());
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob agent) {
        // Returns null for a partner that is not Prehistoric, and also when creating the entity
        // from this entity's own type yields null.
        if (!(agent instanceof Prehistoric)) {
            return null;
        }
        BisonLatifrons baby = (BisonLatifrons) m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }

        // The baby is initialised as zero days old and then grown with 0.
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return animationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Eating listeners are attached only to the movement controller; both controllers use a
        // 5-tick transition.
        PausableAnimationController<Prehistoric> moveController =
                new PausableAnimationController<>(this, "Movement/Idle", 5,
                        animationLogic::movementPredicate);
        registerEatingListeners(moveController);
        registerControllerWithTriggers(controllers, moveController);
        registerControllerWithTriggers(controllers,
                new PausableAnimationController<>(this, "Attack", 5, animationLogic::attackPredicate));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Adds nothing to the base Prehistoric attributes.
        return Prehistoric.createAttributes();
    }

    private static final class BisonAnimationLogic extends AnimationLogic<Prehistoric> {
        private BisonAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        private PlayState movementPredicate(AnimationState<Prehistoric> event) {
            // A blocked state stops the controller before any animation is chosen.
            if (isBlocked()) {
                return PlayState.STOP;
            }
            AnimationController<?> controller = event.getController();
            // Order of preference: a queued next animation, then a forced active animation, then
            // plain movement or idle.
            if (tryNextAnimation(event, controller)) {
                return PlayState.CONTINUE;
            }
            Optional<ActiveAnimationInfo> activeAnimation = getActiveAnimation(controller.getName());
            if (activeAnimation.isPresent() && tryForcedAnimation(event, activeAnimation.get())) {
                return PlayState.CONTINUE;
            }
            // Idle keeps speed 1.0, and movement takes the speed returned by addMovementAnimation.
            double finalSpeed = 1.0;

            if (event.isMoving()) {
                finalSpeed = addMovementAnimation(event, false);
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }
            setAnimationSpeed(controller, finalSpeed, event.getAnimationTick());
            // Plays whatever animation is now recorded as active for this controller, looping it
            // or playing it once as that record says.
            getActiveAnimation(controller.getName()).ifPresent(animationInfo -> {
                controller.transitionLength(animationInfo.transitionLength());
                controller.setAnimation(RawAnimation.begin().then(animationInfo.animationName(),
                        animationInfo.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            });
            return PlayState.CONTINUE;
        }

        @Override
        public PlayState attackPredicate(AnimationState<Prehistoric> event) {
            AnimationController<?> controller = event.getController();
            if (tryNextAnimation(event, controller)) {
                return PlayState.CONTINUE;
            }

            // Once no queued animation is pending, the attack controller keeps running until its
            // current animation is done.
            return isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
        }
    }
}
