/*
 * Defines a Prehistoric subclass that takes its entity info from Tyrannosaurus and its sounds from
 * Elasmotherium while loading its own data entry, textures and animation file. Its tick clears
 * sitting after every superclass tick. Its movement predicate only ever picks walk or idle, so
 * sleep changes the texture but never the animation. Non-male parents give live birth through
 * AddonProcreate. m_6518_ picks the spawn age the same way whether or not the entity comes from
 * breeding.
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

public class Discokeryx extends Prehistoric {

    public static final String DATA_KEY = "discokeryx";
    private static final Logger LOGGER = LogManager.getLogger();

    private final DiscokeryxAnimationLogic animationLogic = new DiscokeryxAnimationLogic(this);

    public Discokeryx(EntityType<? extends Discokeryx> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/discokeryx.animation.json"));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs after the superclass tick, so sitting set during that tick is cleared before the
        // tick ends and cannot carry over to the next.
        sitSystem.setSitting(false);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Adds only a DinoWanderGoal at 20 to the superclass goals; unlike Dakotaraptor, there is
        // no flee goal.
        f_21345_.m_25352_(20, new DinoWanderGoal(this, 1.0D, 40));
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
        // Males get a fixed 1.08, and other genders keep the superclass scale.
        return getGender() == Gender.MALE ? 1.08F : super.getGenderedScale();
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.ELASMOTHERIUM_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return ModSounds.ELASMOTHERIUM_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.ELASMOTHERIUM_DEATH.get();
    }

    @Override
    public void refreshTexturePath() {
        // Does nothing unless f_46443_ is set. There is no baby branch, so babies share the adult
        // textures; a sleeping male resolves to
        // textures/entity/discokeryx/discokeryx_sleep_male.png under FossilMod.location.
        if (!m_9236_().f_46443_) return;
        String gender = getGender() == Gender.MALE ? "male" : "female";
        String texturePart = AddonSleep.isAsleep(this) ? ("sleep_" + gender) : gender;
        textureLocation = FossilMod.location("textures/entity/discokeryx/discokeryx_" + texturePart + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {
        // Existing PrehistoricGroupData passes through unchanged. Otherwise a true discokeryx_baby
        // flag gives age 0, and a null tag or a false flag gives data().adultAgeDays().
        if (!(spawnDataIn instanceof Prehistoric.PrehistoricGroupData)) {
            boolean baby = dataTag != null && dataTag.m_128471_("discokeryx_baby");
            spawnDataIn = new Prehistoric.PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void procreate(Prehistoric partner) {
        // Only males use the superclass path; every other gender produces a new DISCOKERYX entity
        // through AddonProcreate.liveBirth.
        if (getGender() == Gender.MALE) {
            super.procreate(partner);
        } else {
            AddonProcreate.liveBirth(this, RaltavexMod.DISCOKERYX.get());
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
        // Returns null for a non-Prehistoric partner or when the type yields no instance.
        // Otherwise the child comes from this entity's own type, with age-0 BREEDING data and
        // grow(0).
        if (!(ageable instanceof Prehistoric)) return null;
        Discokeryx child = (Discokeryx) m_6095_().m_20615_(serverWorld);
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
        // Same controller layout as Dakotaraptor: eating listeners on the movement controller
        // only, then the attack controller, each with a transition of 5.
        PausableAnimationController<Prehistoric> movementController = new PausableAnimationController<>(this, "Movement/Idle", 5, animationLogic::movementPredicate);
        registerEatingListeners(movementController);
        registerControllerWithTriggers(controllerRegistrar, movementController);
        registerControllerWithTriggers(controllerRegistrar, new PausableAnimationController<>(this, "Attack", 5, animationLogic::attackPredicate));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    private static final class DiscokeryxAnimationLogic extends AnimationLogic<Prehistoric> {

        private DiscokeryxAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        private PlayState movementPredicate(AnimationState<Prehistoric> state) {
            // After the block check and the queued-next check, only the moving flag decides; there
            // is no forced or active animation lookup, so sleep and sitting never affect the
            // animation.
            if (isBlocked()) return PlayState.STOP;
            AnimationController<?> controller = state.getController();
            if (tryNextAnimation(state, controller)) return PlayState.CONTINUE;
            double speed = 1.0D;
            boolean moving = state.isMoving();
            if (moving) {
                // Only the returned speed is used here; the animation name set below depends on
                // the moving flag alone.
                speed = addMovementAnimation(state, false);
            }
            String animationName = moving ? "animation.discokeryx.walk" : "animation.discokeryx.idle";
            // Walk and idle are set directly on the controller and always loop.
            controller.transitionLength(5);
            controller.setAnimation(RawAnimation.begin().then(animationName, Animation.LoopType.LOOP));
            // Idle always plays at 1.0, and walking uses the movement speed.
            setAnimationSpeed(controller, moving ? speed : 1.0D, state.getAnimationTick());
            // Logs at info level when the f_19797_ counter is a multiple of 20, reporting the same
            // speed passed to setAnimationSpeed.
            if (entity.f_19797_ % 20 == 0) {
                LOGGER.info("[DIS-anim] tick={} moving={} speed={} anim={}", entity.f_19797_, moving, moving ? speed : 1.0D, animationName);
            }
            return PlayState.CONTINUE;
        }

        @Override
        public PlayState attackPredicate(AnimationState<Prehistoric> state) {
            // Plays a queued next animation if there is one; otherwise runs until the current
            // animation is reported done, then stops.
            AnimationController<?> controller = state.getController();
            if (tryNextAnimation(state, controller)) return PlayState.CONTINUE;
            return isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
        }
    }
}
