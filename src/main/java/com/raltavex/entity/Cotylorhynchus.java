/*
 * Defines a breedable prehistoric mob on top of the shared Prehistoric base, replacing its goals,
 * spawn age, textures, breeding and animations. On spawn, m_6518_ fixes the starting age. When a
 * pair breeds, procreate branches by gender: females drop a CotylorhynchusEgg at their own
 * position, while m_142606_ builds a newborn directly. The private CotylAnimationLogic holds the
 * per-entity animation state. registerControllers wires that state into two GeckoLib controllers,
 * whose names are also the keys the logic uses to look up each controller's active animation.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.DelayedAttackGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.EatBlockGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.EatItemEntityGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.FleeBattleGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.PlayGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationLogic;
import com.github.teamfossilsarcheology.fossil.entity.animation.PausableAnimationController;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;

import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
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

public class Cotylorhynchus extends Prehistoric {

    public static final String DATA_KEY = "cotylorhynchus";
    /**
     * Built during field initialisation with this entity, so it exists before the constructor body
     * runs. The same instance is returned by getAnimationLogic and feeds both controller
     * predicates, so they share one set of active animations.
     */
    private final CotylAnimationLogic animationLogic = new CotylAnimationLogic(this);

    public Cotylorhynchus(EntityType<? extends Cotylorhynchus> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/cotylorhynchus.animation.json"));
    }

    /**
     * Runs super first so the inherited goals exist, then adds FleeBattleGoal at priority 3.
     * Finally it filters f_21345_'s goal set by class, so any inherited goal of the four listed
     * types is removed wherever it was registered.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(3, new FleeBattleGoal(this, 1.0D));
        // Drops the inherited eating, attacking and playing goals
        this.f_21345_.m_148105_().removeIf(prioritizedGoal -> prioritizedGoal.m_26015_() instanceof EatBlockGoal
                || prioritizedGoal.m_26015_() instanceof EatItemEntityGoal
                || prioritizedGoal.m_26015_() instanceof DelayedAttackGoal
                || prioritizedGoal.m_26015_() instanceof PlayGoal);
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

    /**
     * Returns early unless m_9236_().f_46443_ holds, so textureLocation is only assigned on that
     * side. A female resolves to textures/entity/cotylorhynchus/cotylorhynchus_female.png. There
     * is no teen variant, as hasTeenTexture reports.
     */
    @Override
    public void refreshTexturePath() {
        if (!m_9236_().f_46443_) {
            return;
        }
        var sex = getGender() == Gender.MALE ? "male" : "female";
        this.textureLocation = FossilMod.location("textures/entity/cotylorhynchus/cotylorhynchus_" + sex + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    /**
     * Leaves a PrehistoricGroupData passed in untouched, so breeding and hatching keep their age-0
     * data. Otherwise the tag decides the age: a true cotylorhynchus_baby flag gives 0 days, while
     * a null tag or a missing flag gives data().adultAgeDays(). In both cases super still does the
     * remaining setup with that group data.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  SpawnGroupData groupData, CompoundTag tag) {
        if (!(groupData instanceof PrehistoricGroupData)) {
            boolean baby = tag != null && tag.m_128471_("cotylorhynchus_baby");
            groupData = new PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    /**
     * Males defer to the inherited procreate. Females instead clear their target with
     * m_6710_(null). Then, on a ServerLevel where f_46443_ is false, they play the mating sound
     * and emit 8 particles at 0.8 of body height, spread 0.6/0.3/0.6. Last, they add an egg at
     * their own coordinates with yaw f_20883_.
     */
    @Override
    public void procreate(Prehistoric otherDino) {
        if (getGender() == Gender.MALE) {
            super.procreate(otherDino);
            return;
        }
        m_6710_(null);
        if (!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel serverLevel) {
            m_5496_(ModSounds.MUSIC_MATING.get(), 1.0F, 1.0F);
            serverLevel.m_8767_(ParticleTypes.f_123750_, m_20185_(), m_20186_() + m_20206_() * 0.8, m_20189_(), 8,
                    0.6, 0.3, 0.6, 0);
            CotylorhynchusEgg egg = new CotylorhynchusEgg(RaltavexMod.COTYLORHYNCHUS_EGG_ENTITY.get(),
                    serverLevel);
            egg.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_20883_, 0);
            serverLevel.m_7967_(egg);
        }
    }

    /**
     * Returns null for a non-Prehistoric partner or when the type cannot create an instance.
     * Otherwise the newborn is initialised with PrehistoricGroupData(0) before grow(0), so m_6518_
     * never falls back to adult age.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        if (!(otherParent instanceof Prehistoric)) {
            return null;
        }
        var baby = (Cotylorhynchus) m_6095_().m_20615_(level);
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

    /**
     * Both controllers use a 5-tick transition. Only the movement controller receives the eating
     * listeners. The strings Movement/Idle and Attack are the keys the predicates pass to
     * getActiveAnimation and isAnimationDone.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        PausableAnimationController<Prehistoric> movement = new PausableAnimationController<>(this, "Movement/Idle", 5, animationLogic::movementPredicate);
        registerEatingListeners(movement);
        registerControllerWithTriggers(controllers, movement);
        registerControllerWithTriggers(controllers, new PausableAnimationController<>(this, "Attack", 5, animationLogic::attackPredicate));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    private static final class CotylAnimationLogic extends AnimationLogic<Prehistoric> {

        private CotylAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        /**
         * Checks in priority order, and each earlier check short-circuits the rest. A blocked
         * entity stops. A queued next animation or a forced active animation keeps playing. Only
         * otherwise is a movement or idle animation chosen. Speed stays 1 when idle, and
         * addMovementAnimation supplies it while moving. The active entry then sets the transition
         * length and the loop type: LOOP when loop() is true, else PLAY_ONCE.
         */
        private PlayState movementPredicate(AnimationState<Prehistoric> state) {
            if (isBlocked()) {
                return PlayState.STOP;
            }
            var controller = state.getController();

            if (tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }
            Optional<ActiveAnimationInfo> animationOptional = getActiveAnimation(controller.getName());
            if (animationOptional.isPresent() && tryForcedAnimation(state, animationOptional.get())) {
                return PlayState.CONTINUE;
            }

            double speed = 1;
            if (state.isMoving()) {
                speed = addMovementAnimation(state, false);
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }

            setAnimationSpeed(controller, speed, state.getAnimationTick());
            getActiveAnimation(controller.getName()).ifPresent(activeAnimation -> {
                controller.transitionLength(activeAnimation.transitionLength());
                controller.setAnimation(RawAnimation.begin().then(activeAnimation.animationName(),
                        activeAnimation.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            });
            return PlayState.CONTINUE;
        }

        /**
         * Keeps the attack controller running while a next animation is taken or the current one
         * is unfinished, and stops it once isAnimationDone reports completion.
         */
        @Override
        public PlayState attackPredicate(AnimationState<Prehistoric> state) {
            var controller = state.getController();
            if (tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }
            return isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
        }
    }
}
