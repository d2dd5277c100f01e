/*
 * Defines a ground-dwelling prehistoric creature on the Prehistoric base, configured from the
 * "pulmonoscorpius" data entry, with an extra wander goal and the ARTHROPLEURA sound set. Its
 * texture path depends on gender and on AddonSleep's sleep state, and females lay an egg item
 * instead of an egg entity. A private AnimationLogic subclass feeds two GeckoLib controllers. One
 * chooses between looping walk and idle animations, with walking speed scaled to movement, and the
 * other keeps an attack animation running until it finishes.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoWanderGoal;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Pulmonoscorpius — arthropod.
 */
public class Pulmonoscorpius extends Prehistoric {

    /**
     * Key for the data entry and, with "_baby" appended, the spawn tag flag read in m_6518_.
     */
    public static final String DATA_KEY = "pulmonoscorpius";

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * One animation logic per entity; its predicates are bound into the controllers in
     * registerControllers, and getAnimationLogic returns the same instance.
     */
    private final PulmonoscorpiusAnimationLogic animationLogic = new PulmonoscorpiusAnimationLogic(this);

    public Pulmonoscorpius(EntityType<? extends Pulmonoscorpius> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/pulmonoscorpius.animation.json"));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Adds DinoWanderGoal with 20 after the parent's goals.
        this.f_21345_.m_25352_(20, new DinoWanderGoal(this, 1.0D, 40));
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
    protected SoundEvent m_7515_() {
        return ModSounds.ARTHROPLEURA_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.ARTHROPLEURA_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.ARTHROPLEURA_DEATH.get();
    }

    /**
     * Picks the male/female texture, with a "sleep_" prefix while asleep.
     * Only has an effect on the client side.
     */
    @Override
    public void refreshTexturePath() {
        if (!this.m_9236_().f_46443_) return;
        String gen = (this.getGender() == Gender.MALE) ? "male" : "female";
        // A sleeping female resolves to
        // raltavex:textures/entity/pulmonoscorpius/pulmonoscorpius_sleep_female.png and an awake
        // male to pulmonoscorpius_male.png. The sleep texture only shows once this method runs
        // again after the sleep state changes.
        String stage = AddonSleep.isAsleep(this)
                ? "sleep_" + gen : gen;
        this.textureLocation = new ResourceLocation("raltavex",
                "textures/entity/pulmonoscorpius/pulmonoscorpius_" + stage + ".png");
    }

    /**
     * Never use a teen texture; only the male/female textures exist.
     */
    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    /**
     * Supply the age for the spawn: adult age unless the tag marks the spawn as a baby.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                   MobSpawnType spawnType, @Nullable SpawnGroupData groupData,
                                   @Nullable CompoundTag nbt) {
        // Same rule as the other species: supplied group data keeps its age, otherwise nbt with
        // pulmonoscorpius_baby set true gives age 0 and anything else gives data().adultAgeDays().
        if (!(groupData instanceof PrehistoricGroupData)) {
            boolean baby = nbt != null && nbt.m_128471_(DATA_KEY + "_baby");
            groupData = new PrehistoricGroupData(baby ? 0 : this.data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, nbt);
    }

    /**
     * Males use the default procreation; females lay a Pulmonoscorpius egg item.
     */
    @Override
    public void procreate(Prehistoric other) {
        // Any gender other than MALE takes the egg path; layEgg receives an item here, whereas
        // Polycotylus places an egg entity.
        if (this.getGender() == Gender.MALE) {
            super.procreate(other);
        } else {
            AddonProcreate.layEgg(this,
                    RaltavexMod.PULMONOSCORPIUS_EGG.get());
        }
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // A partner that is not Prehistoric, or a failed creation from this entity's own type,
        // yields no offspring.
        if (!(otherParent instanceof Prehistoric)) return null;

        EntityType<?> et = this.m_6095_();
        Pulmonoscorpius baby = (Pulmonoscorpius) et.m_20615_(level);

        if (baby == null) return null;

        // Age 0 keeps the m_6518_ override from applying the adult default to the child.
        SpawnGroupData spawnData = new Prehistoric.PrehistoricGroupData(0);
        baby.m_6518_(level, level.m_6436_(this.m_20183_()),
                MobSpawnType.BREEDING, spawnData, null);
        baby.grow(0);

        return baby;
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return this.animationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // The movement controller blends over 5 ticks and gets the eating listeners before
        // registration; it is registered first and the attack controller second.
        PausableAnimationController<Prehistoric> movement =
                new PausableAnimationController<>(this, "Movement/Idle", 5, animationLogic::movementPredicate);
        registerEatingListeners(movement);
        registerControllerWithTriggers(controllerRegistrar, movement);
        registerControllerWithTriggers(controllerRegistrar,
                new PausableAnimationController<>(this, "Attack", 5, animationLogic::attackPredicate));
    }

    /**
     * Uses the shared Prehistoric attribute set unchanged.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    private static final class PulmonoscorpiusAnimationLogic extends AnimationLogic<Prehistoric> {
        private PulmonoscorpiusAnimationLogic(Prehistoric entity) { super(entity); }

        /**
         * Order matters: a blocked state stops the controller, a queued animation from
         * tryNextAnimation takes over next, and only then does the walk or idle loop apply.
         */
        private PlayState movementPredicate(AnimationState<Prehistoric> event) {
            if (isBlocked()) return PlayState.STOP;

            var controller = event.getController();
            if (tryNextAnimation(event, controller)) return PlayState.CONTINUE;

            double moveSpeed         = 1.0D;
            boolean walkingAnimation = event.isMoving();

            if (walkingAnimation) {
                // Walking speed comes from addMovementAnimation; idle always plays at speed 1.
                moveSpeed = addMovementAnimation(event, false);
            }

            String animName = walkingAnimation
                    ? "animation.pulmonoscorpius.walk"
                    : "animation.pulmonoscorpius.idle";
            controller.transitionLength(5);
            controller.setAnimation(RawAnimation.begin().then(animName, Animation.LoopType.LOOP));
            setAnimationSpeed(controller, walkingAnimation ? moveSpeed : 1D, event.getAnimationTick());

            if (this.entity.f_19797_ % 20 == 0) {
                LOGGER.info("[PULMON-anim] tick={} moving={} speed={} anim={}",
                        entity.f_19797_, walkingAnimation, walkingAnimation ? moveSpeed : 1D, animName);
            }
            return PlayState.CONTINUE;
        }

        @Override
        public PlayState attackPredicate(AnimationState<Prehistoric> event) {
            var controller = event.getController();
            if (tryNextAnimation(event, controller)) return PlayState.CONTINUE;
            // A queued animation from tryNextAnimation is tried first; otherwise the controller
            // keeps running until its own named animation is done.
            return isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
        }
    }
}
