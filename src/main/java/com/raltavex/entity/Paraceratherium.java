/*
 * Defines a land prehistoric creature that reuses the TYRANNOSAURUS info entry and Elasmotherium
 * sounds, with males scaled to 1.06. A nested AnimationLogic drives two GeckoLib controllers. The
 * movement controller picks among sit, swim, walk and idle loops from the entity's state, and the
 * attack controller runs queued attacks until they finish. The client texture depends only on
 * whether AddonSleep reports the entity asleep. Males use the inherited procreate, while any other
 * gender gives live birth to a new Paraceratherium through AddonProcreate. Breeding offspring are
 * created at age 0.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class Paraceratherium extends Prehistoric {
    public static final String DATA_KEY = "paraceratherium";
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * One logic instance per entity. getAnimationLogic returns it, and both controllers'
     * predicates use it, so they all share the same animation state.
     */
    private final ParaceratheriumAnimationLogic animationLogic = new ParaceratheriumAnimationLogic(this);

    public Paraceratherium(EntityType<? extends Paraceratherium> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/paraceratherium.animation.json"));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // After the inherited goals, adds a DinoWanderGoal built with 1.0d and 40 under the number
        // 20.
        this.f_21345_.m_25352_(20, new DinoWanderGoal(this, 1.0d, 40));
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
    public float getGenderedScale() {
        // Males always use a fixed 1.06 scale. Every other gender gets the inherited value.
        return getGender() == Gender.MALE ? 1.06f : super.getGenderedScale();
    }

    @Override
    protected SoundEvent m_7515_() {
        // Ambient, hurt and death sounds all reuse the Elasmotherium sound set.
        return ModSounds.ELASMOTHERIUM_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.ELASMOTHERIUM_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.ELASMOTHERIUM_DEATH.get();
    }

    @Override
    public void refreshTexturePath() {
        // Only the client builds a texture path. On the server, textureLocation is left as it was.
        if (!this.m_9236_().f_46443_) {
            return;
        }
        // The texture follows sleep state, not gender. An asleep entity gets
        // paraceratherium_sleep.png, and any other gets paraceratherium.png.
        String suffix = AddonSleep.isAsleep(this) ? "_sleep" : "";
        this.textureLocation = FossilMod.location("textures/entity/paraceratherium/paraceratherium" + suffix + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficultyInstance, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag dataTag) {
        // Existing PrehistoricGroupData is kept, so the age 0 passed in by m_142606_ survives.
        if (!(spawnData instanceof Prehistoric.PrehistoricGroupData)) {
            // A null dataTag, or a false paraceratherium_baby flag, gives data().adultAgeDays(). A
            // true flag gives age 0.
            boolean isBaby = dataTag != null && dataTag.m_128471_("paraceratherium_baby");
            spawnData = new Prehistoric.PrehistoricGroupData(isBaby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficultyInstance, reason, spawnData, dataTag);
    }

    @Override
    public void procreate(Prehistoric partner) {
        // Males keep the inherited procreate. Every other gender, null included, takes the
        // live-birth path below.
        if (getGender() == Gender.MALE) {
            super.procreate(partner);
            return;
        }
        // Instead of laying an egg, the creature gives live birth using the PARACERATHERIUM entry
        // registered in RaltavexMod.
        AddonProcreate.liveBirth(this, RaltavexMod.PARACERATHERIUM.get());
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob ageable) {
        // A partner that is not Prehistoric produces no offspring.
        if (!(ageable instanceof Prehistoric)) {
            return null;
        }
        // Creates another entity of this mob's own type. A null result is returned unchanged.
        Paraceratherium baby = (Paraceratherium) m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        // Because PrehistoricGroupData(0) is passed, m_6518_ skips its tag check and the baby
        // starts at age 0. grow(0) is then called.
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        baby.grow(0);

        return baby;
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        // Returns the same instance whose predicates the controllers below were registered with.
        return this.animationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The eating listeners are attached to the movement controller, so they act through the
        // Movement/Idle channel. Both controllers are built with this entity and 5, and both are
        // registered with triggers.
        PausableAnimationController<Prehistoric> movementController = new PausableAnimationController<>(this, "Movement/Idle", 5, animationLogic::movementPredicate);
        super.registerEatingListeners(movementController);
        registerControllerWithTriggers(controllers, movementController);
        registerControllerWithTriggers(controllers, new PausableAnimationController<>(this, "Attack", 5, animationLogic::attackPredicate));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    /**
     * Each time a controller asks, chooses movement and attack animations from the entity's
     * current state. Checks run in a fixed order, and earlier ones take precedence.
     */
    private static final class ParaceratheriumAnimationLogic extends AnimationLogic<Prehistoric> {

        private ParaceratheriumAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        private PlayState movementPredicate(AnimationState<Prehistoric> event) {
            // When blocked, the movement controller stops before anything else is checked.
            if (isBlocked()) {
                return PlayState.STOP;
            }

            AnimationController<?> controller = event.getController();
            // A queued animation takes precedence over sitting and movement, and keeps the
            // controller running.
            if (tryNextAnimation(event, controller)) {
                return PlayState.CONTINUE;
            }

            // Sitting takes precedence over water and motion. This branch returns before
            // setAnimationSpeed, so no speed is set for the sit loop.
            if (entity.sitSystem.isSitting()) {
                controller.transitionLength(5);
                controller.setAnimation(RawAnimation.begin().then("animation.paraceratherium.sit", Animation.LoopType.LOOP));
                return PlayState.CONTINUE;
            }

            String movementType;
            double animationSpeed = 1;
            // Water is tested before motion, so an entity moving in water plays swim at 0.8 rather
            // than walk. For example, an entity standing still on land plays
            // animation.paraceratherium.idle at speed 1.
            if (entity.m_20069_()) {
                movementType = "swim";
                animationSpeed = 0.8;
            } else if (event.isMoving()) {
                // Walk speed is whatever addMovementAnimation returns when called with false.
                animationSpeed = addMovementAnimation(event, false);
                movementType = "walk";
            } else {
                movementType = "idle";
            }

            controller.transitionLength(5);
            // The loop name is built from the chosen movement type, for example
            // animation.paraceratherium.walk.
            controller.setAnimation(RawAnimation.begin().then("animation.paraceratherium." + movementType, Animation.LoopType.LOOP));
            // Applies the chosen speed together with the event's current animation tick.
            setAnimationSpeed(controller, animationSpeed, event.getAnimationTick());
            return PlayState.CONTINUE;
        }

        @Override
        public PlayState attackPredicate(AnimationState<Prehistoric> event) {
            AnimationController<?> controller = event.getController();
            // A queued attack animation keeps the attack controller running.
            if (tryNextAnimation(event, controller)) {
                return PlayState.CONTINUE;
            }

            // Otherwise the attack controller stops once isAnimationDone reports true for its
            // name, and keeps running until then.
            return isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
        }
    }
}
