/*
 * Defines a prehistoric creature on top of the Fossil mod's Prehistoric base. It reuses the
 * Compsognathus info entry and the Smilodon sounds, and it reads its stats from entity data stored
 * under "miracinonyx". Its gendered texture switches to a sleep variant whenever AddonSleep
 * reports it asleep. Males breed through the base procreate, while other genders hand off to
 * AddonProcreate.liveBirth. A private AnimationLogic subclass supplies the predicates for a
 * "Movement/Idle" controller and an "Attack" controller; the movement predicate chooses among
 * sleep, swim, walk and idle on each call and then pushes the chosen clip into the GeckoLib
 * controller.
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

public class Miracinonyx extends Prehistoric {
    public static final String DATA_KEY = "miracinonyx";
    /**
     * Built once per entity from this. getAnimationLogic and both controller predicates share this
     * instance, so the active-animation state they read and write belongs to this entity alone.
     */
    private final MiracinonyxAnimationLogic animationLogic = new MiracinonyxAnimationLogic(this);

    public Miracinonyx(EntityType<? extends Miracinonyx> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/miracinonyx.animation.json"));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The reset runs after the super call, so any sitting state set during the super update is
        // cleared before the method returns. The movement predicate below has no SIT branch to
        // show it anyway.
        sitSystem.setSitting(false); //Keep the entity from sitting
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Adds DinoWanderGoal at priority 20, on top of whatever goals the super call registered.
        f_21345_.m_25352_(20, new DinoWanderGoal(this, 1.0D, 40));
    }

    @Override
    public PrehistoricEntityInfo info() {
        // Borrowing the Compsognathus entry means that everything the base class derives from
        // info() follows that species.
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
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.SMILODON_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.SMILODON_DEATH.get();
    }

    @Override
    public void refreshTexturePath() {
        // Leaves textureLocation untouched unless m_9236_().f_46443_ is true, so the path is only
        // recomputed on that side.
        if (!m_9236_().f_46443_) {
            return;
        }

        var letter = getGender() == Gender.MALE ? "male" : "female";
        // For example, a sleeping male resolves to
        // "textures/entity/miracinonyx/miracinonyx_sleep_male.png" and an awake female to
        // "miracinonyx_female.png". No age check applies, so young ones also get the sleep
        // texture.
        var gender = AddonSleep.isAsleep(this) ? "sleep_" + letter : letter;
        textureLocation = FossilMod.location("textures/entity/miracinonyx/" + DATA_KEY + '_' + gender + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag dataTag) {
        // Group data is built here only when the caller supplied none of the PrehistoricGroupData
        // type. If dataTag holds a true "miracinonyx_baby" flag, the creature starts at age 0;
        // otherwise it starts at data().adultAgeDays(). Breeding passes its own
        // PrehistoricGroupData(0), so this branch is skipped there.
        if (!(groupData instanceof PrehistoricGroupData)) {
            boolean isBaby = dataTag != null && dataTag.m_128471_(DATA_KEY + "_baby");
            groupData = new PrehistoricGroupData(isBaby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, dataTag);
    }

    @Override
    public void procreate(Prehistoric mate) {
        // Only males defer to the base mating logic. Every other gender gives live birth using the
        // registered MIRACINONYX entity type.
        if (this.getGender() == Gender.MALE) {
            super.procreate(mate);
            return;
        }
        AddonProcreate.liveBirth(this, RaltavexMod.MIRACINONYX.get());
    }

    /**
     * Returns null when the mate is not Prehistoric or when creating an entity of this entity's
     * own type yields null. Otherwise the child is initialised as a BREEDING spawn with age-0
     * group data and then passed to grow(0).
     */
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
        if (!(mate instanceof Prehistoric)) {
            return null;
        }

        var baby = (Miracinonyx) m_6095_().m_20615_(level);

        if (baby == null) {
            return null;
        }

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
        // Only the movement controller gets the eating listeners. Both controllers use a
        // transition length of 5 and are registered with triggers.
        var movement = new PausableAnimationController<>(this, "Movement/Idle", 5, animationLogic::movementPredicate);
        registerEatingListeners(movement);
        registerControllerWithTriggers(controllers, movement);
        registerControllerWithTriggers(controllers, new PausableAnimationController<>(this, "Attack", 5, animationLogic::attackPredicate));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Adds nothing of its own to the shared Prehistoric attribute builder.
        return Prehistoric.createAttributes();
    }

    private static final class MiracinonyxAnimationLogic extends AnimationLogic<Prehistoric> {
        private MiracinonyxAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        private PlayState movementPredicate(AnimationState<Prehistoric> state) {
            // A blocked logic stops the controller before any queued or forced animation gets a
            // chance to run.
            if (isBlocked()) {
                return PlayState.STOP;
            }

            AnimationController<?> controller = state.getController();

            // Precedence runs as follows: a queued next animation first, then an active animation
            // that tryForcedAnimation accepts, and only after that the state-based choice below.
            if (tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }

            var forcedAnimation = getActiveAnimation(controller.getName());

            if (forcedAnimation.isPresent() && tryForcedAnimation(state, forcedAnimation.get())) {
                return PlayState.CONTINUE;
            }

            double animationSpeed = 1;

            // Sleep outranks swimming, and swimming outranks walking. Only the walking branch
            // changes the speed away from 1, using the value that addMovementAnimation returns.
            if (AddonSleep.isAsleep(entity)) {
                addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
            } else if (entity.m_20069_()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
            } else if (state.isMoving()) {
                animationSpeed = addMovementAnimation(state, false);
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }

            // The speed is applied before the clip is set, so a newly chosen walk plays at its
            // computed rate.
            setAnimationSpeed(controller, animationSpeed, state.getAnimationTick());

            // Whatever is active now, whether just added or kept from before, is pushed with its
            // own transition length and plays as LOOP or PLAY_ONCE according to its loop flag.
            getActiveAnimation(controller.getName()).ifPresent(activeAnimation -> {
                controller.transitionLength(activeAnimation.transitionLength());
                controller.setAnimation(RawAnimation.begin().then(activeAnimation.animationName(), activeAnimation.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            });
            return PlayState.CONTINUE;
        }

        @Override
        public PlayState attackPredicate(AnimationState<Prehistoric> state) {
            AnimationController<?> controller = state.getController();

            if (tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }

            // Once no queued animation applies, the attack clip keeps playing until
            // isAnimationDone reports this controller finished, and then the controller stops.
            return isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
        }
    }
}
