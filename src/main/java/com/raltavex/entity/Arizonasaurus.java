/*
 * Defines a prehistoric creature that can be tamed with a whip, reusing the shared Prehistoric
 * behaviour and adding its own goals, rider position, sounds, textures and breeding. Females lay
 * an ArizonasaurusEgg entity from procreate, while m_142606_ and m_6518_ set the starting age of
 * directly created offspring through PrehistoricGroupData. All animation goes through one
 * ArizonaAnimationLogic held in a field: registerControllers binds its arizonaPredicate to the
 * movement controller and its inherited attackPredicate to the attack controller, and
 * getAnimationLogic returns the same instance. The texture is rebuilt from gender, age and
 * AddonSleep state each time refreshTexturePath runs.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.config.FossilConfig;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoWanderGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.FleeBattleGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationLogic;
import com.github.teamfossilsarcheology.fossil.entity.animation.PausableAnimationController;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfoAI;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.sleep.AddonSleep;

import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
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

public class Arizonasaurus extends Prehistoric {

    /**
     * Lookup key for EntityDataLoader in data(); the adultAgeDays used in m_6518_ is read through
     * it.
     */
    public static final String DATA_KEY = "arizonasaurus";
    /**
     * One logic instance serves both controllers and getAnimationLogic, and it tracks active
     * animations by controller name.
     */
    private final ArizonaAnimationLogic arizonaAnimationLogic = new ArizonaAnimationLogic(this);

    public Arizonasaurus(EntityType<? extends Arizonasaurus> t, Level world) {
        super(t, world, FossilMod.location("animations/entity/arizonasaurus.animation.json"));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Priority 3 puts FleeBattleGoal ahead of the wander goal at 20; both are added after the
        // goals the parent registers.
        this.f_21345_.m_25352_(3, new FleeBattleGoal(this, 1.0D));
        this.f_21345_.m_25352_(20, new DinoWanderGoal(this, 1.0D, 40));
    }

    /**
     * Species info comes from the TYRANNOSAURUS entry, while per-species data comes from DATA_KEY.
     */
    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.TYRANNOSAURUS;
    }

    @Override
    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The whip branch applies only to adults whose tame type is not NONE; any other
        // interaction goes to the parent.
        if (player.m_21120_(hand).m_150930_(ModItems.WHIP.get()) &&
                this.aiTameType() != PrehistoricEntityInfoAI.Taming.NONE && this.isAdult()) {

            // If the tame type is a gem type, m_21824_ is already true, or whipToTameDino is
            // disabled, the click is still consumed below but changes nothing.
            if (!this.m_9236_().f_46443_ && !this.m_21824_() &&
                    this.aiTameType() != PrehistoricEntityInfoAI.Taming.AQUATIC_GEM &&
                    this.aiTameType() != PrehistoricEntityInfoAI.Taming.GEM &&
                    FossilConfig.isEnabled("whipToTameDino")) {

                // Every qualifying whip use lowers mood by 5; a use that also tames lowers it by
                // 30 in total.
                this.moodSystem.increaseMood(-5);

                // Taming happens only when m_188503_(5) returns 0, which gives roughly a
                // one-in-five chance per whip use.
                if (this.f_19796_.m_188503_(5) == 0) {
                    player.m_5661_(
                            Component.m_237110_("entity.raltavex.prehistoric.tamed",
                                    new Object[]{Component.m_237115_("entity.raltavex.arizonasaurus")}),
                            true
                    );
                    this.moodSystem.increaseMood(-25);
                    this.m_21828_(player);
                }
            }

            // Built from the f_46443_ flag on both sides, so a whip use that passes the outer
            // check never reaches super.m_6071_.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public Item getOrderItem() {
        return Items.f_42398_;
    }

    @Override
    public double m_6048_() {
        return 0.0;
    }

    @Override
    public void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        // The rider is placed straight at this entity's x and z and 2.0 above its y, without
        // rotation and without using moveFunction.
        double yOffset = 2.0;
        double riderY = this.m_20186_() + yOffset;
        passenger.m_6034_(this.m_20185_(), riderY, this.m_20189_());
    }

    @Override
    public float getGenderedScale() {
        // Males are drawn 10% larger at 1.1; females keep the parent's scale.
        return this.getGender() == Gender.MALE ? 1.1F : super.getGenderedScale();
    }

    @Override
    protected SoundEvent m_7515_() {
        // Ambient, hurt and death sounds all reuse the EDAPHOSAURUS sound events.
        return ModSounds.EDAPHOSAURUS_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSounds.EDAPHOSAURUS_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.EDAPHOSAURUS_DEATH.get();
    }

    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return arizonaAnimationLogic;
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }


    /**
     * Picks one animation category per frame from the entity's state for the movement controller,
     * once nothing blocks, queues or forces an animation.
     */
    private static class ArizonaAnimationLogic extends AnimationLogic<Prehistoric> {
        public ArizonaAnimationLogic(Prehistoric prehistoric) {
            super(prehistoric);
        }

        public PlayState arizonaPredicate(AnimationState<Prehistoric> event) {
            // A blocked logic stops the controller before any queued or forced animation is
            // checked.
            if (isBlocked()) {
                return PlayState.STOP;
            }

            AnimationController<?> current = event.getController();
            // A queued next animation, or a forced active one, takes over this frame and skips the
            // state-based choice below.
            if (tryNextAnimation(event, current)) {
                return PlayState.CONTINUE;
            }

            Optional<ActiveAnimationInfo> activeAnimation = getActiveAnimation(current.getName());

            if (activeAnimation.isPresent() && tryForcedAnimation(event, activeAnimation.get())) {
                return PlayState.CONTINUE;
            }

            // Speed stays 1.0 in every state except movement, where addMovementAnimation supplies
            // it.
            double speed = 1.0;

            // Checks run in priority order: sleeping over sitting, sitting over the m_20069_ case,
            // that over moving, with idle as the fallback; a sitting entity for which m_20069_ is
            // true therefore plays SIT.
            if (AddonSleep.isAsleep(entity)) {
                addActiveAnimation(current.getName(), AnimationCategory.SLEEP);

            } else if (entity.sitSystem.isSitting()) {
                addActiveAnimation(current.getName(), AnimationCategory.SIT);

            } else if (entity.m_20069_()) {
                addActiveAnimation(current.getName(), AnimationCategory.SWIM, true);

            } else if (event.isMoving()) {
                speed = addMovementAnimation(event, false);

            } else {
                addActiveAnimation(current.getName(), AnimationCategory.IDLE);
            }

            setAnimationSpeed(current, speed, event.getAnimationTick());
            // Whatever animation is now active for this controller name is applied with its own
            // transition length, and it loops only if its info says so.
            getActiveAnimation(current.getName()).ifPresent(animationInfo -> {
                current.transitionLength(animationInfo.transitionLength());
                current.setAnimation(RawAnimation.begin().then(
                        animationInfo.animationName(),
                        animationInfo.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE
                ));
            });

            return PlayState.CONTINUE;
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The movement controller runs arizonaPredicate with a transition of 5 and is the only one
        // given the eating listeners.
        PausableAnimationController<Prehistoric> movementController =
                new PausableAnimationController<>(this, "Movement/Idle", 5, arizonaAnimationLogic::arizonaPredicate);
        registerEatingListeners(movementController);
        registerControllerWithTriggers(controllers, movementController);

        PausableAnimationController<Prehistoric> attackController =
                new PausableAnimationController<>(this, "Attack", 5, arizonaAnimationLogic::attackPredicate);
        registerControllerWithTriggers(controllers, attackController);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficultyInstance,
                                  MobSpawnType reason, SpawnGroupData spawnData,
                                  CompoundTag dataTag) {
        // Spawn data that is already a PrehistoricGroupData, as passed by ArizonasaurusEgg and
        // m_142606_, is kept; otherwise the age comes from the arizonasaurus_baby flag in dataTag.
        if (!(spawnData instanceof PrehistoricGroupData)) {
            // A null tag or a missing or false flag means an adult: a spawn with no tag gets
            // adultAgeDays from data(), while a tag with arizonasaurus_baby set to true gets age
            // 0.
            boolean isBaby = dataTag != null && dataTag.m_128471_("arizonasaurus_baby");
            spawnData = new PrehistoricGroupData(isBaby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(world, difficultyInstance, reason, spawnData, dataTag);
    }

    @Override
    public void procreate(Prehistoric baby) {
        // Males use the parent's procreate; females lay an egg entity instead.
        if (getGender() == Gender.MALE) {
            super.procreate(baby);
            return;
        }

        // m_6710_(null) runs before the level check, so it happens on both sides.
        m_6710_(null);

        if (!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel serverLevel) {
            m_5496_(ModSounds.MUSIC_MATING.get(), 1.0F, 1.0F);

            // The egg is placed at this entity's exact position, facing f_20883_, with no block
            // centering.
            ArizonasaurusEgg egg = new ArizonasaurusEgg(RaltavexMod.ARIZONASAURUS_EGG_ENTITY.get(), serverLevel);
            egg.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_20883_, 0.0F);
            serverLevel.m_7967_(egg);

            // Eight particles at 80% of this entity's height, spread 0.6 horizontally and 0.3
            // vertically, with speed 0.
            serverLevel.m_8767_(ParticleTypes.f_123750_,
                    m_20185_(), m_20186_() + m_20206_() * 0.8, m_20189_(),
                    8, 0.6, 0.3, 0.6, 0.0);
        }
    }

    @Override
    public void refreshTexturePath() {
        // The texture path is only recomputed when f_46443_ is true; otherwise textureLocation is
        // left as it was.
        if (!m_9236_().f_46443_) {
            return;
        }

        String textureName;
        // Adults choose between sleeping and awake textures and m_6162_ entities get baby
        // textures; every other case uses the plain adult names, consistent with hasTeenTexture
        // returning false.
        if (isAdult()) {
            textureName = (AddonSleep.isAsleep(this) ? "_sleep_" : "_") + (getGender() == Gender.MALE ? "male" : "female");
        } else if (m_6162_()) {
            textureName = getGender() == Gender.MALE ? "_baby_male" : "_baby_female";
        } else {
            textureName = getGender() == Gender.MALE ? "_male" : "_female";
        }
        // For example, a sleeping adult female gives
        // textures/entity/arizonasaurus/arizonasaurus_sleep_female.png and a baby male gives
        // arizonasaurus_baby_male.png.
        this.textureLocation = FossilMod.location("textures/entity/arizonasaurus/arizonasaurus" + textureName + ".png");
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Returns the shared Prehistoric attributes unchanged.
        return Prehistoric.createAttributes();
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Breeding with anything that is not a Prehistoric gives no offspring.
        if (!(otherParent instanceof Prehistoric)) {
            return null;
        }

        // The offspring is created from this entity's own type and cast to Arizonasaurus; a null
        // result is returned as null.
        Arizonasaurus baby = (Arizonasaurus) this.m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }

        // Finalized with BREEDING and age-0 data, so m_6518_ skips its arizonasaurus_baby tag
        // check.
        baby.m_6518_(
                level,
                level.m_6436_(this.m_20183_()),
                MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0),
                null
        );
        baby.grow(0);

        return baby;
    }
}
