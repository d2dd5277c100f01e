/*
 * Defines a swimming prehistoric entity that takes its stats from the data entry under DATA_KEY
 * and runs its Movement/Idle controller through a private animation-logic subclass. Each m_8107_
 * call on the side where f_46443_ is false counts down callCooldown, and on expiry may trigger a
 * call animation in that same controller. m_6518_ picks a baby or adult age from incoming group
 * data or a tag. Breeding splits by gender: males use the inherited procreate, others place a
 * RaltavexEgg, which later hatches a baby through m_6518_ with age-0 group data.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationHolder;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationLogic;
import com.github.teamfossilsarcheology.fossil.entity.animation.PausableAnimationController;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricSwimming;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.sleep.AddonSleep;

import java.util.Map;
import java.util.Optional;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Swimming prehistoric animal whose stats come from the "raltavex" data entry. It uses its
 * own animation logic with a periodic call animation. Females spawn a RaltavexEgg entity
 * themselves instead of using the inherited procreate.
 */
public class Raltavex extends PrehistoricSwimming {

    public static final String DATA_KEY = "raltavex";
    /**
     * Decremented once per m_8107_ call while f_46443_ is false; starts at 60 plus m_188503_(200)
     * and is reset to 120 plus m_188503_(241) after every expiry.
     */
    private int callCooldown;

    public Raltavex(EntityType<? extends Raltavex> entityType, Level level) {
        super(entityType, level, FossilMod.location("animations/entity/raltavex.animation.json"));
        this.callCooldown = 60 + this.f_19796_.m_188503_(200);
    }

    @Override
    public void m_8107_() {
        // super runs first, so inherited behaviour happens on every call even when the call logic
        // below returns early.
        super.m_8107_();
        if (this.m_9236_().f_46443_) return;
        // Pre-decrement: a value of 1 drops to 0 and falls through, while 5 drops to 4 and
        // returns. The reset below happens whether or not the animation plays, so failing the
        // conditions just waits a full new cycle.
        if (--this.callCooldown > 0) return;
        this.callCooldown = 120 + this.f_19796_.m_188503_(241);
        // The call needs m_20096_ true, m_20069_ false, no sitting, m_165925_ of m_20184_ below
        // 0.01, and nothing active in the Movement/Idle slot, so it never replaces another
        // animation there.
        if (this.m_20096_() && !this.m_20069_() && !this.sitSystem.isSitting()
                && this.m_20184_().m_165925_() < 0.01
                && this.getAnimationLogic().getActiveAnimation("Movement/Idle").isEmpty()) {
            this.playCallAnimation();
        }
    }

    /**
     * Returns silently when the animation map is null, lacks CALL_CATEGORY, or getAnimation gives
     * null; otherwise hands the animation to the shared logic on the Movement/Idle controller that
     * tanyPredicate drives.
     */
    private void playCallAnimation() {
        Map<AnimationCategory, AnimationHolder> animations = this.getAnimations();
        if (animations == null || !animations.containsKey(RaltavexMod.CALL_CATEGORY)) return;
        AnimationInfo anim = this.getAnimation(RaltavexMod.CALL_CATEGORY);
        if (anim == null) return;
        this.getAnimationLogic().triggerAnimation("Movement/Idle", anim, RaltavexMod.CALL_CATEGORY);
    }

    @Override
    public PrehistoricEntityInfo info() {
        // Entity info is the TYRANNOSAURUS entry; only data() is looked up under DATA_KEY.
        return PrehistoricEntityInfo.TYRANNOSAURUS;
    }

    @Override
    public EntityDataLoader.Data data() {
        // Looked up on every call; m_6518_ reads adultAgeDays from this entry when it builds adult
        // group data.
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }


    @Override
    public double m_6048_() {
        // Fixed at 0.0; m_19956_ below positions passengers from its own 0.8 offset without
        // reading this value.
        return 0.0;
    }

