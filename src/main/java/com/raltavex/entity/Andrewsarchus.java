/*
 * Defines a prehistoric mammal entity on the Prehistoric base. It loads its stats from the data
 * entry keyed by DATA_KEY and picks a texture by gender and sleep state. Males breed through the
 * base procreate, while any other gender gives live birth through AddonProcreate. Animation is
 * driven by a private AnimationLogic subclass. That subclass's predicates are registered on two
 * pausable controllers, "Movement/Idle" and "Attack". The same logic instance is returned from
 * getAnimationLogic, so triggers and predicates read one set of active animations keyed by
 * controller name.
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

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class Andrewsarchus extends Prehistoric {

    public static final String DATA_KEY = "andrewsarchus";
    /**
     * Built once in the constructor and shared by getAnimationLogic and both controller
     * predicates, so an animation queued through one is seen by the others.
     */
    private final AndrewsarchusAnimationLogic andrewsarchusAnimationLogic;

    public Andrewsarchus(EntityType<? extends Andrewsarchus> entityType, Level level) {
        super(entityType, level,
                FossilMod.location("animations/entity/andrewsarchus.animation.json"));
        // Built after super returns because the logic takes this entity; the animation file
        // location is handed to the base class instead.
        this.andrewsarchusAnimationLogic = new AndrewsarchusAnimationLogic(this);
    }

    /** Keeps the entity from ever staying seated. **/
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs after the parent's update, so whatever that update did to the sit state, the call
        // always ends with sitting false.
        this.sitSystem.setSitting(false);
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.COMPSOGNATHUS;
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
        return ModSounds.SMILODON_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSounds.SMILODON_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.SMILODON_DEATH.get();
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return andrewsarchusAnimationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Both controllers use a transition length of 5. Eating listeners are attached to this one
        // before registration, so eating triggers play on the movement controller.
        var controller = new PausableAnimationController<>(this, "Movement/Idle", 5,
            andrewsarchusAnimationLogic::andrewsarchusPredicate);
        registerEatingListeners(controller);
        registerControllerWithTriggers(controllerRegistrar, controller);

        // A separate controller lets attacks play alongside the movement or idle pose; its
        // predicate is the inherited attackPredicate, not the custom one.
        var attackController = new PausableAnimationController<>(this, "Attack", 5,
            andrewsarchusAnimationLogic::attackPredicate);
        registerControllerWithTriggers(controllerRegistrar, attackController);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnReason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Group data is built only when none of the Prehistoric kind was passed in. A tag with
        // andrewsarchus_baby set to true gives age 0; otherwise the age is adultAgeDays, so a
        // value of 5 yields PrehistoricGroupData(5).
        if (!(spawnData instanceof PrehistoricGroupData)) {
            boolean isBaby = dataTag != null && dataTag.m_128471_("andrewsarchus_baby");
            spawnData = new PrehistoricGroupData(isBaby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnReason, spawnData, dataTag);
    }

    @Override
    public void procreate(Prehistoric otherParent) {
        // Only MALE takes the base path; every other gender spawns a live baby of the registered
        // ANDREWSARCHUS type.
        if (getGender() == Gender.MALE) {
            super.procreate(otherParent);
            return;
        }
        AddonProcreate.liveBirth(this, RaltavexMod.ANDREWSARCHUS.get());
    }

    @Override
    public void refreshTexturePath() {
        // The path is built only where the level's f_46443_ flag is set. Gender is chosen first,
        // then a sleep prefix is added, so a sleeping female gives andrewsarchus_sleep_female.png.
        if (!m_9236_().f_46443_) return;
        String location = getGender() == Gender.MALE ? "male" : "female";
        location = AddonSleep.isAsleep(this) ? "sleep_" + location : location;
        textureLocation = FossilMod.location("textures/entity/andrewsarchus/andrewsarchus_" + location + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        // Tells the base class there is no separate teen texture for this entity.
        return false;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Returns null for a partner that is not Prehistoric, or when the type yields no instance.
        if (!(otherParent instanceof Prehistoric)) return null;
        var baby = (Andrewsarchus) m_6095_().m_20615_(level);
        if (baby == null) return null;

        // Passing explicit PrehistoricGroupData(0) skips the tag lookup in m_6518_, so a bred baby
        // always starts at age 0 before grow(0) runs.
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Adds no attributes beyond the Prehistoric defaults.
        return Prehistoric.createAttributes();
    }

    // ======== Animation Stuff ========

    private static class AndrewsarchusAnimationLogic extends AnimationLogic<Prehistoric> {

        public AndrewsarchusAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        /**
         * Runs for the Movement/Idle controller. A blocked state stops it. Otherwise it tries a
         * queued next animation, then a still-active forced one, and only then picks one pose in
         * priority order: sleep, sit, water, moving, idle.
         */
        public PlayState andrewsarchusPredicate(AnimationState<Prehistoric> event) {
            if (isBlocked()) return PlayState.STOP;
            final var controller = event.getController();

            // First priority: Additional animations
            if (tryNextAnimation(event, controller)) return PlayState.CONTINUE;
            var keepAttackAnimation = getActiveAnimation(controller.getName());
            // If this controller already has an active animation and tryForcedAnimation accepts
            // it, that animation keeps playing and no new pose is chosen.
            if (keepAttackAnimation.isPresent() && tryForcedAnimation(event, keepAttackAnimation.get())) return PlayState.CONTINUE;

            // Adjust the playback speed of the animation based on current speed, if required.
            double animationSpeed = 1.0;

            // Pick the appropriate pose
            if (AddonSleep.isAsleep(entity)) {
                addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
            } else if (entity.sitSystem.isSitting()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SIT);
            } else if (entity.m_20069_()) {
                // Swim is added with the extra true argument, unlike the sleep, sit and idle
                // calls.
                addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
            } else if (event.isMoving()) {
                // Only this branch changes the speed, to the rate that addMovementAnimation
                // returns; every other pose plays at 1.0.
                animationSpeed = addMovementAnimation(event, false);
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }

            setAnimationSpeed(controller, animationSpeed, event.getAnimationTick());

            // Play the animation assigned above
            getActiveAnimation(controller.getName()).ifPresent(
                animationInfo -> {
                    // Transition length and loop mode both come from the chosen AnimationInfo, and
                    // an entry with loop false plays once.
                    controller.transitionLength(animationInfo.transitionLength());
                    controller.setAnimation(RawAnimation.begin()
                            .then(animationInfo.animationName(),
                                animationInfo.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
                });

            return PlayState.CONTINUE;
        }
    }
}
