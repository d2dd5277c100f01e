/*
 * Supersaurus mob built on Prehistoric; it reuses the DIPLODOCUS entity info and sound events but
 * loads its own data under DATA_KEY. Breeding splits by gender: males use the inherited procreate,
 * while females spawn a SupersaurusEgg, whose hatch later calls m_6518_ here with age-0 group
 * data. Textures are chosen from age, gender and AddonSleep state. A nested AnimationLogic drives
 * the movement controller using a sleep, sit, swim, move, idle priority.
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

public class Supersaurus extends Prehistoric {

    /**
     * This key is looked up in EntityDataLoader by data(), whose adultAgeDays() feeds the default
     * spawn age in m_6518_.
     */
    public static final String DATA_KEY = "supersaurus";

    /**
     * One logic instance per entity, shared by getAnimationLogic() and both method references in
     * registerControllers.
     */
    private final SupersaurusAnimationLogic supersaurusAnimationLogic = new SupersaurusAnimationLogic(this);

    public Supersaurus(EntityType<? extends Supersaurus> entityType, Level level) {
        super(entityType, level, FossilMod.location("animations/entity/supersaurus.animation.json"));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // super.m_8099_() runs first so the inherited goals are in place. FleeBattleGoal is then
        // added to f_21345_ with 3 as its first argument.
        this.f_21345_.m_25352_(3, new FleeBattleGoal(this, 1.0D));
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Only Pose.SLEEPING changes the result, passing the base dimensions through
        // m_20390_(1.0F, 0.6F); every other pose gets them unchanged.
        return pose == Pose.SLEEPING
                ? super.m_6972_(pose).m_20390_(1.0F, 0.6F)
                : super.m_6972_(pose);
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.DIPLODOCUS;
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

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return this.supersaurusAnimationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Movement and idle share one controller with a transition of 5, and eating listeners are
        // attached before it is registered with triggers. Attacks use a second controller driven
        // by the same logic object.
        PausableAnimationController<Prehistoric> movementController =
                new PausableAnimationController<>(this, "Movement/Idle", 5,
                        this.supersaurusAnimationLogic::supersaurusPredicate);
        registerEatingListeners(movementController);
        registerControllerWithTriggers(controllers, movementController);

        PausableAnimationController<Prehistoric> attackController =
                new PausableAnimationController<>(this, "Attack", 5,
                        this.supersaurusAnimationLogic::attackPredicate);
        registerControllerWithTriggers(controllers, attackController);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level,
                                   DifficultyInstance difficulty,
                                   MobSpawnType spawnType,
                                   SpawnGroupData groupData,
                                   CompoundTag tag) {
        // Existing PrehistoricGroupData passes through untouched, so an egg hatch with
        // PrehistoricGroupData(0) keeps age 0. Otherwise the age is 0 when the tag is non-null and
        // m_128471_ reports true for supersaurus_baby, and adultAgeDays() in every other case; an
        // adultAgeDays() of 10 gives PrehistoricGroupData(10).
        if (!(groupData instanceof PrehistoricGroupData)) {
            boolean isBaby = tag != null && tag.m_128471_("supersaurus_baby");
            groupData = new PrehistoricGroupData(isBaby ? 0 : this.data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    @Override
    public void procreate(Prehistoric other) {
        // Only MALE takes the inherited path; any other gender lays an egg.
        if (getGender() == Gender.MALE) {
            super.procreate(other);
        } else {
            // Females lay an egg instead of giving birth
            m_6710_(null);
            // m_6710_(null) runs before this check on both sides. The egg, sound and particles are
            // made only where f_46443_ is false and the level is a ServerLevel.
            if (m_9236_().f_46443_) return;

            Level level = m_9236_();
            if (level instanceof ServerLevel serverLevel) {
                m_5496_(ModSounds.MUSIC_MATING.get(), 1f, 1f);

                SupersaurusEgg egg = new SupersaurusEgg(
                        RaltavexMod.SUPERSAURUS_EGG_ENTITY.get(), serverLevel);
                // The egg is placed at this mob's position with f_20883_ as the fourth argument
                // and 0 as the last.
                egg.m_7678_(m_20185_(), m_20186_(), m_20189_(), this.f_20883_, 0.0f);
                serverLevel.m_7967_(egg);
                // Eight particles are placed at m_20186_() plus 0.8 of m_20206_(), so m_20206_()
                // of 5 puts them 4.0 up, with a spread of 0.6 / 0.3 / 0.6 and speed 0.
                serverLevel.m_8767_(ParticleTypes.f_123750_,
                        m_20185_(), m_20186_() + this.m_20206_() * 0.8,
                        m_20189_(), 8, 0.6, 0.3, 0.6, 0.0);
            }
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Null is returned for a non-Prehistoric partner or when m_20615_ gives null; the cast
        // assumes m_6095_() builds a Supersaurus. The baby gets BREEDING group data of age 0, then
        // grow(0).
        if (!(otherParent instanceof Prehistoric)) return null;
        Supersaurus baby = (Supersaurus) this.m_6095_().m_20615_(level);
        if (baby == null) return null;

        baby.m_6518_(level,
                level.m_6436_(m_20183_()),
                MobSpawnType.BREEDING,
                new PrehistoricGroupData(0),
                null);
        baby.grow(0);
        return baby;
    }

    @Override
    public void refreshTexturePath() {
        // Paths are set only where f_46443_ is true; elsewhere textureLocation is left as it is.
        if (!m_9236_().f_46443_) return;

        // A baby texture needs both !isAdult() and m_6162_(): a sleeping baby gets
        // supersaurus_sleep_baby.png and an awake one gets supersaurus_baby.png.
        if (!isAdult() && m_6162_()) {
            String postfix = AddonSleep.isAsleep(this) ? "_sleep_baby" : "_baby";
            this.textureLocation = FossilMod.location(
                    "textures/entity/supersaurus/supersaurus" + postfix + ".png");
            return;
        }

        // Gender and sleep combine here, so a sleeping female gives supersaurus_sleep_female.png
        // and an awake male gives supersaurus_male.png. Any gender other than MALE uses the female
        // texture.
        String gender = getGender() == Gender.MALE ? "male" : "female";
        String postfix = AddonSleep.isAsleep(this) ? "sleep_" + gender : gender;
        this.textureLocation = FossilMod.location(
                "textures/entity/supersaurus/supersaurus_" + postfix + ".png");
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    private static class SupersaurusAnimationLogic extends AnimationLogic<Prehistoric> {

        private SupersaurusAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        public PlayState supersaurusPredicate(AnimationState<Prehistoric> state) {
            // A blocked logic stops the controller. Queued next animations and forced active ones
            // then take precedence over the state-based choice below.
            if (isBlocked()) {
                return PlayState.STOP;
            }
            var controller = state.getController();
            if (tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }
            var activeAnimation = getActiveAnimation(controller.getName());
            if (activeAnimation.isPresent() && tryForcedAnimation(state, activeAnimation.get())) {
                return PlayState.CONTINUE;
            }

            // Priority runs sleep, sit, m_20069_, moving, idle. Only the moving branch replaces
            // the default speed of 1, using the value addMovementAnimation returns, and the
            // m_20069_ branch passes true as a third argument.
            double speed = 1;
            if (AddonSleep.isAsleep(entity)) {
                addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
            } else if (entity.sitSystem.isSitting()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SIT);
            } else if (entity.m_20069_()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
            } else if (state.isMoving()) {
                speed = addMovementAnimation(state, false);
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }

            setAnimationSpeed(controller, speed, state.getAnimationTick());
            // The chosen animation becomes a RawAnimation that loops or plays once according to
            // its loop() flag, using its own transition length.
            getActiveAnimation(controller.getName()).ifPresent(animation -> {
                controller.transitionLength(animation.transitionLength());
                RawAnimation rawAnimation = RawAnimation.begin().then(animation.animationName(),
                        animation.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE);
                controller.setAnimation(rawAnimation);
            });
            return PlayState.CONTINUE;
        }
    }
}
