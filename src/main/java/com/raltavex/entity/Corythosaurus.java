/*
 * Defines a Corythosaurus creature as a Prehistoric subclass, supplying its goals, sizes, rider
 * placement, textures, breeding and animation choices. Breeding splits by gender: males use the
 * inherited procreate, while females spawn a CorythosaurusEgg, which can later hatch into a new
 * Corythosaurus. The nested CoryAnimationLogic holds the predicate that the "Movement/Idle"
 * controller calls, and registerControllers wires both controllers to that one instance. Rider
 * height and textures treat the animal as asleep when either m_5803_() or AddonSleep.isAsleep
 * holds, while the sleep animation checks AddonSleep alone.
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
import com.raltavex.RaltavexMod;
import com.raltavex.entity.sleep.AddonSleep;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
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
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class Corythosaurus extends Prehistoric {
    public static final String DATA_KEY = "corythosaurus";

    /**
     * One logic instance per entity, returned by getAnimationLogic and used by both controllers'
     * predicates, so they all read and write the same active-animation state.
     */
    private final CoryAnimationLogic coryAnimationLogic = new CoryAnimationLogic(this);

    public Corythosaurus(EntityType<? extends Corythosaurus> entityType, Level level) {
        super(entityType, level, FossilMod.location("animations/entity/corythosaurus.animation.json"));
    }

    @Override
    protected void m_8099_() {
        // Inherited goals are registered first, then a FleeBattleGoal is added on top of them with
        // 3 as the first argument.
        super.m_8099_();
        f_21345_.m_25352_(3, new FleeBattleGoal(this, 1.0));
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Only the SLEEPING pose changes shape: the inherited dimensions are passed through
        // m_20390_ with 1.0f and 0.6f. Every other pose keeps the inherited dimensions unchanged.
        if (pose == Pose.SLEEPING) {
            return super.m_6972_(pose).m_20390_(1.0f, 0.6f);
        }
        return super.m_6972_(pose);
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
    public void m_19956_(Entity passenger, MoveFunction callback) {
        // Riders sit lower while the animal is sleeping
        double posY = m_20186_() + (m_5803_() || AddonSleep.isAsleep(this) ? 1.25 : 2.25);
        // Rider X and Z match this entity; Y adds 1.25 while asleep or 2.25 otherwise, so at
        // m_20186_() of 64.0 the rider is placed at 65.25 or 66.25.
        passenger.m_6034_(m_20185_(), posY, m_20189_());
    }

    @Override
    public float getGenderedScale() {
        // Males are scaled by 1.15; females fall back to the inherited scale.
        return getGender() == Gender.MALE ? 1.15f : super.getGenderedScale();
    }

    protected SoundEvent m_7515_() { return ModSounds.PARASAUROLOPHUS_AMBIENT.get(); }

    protected SoundEvent m_7975_(DamageSource source) { return ModSounds.PARASAUROLOPHUS_HURT.get(); }

    protected SoundEvent m_5592_() { return ModSounds.PARASAUROLOPHUS_DEATH.get(); }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return coryAnimationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The movement controller uses coryPredicate below and also gets the eating listeners; the
        // attack controller uses the inherited attackPredicate. Both pass 5 as the third
        // constructor argument and are registered through registerControllerWithTriggers.
        final PausableAnimationController<Prehistoric> controllerMovement = new PausableAnimationController<>(this, "Movement/Idle", 5, coryAnimationLogic::coryPredicate);
        registerEatingListeners(controllerMovement);
        registerControllerWithTriggers(controllers, controllerMovement);

        final PausableAnimationController<Prehistoric> controllerAttack = new PausableAnimationController<>(this, "Attack", 5, coryAnimationLogic::attackPredicate);
        registerControllerWithTriggers(controllers, controllerAttack);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag dataTag) {
        // A caller that already supplies PrehistoricGroupData keeps it, as m_142606_ and the egg's
        // hatch do with age 0. Otherwise the start age comes from the tag: a "corythosaurus_baby"
        // flag that reads true gives 0, while a null tag or a false flag gives
        // data().adultAgeDays(), so ordinary spawns start adult.
        if (!(spawnData instanceof PrehistoricGroupData)) {
            final boolean isBaby = dataTag != null && dataTag.m_128471_("corythosaurus_baby");
            spawnData = new PrehistoricGroupData(isBaby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
    }

    @Override
    public void procreate(Prehistoric other) {
        // Males hand breeding to the inherited procreate; only females reach the egg-laying path
        // below.
        if (getGender() == Gender.MALE) {
            super.procreate(other);
            return;
        }

        // Females lay an egg instead of breeding directly
        m_6710_(null);
        // The egg needs a ServerLevel, so it is spawned only when f_46443_ is false and the level
        // is a ServerLevel; otherwise the female only runs m_6710_(null).
        if (!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel serverLevel) {
            m_5496_(ModSounds.MUSIC_MATING.get(), 1.0f, 1.0f);
            final CorythosaurusEgg egg = new CorythosaurusEgg(RaltavexMod.CORYTHOSAURUS_EGG_ENTITY.get(), serverLevel);
            // The egg starts at this entity's position with f_20883_ as its yaw and 0 as its
            // pitch.
            egg.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_20883_, 0);
            serverLevel.m_7967_(egg);
            // Eight f_123750_ particles appear around a point raised by 0.8 times m_20206_(),
            // spread 0.6, 0.3 and 0.6 on the three axes, with 0 speed.
            serverLevel.m_8767_(ParticleTypes.f_123750_, m_20185_(), m_20186_() + m_20206_() * 0.8, m_20189_(), 8, 0.6, 0.3, 0.6, 0);
        }
    }

    @Override
    public void refreshTexturePath() {
        // The texture path is worked out only when f_46443_ is true; otherwise textureLocation is
        // left as it was.
        if (!m_9236_().f_46443_) {
            return;
        }

        final String textureNum;
        // The sleep check comes first, so a sleeping animal gets a _sleep_ suffix whatever its
        // age: a sleeping baby gets _sleep_baby for both genders, a sleeping adult male
        // _sleep_male. isAdult is tested before m_6162_ and isTeen, and an age matching none of
        // them falls back to the gendered suffix. Example: an awake teen resolves to
        // textures/entity/corythosaurus/corythosaurus_teen.png.
        if (m_5803_() || AddonSleep.isAsleep(this)) {
            textureNum = m_6162_() ? "_sleep_baby" : (getGender() == Gender.MALE ? "_sleep_male" : "_sleep_female");
        } else if (isAdult()) {
            textureNum = getGender() == Gender.MALE ? "_male" : "_female";
        } else if (m_6162_()) {
            textureNum = "_baby";
        } else if (isTeen()) {
            textureNum = "_teen";
        } else {
            textureNum = getGender() == Gender.MALE ? "_male" : "_female";
        }

        this.textureLocation = FossilMod.location("textures/entity/corythosaurus/corythosaurus" + textureNum + ".png");
    }

    @Override
    protected boolean hasTeenTexture() { return true; }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        // Returns null, producing no offspring, when the partner is not a Prehistoric or the
        // entity type fails to create an instance.
        if (!(partner instanceof Prehistoric)) {
            return null;
        }

        final Corythosaurus baby = (Corythosaurus) m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }

        // Because PrehistoricGroupData(0) is passed, the m_6518_ override above skips its tag
        // check and the baby starts at age 0; grow(0) is then called on it.
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    private static class CoryAnimationLogic extends AnimationLogic<Prehistoric> {

        public CoryAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        /**
         * Picks the movement-controller animation. A blocked logic stops the controller; a queued
         * next animation, then a forced animation for the active entry, wins next and returns
         * early. Otherwise one category is chosen in fixed priority: AddonSleep sleep, sitting,
         * m_20069_ (with the extra true flag), moving, then idle.
         */
        public PlayState coryPredicate(AnimationState<Prehistoric> event) {
            if (this.isBlocked()) {
                return PlayState.STOP;
            }

            final var controllerName = event.getController();

            if (this.tryNextAnimation(event, controllerName)) {
                return PlayState.CONTINUE;
            }

            final var activeAnimationOpt = this.getActiveAnimation(controllerName.getName());
            if (activeAnimationOpt.isPresent() && this.tryForcedAnimation(event, activeAnimationOpt.get())) {
                return PlayState.CONTINUE;
            }

            // The 1.0 default is what setAnimationSpeed receives unless the entity is moving, in
            // which case the value from addMovementAnimation is multiplied by 1.5, e.g. 1.2
            // becomes 1.8.
            double transitionLength = 1.0;

            if (AddonSleep.isAsleep(this.entity)) {
                this.addActiveAnimation(controllerName.getName(), AnimationCategory.SLEEP);
            } else if (this.entity.sitSystem.isSitting()) {
                this.addActiveAnimation(controllerName.getName(), AnimationCategory.SIT);
            } else if (this.entity.m_20069_()) {
                this.addActiveAnimation(controllerName.getName(), AnimationCategory.SWIM, true);
            } else if (event.isMoving()) {
                transitionLength = this.addMovementAnimation(event, true) * 1.5;
            } else {
                this.addActiveAnimation(controllerName.getName(), AnimationCategory.IDLE);
            }

            this.setAnimationSpeed(controllerName, transitionLength, event.getAnimationTick());

            // The entry now active is copied onto the controller: its own transitionLength and its
            // animation name, looped when info.loop() is true and played once otherwise. With no
            // active entry the controller keeps its current animation and the predicate still
            // returns CONTINUE.
            this.getActiveAnimation(controllerName.getName()).ifPresent(info -> {
                controllerName.transitionLength(info.transitionLength());
                controllerName.setAnimation(RawAnimation.begin().then(info.animationName(), info.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            });

            return PlayState.CONTINUE;
        }
    }
}