    @Override
    public void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        // moveFunction is ignored and the passenger is set directly via m_6034_; with m_20186_ at
        // 64.0 the passenger goes to 64.8 at the same m_20185_ and m_20189_.
        double gap = this.m_20186_() + 0.8;
        passenger.m_6034_(this.m_20185_(), gap, this.m_20189_());
    }

    public Item getOrderItem() {
        return ModItems.SKULL_STICK.get();
    }

    /**
     * One logic instance shared by getAnimationLogic, playCallAnimation and both controller
     * predicates, so triggered and chosen animations live in the same active-animation state.
     */
    private final TanyAnimationLogic tanyAnimationLogic = new TanyAnimationLogic(this);

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return this.tanyAnimationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller name must stay "Movement/Idle" to match the lookups in m_8107_ and
        // playCallAnimation; eating listeners are attached only to this controller.
        var idleController = new PausableAnimationController<>(this, "Movement/Idle", 5, tanyAnimationLogic::tanyPredicate);
        this.registerEatingListeners(idleController);
        this.registerControllerWithTriggers(controllers, idleController);

        // The attack controller uses the inherited attackPredicate of the same logic instance.
        var attackController = new PausableAnimationController<>(this, "Attack", 5, tanyAnimationLogic::attackPredicate);
        this.registerControllerWithTriggers(controllers, attackController);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        // Group data passed in by a caller is kept, so the egg's age-0 data still produces a baby.
        // Otherwise the age is 0 when the tag has a true "raltavex_baby", and adultAgeDays
        // when the tag is null or lacks it.
        if (!(groupData instanceof PrehistoricGroupData)) {
            boolean baby = tag != null && tag.m_128471_("raltavex_baby");
            groupData = new PrehistoricGroupData(baby ? 0 : this.data().adultAgeDays());
        }

        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    @Override
    public boolean eatItem(ItemStack stack) {
        return super.eatItem(stack);
    }

    @Override
    public void feed(int food) {
        super.feed(food);
        // super.feed always runs first; particles follow only for positive food on a ServerLevel
        // while f_46443_ is false. Ten Items.f_42579_ particles appear at 0.85 of m_20206_, so a
        // height of 2.0 puts them 1.7 above m_20186_.
        if (food > 0 && !this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(Items.f_42579_)),
                    this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.85, this.m_20189_(),
                    10, 0.6, 0.4, 0.6, 0.08);
        }
    }

    @Override
    public void procreate(Prehistoric otherSex) {
        // Only MALE takes the inherited path; every other gender value takes the egg path.
        if (this.getGender() == Gender.MALE) {
            super.procreate(otherSex);
        } else {
            // m_6710_(null) runs on both sides, before the f_46443_ check.
            this.m_6710_(null);
            if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
                this.m_5496_(ModSounds.MUSIC_MATING.get(), 1, 1);
                // The egg copies this entity's position and f_20883_; it is a separate entity, so
                // hatching later runs through RaltavexEgg.m_8119_.
                var egg = new RaltavexEgg(RaltavexMod.RALTAVEX_EGG_ENTITY.get(), serverLevel);
                egg.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_20883_, 0f);
                serverLevel.m_7967_(egg);
                // Eight particles at 0.8 of m_20206_ with zero speed.
                serverLevel.m_8767_(ParticleTypes.f_123750_,
                        this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.8, this.m_20189_(),
                        8, 0.6, 0.3, 0.6, 0);
            }
        }
    }

    /**
     * Only acts when f_46443_ is set, the opposite side from the call logic. A sleeping female
     * gives textures/entity/raltavex/raltavex_sleep_female.png.
     */
    public void refreshTexturePath() {
        if (!m_9236_().f_46443_) return;
        // Any non-MALE gender uses the female folder.
        String folder = getGender() == Gender.MALE ? "male" : "female";
        if (AddonSleep.isAsleep(this)) {
            // The prefix goes before the gender, so an awake male gives raltavex_male.png and a
            // sleeping male gives raltavex_sleep_male.png.
            folder = "sleep_" + folder;
        }
        this.textureLocation = FossilMod.location("textures/entity/raltavex/raltavex_" + folder + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        // The offspring is always a fresh Raltavex; the partner is not consulted.
        return new Raltavex(RaltavexMod.RALTAVEX.get(), level);
    }

    /**
     * Starts from Prehistoric.createAttributes and sets Attributes.f_22277_ to 16.0 on top.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes()
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    /**
     * Animation logic used only by Raltavex, adding a predicate that picks Raltavex-specific swim
     * and idle animations.
     */
    private static class TanyAnimationLogic extends AnimationLogic<Prehistoric> {
        public TanyAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        /**
         * Priority order: blocked gives STOP, then tryNextAnimation, then a forced active
         * animation, then a state choice of beached, m_5803_, moving, weak with KNOCKOUT, m_20069_
         * idle and land idle. The early exits return CONTINUE without calling event.setAnimation
         * here.
         */
        public PlayState tanyPredicate(AnimationState<Prehistoric> event) {
            if (this.isBlocked()) {
                return PlayState.STOP;
            } else {
                AnimationController<?> controller = event.getController();
                if (this.tryNextAnimation(event, controller)) {
                    return PlayState.CONTINUE;
                } else {
                    Optional<ActiveAnimationInfo> activeAnimation = this.getActiveAnimation(controller.getName());
                    if (activeAnimation.isPresent() && this.tryForcedAnimation(event, activeAnimation.get())) {
                        return PlayState.CONTINUE;
                    } else {
                        double speed = 1.0;
                        // Beached is checked first, so a beached entity never gets sleep or
                        // movement animations.
                        if (this.entity instanceof PrehistoricSwimming swimming && swimming.isBeached()) {
                            this.addActiveAnimation(controller.getName(), AnimationCategory.BEACHED);
                        } else if (this.entity.m_5803_()) {
                            this.addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
                        } else if (event.isMoving()) {
                            if (this.entity.m_20069_()) {
                                // swimSurface needs the fractional part of m_20186_ below 0.05 and
                                // m_76170_ true for the fluid at the block above m_20183_; at y
                                // 62.03 the fraction is 0.03.
                                boolean swimSurface = this.entity.m_20186_() - Math.floor(this.entity.m_20186_()) < 0.05 && this.entity.m_9236_().m_6425_(this.entity.m_20183_().m_7494_()).m_76170_();
                                // Both the f_13131_ case and the case where neither test holds use
                                // animation.raltavex.swim; only the surface case uses
                                // addMovementAnimation.
                                if (this.entity.m_204029_(FluidTags.f_13131_)) {
                                    this.addActiveAnimation(controller.getName(), ((Prehistoric) this.entity).getAnimation("animation.raltavex.swim").animation, AnimationCategory.SWIM, false);
                                } else if (swimSurface) {
                                    speed = this.addMovementAnimation(event, false);
                                } else {
                                    this.addActiveAnimation(controller.getName(), ((Prehistoric) this.entity).getAnimation("animation.raltavex.swim").animation, AnimationCategory.SWIM, false);
                                }
                            } else {
                                // Only the two addMovementAnimation branches change speed; every
                                // other branch keeps 1.0.
                                speed = this.addMovementAnimation(event, false);
                            }
                        } else if (this.entity.isWeak() && this.entity.getAnimations().containsKey(AnimationCategory.KNOCKOUT)) {
                            this.addActiveAnimation(controller.getName(), AnimationCategory.KNOCKOUT);
                        } else if (this.entity.m_20069_()) {
                            this.addActiveAnimation(controller.getName(), ((Prehistoric) this.entity).getAnimation("animation.raltavex.swimidle").animation, AnimationCategory.IDLE, false);
                        } else {
                            this.addActiveAnimation(controller.getName(), ((Prehistoric) this.entity).getAnimation("animation.raltavex.idle").animation, AnimationCategory.IDLE, false);
                        }

                        // Speed is applied first, then any active animation becomes a
                        // RawAnimation, looping or play-once per its loop flag; with none active,
                        // CONTINUE is returned with nothing set.
                        this.setAnimationSpeed(controller, speed, event.getAnimationTick());
                        this.getActiveAnimation(controller.getName())
                                .ifPresent(animationInfo -> event.setAnimation(
                                        RawAnimation.begin().then(
                                                animationInfo.animationName(),
                                                animationInfo.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE)));
                        return PlayState.CONTINUE;
                    }
                }
            }
        }
    }
}
