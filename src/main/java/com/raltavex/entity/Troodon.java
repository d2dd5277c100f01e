/*
 * Adds a Troodon mob on the Prehistoric base with its own GeckoLib movement logic, a wander goal,
 * whip taming and egg laying. TroodonAnimationLogic drives the "Movement/Idle" controller through
 * troodonPredicate, choosing a sleep, sit, swim, walk or idle clip in that priority. The "Attack"
 * controller uses the inherited attackPredicate. Both controllers are registered through
 * registerControllerWithTriggers. Several overrides log the attack animation flow under one shared
 * tag without changing results. On procreate, females spawn a TroodonEgg at their own position and
 * males defer to the base class.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.config.FossilConfig;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoWanderGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationLogic;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfoAI;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;

import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class Troodon extends Prehistoric {
    public static final String DATA_KEY = "troodon";

    /**
     * AnimationLogic subclass that forwards every override to the parent and adds logging plus a
     * custom movement predicate. The five clip names are only used as looping fallbacks when the
     * controller has no active animation entry.
     */
    private static class TroodonAnimationLogic extends AnimationLogic<Prehistoric> {
        private static final String IDLE_CLIP = "animation.troodon.idle";
        private static final String WALK_CLIP = "animation.troodon.walk";
        private static final String SWIM_CLIP = "animation.troodon.swim";
        private static final String SIT_CLIP = "animation.troodon.sit";
        private static final String SLEEP_CLIP = "animation.troodon.sleep";

        @Override
        public void triggerAnimation(String controller, AnimationInfo animationInfo, AnimationCategory category) {
            // The log runs only when f_46443_ is false, and a null animationInfo is logged as NULL
            // rather than dereferenced. The call always reaches the parent, so triggering
            // behaviour is unchanged.
            if (!entity.m_9236_().f_46443_) {
                FossilMod.LOGGER.info("[TANYS-ATTACK] troodon trigger {} -> {}", controller,
                        animationInfo == null ? "NULL" : animationInfo.animation.name());
            }
            super.triggerAnimation(controller, animationInfo, category);
        }

        @Override
        public void addNextAnimation(String controller, ActiveAnimationInfo activeAnimationInfo) {
            // The log runs only for the "Attack" controller with non-null info; every call is
            // still passed to super.
            if ("Attack".equals(controller) && activeAnimationInfo != null) {
                FossilMod.LOGGER.info("[TANYS-ATTACK] troodon client received attack clip {} endTick={}",
                        activeAnimationInfo.animationName(), activeAnimationInfo.endTick());
            }
            super.addNextAnimation(controller, activeAnimationInfo);
        }

        @Override
        public boolean tryNextAnimation(AnimationState<?> state, AnimationController<?> controller) {
            // The parent result is returned as is. The log fires only when something actually
            // played on the "Attack" controller.
            boolean played = super.tryNextAnimation(state, controller);
            if (played && "Attack".equals(controller.getName())) {
                FossilMod.LOGGER.info("[TANYS-ATTACK] troodon client attack controller started playing");
            }
            return played;
        }

        public TroodonAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        // Main movement controller: idle when still, walk when moving, with sit/swim/sleep overriding.
        public PlayState troodonPredicate(AnimationState<Prehistoric> state) {
            // When blocked, the controller stops before any queued, forced or state-based clip is
            // considered.
            if (isBlocked()) {
                return PlayState.STOP;
            }
            AnimationController<?> controller = state.getController();
            // A queued next animation wins over every state check below.
            if (tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }
            // While awake, a leftover SLEEP-category entry is cancelled first. Without this, the
            // forced-animation check below could keep the sleep clip playing after waking.
            if (!com.raltavex.entity.sleep.AddonSleep.isAsleep(this.entity)) {
                Optional<ActiveAnimationInfo> latched = getActiveAnimation(controller.getName());
                if (latched.isPresent() && latched.get().category() == AnimationCategory.SLEEP) {
                    cancelAnimation(controller.getName());
                }
            }
            Optional<ActiveAnimationInfo> active = getActiveAnimation(controller.getName());
            // An active entry that tryForcedAnimation accepts keeps playing. Otherwise the chain
            // below picks a category and records it with addActiveAnimation.
            if (active.isPresent() && tryForcedAnimation(state, active.get())) {
                return PlayState.CONTINUE;
            }
            // The speed stays 1 in every branch except walking, which takes the value returned by
            // startWalking.
            double speed = 1;
            String fallback;
            // The order sets the priority: asleep beats sitting, sitting beats m_20069_, and that
            // beats moving. Only the swim entry is added with the extra true argument.
            if (com.raltavex.entity.sleep.AddonSleep.isAsleep(this.entity)) {
                addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
                fallback = SLEEP_CLIP;
            } else if (this.entity.sitSystem.isSitting()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SIT);
                fallback = SIT_CLIP;
            } else if (this.entity.m_20069_()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
                fallback = SWIM_CLIP;
            } else if (isMoving(state)) {
                speed = startWalking(state, controller);
                fallback = WALK_CLIP;
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
                fallback = IDLE_CLIP;
            }
            // The speed is applied with the current animation tick before showClip sets the clip.
            setAnimationSpeed(controller, speed, state.getAnimationTick());
            showClip(controller, fallback);
            return PlayState.CONTINUE;
        }

        // Play the currently active clip on the given controller, or the fallback if none is set.
        private void showClip(AnimationController<?> controller, String fallback) {
            // An active entry supplies its own transition length, and its loop flag picks LOOP or
            // PLAY_ONCE. Without one, the fallback clip loops with a 5-tick transition.
            Optional<ActiveAnimationInfo> info = getActiveAnimation(controller.getName());
            if (info.isPresent()) {
                controller.transitionLength(info.get().transitionLength());
                controller.setAnimation(RawAnimation.begin().then(info.get().animationName(),
                        info.get().loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            } else {
                controller.transitionLength(5);
                controller.setAnimation(RawAnimation.begin().then(fallback, Animation.LoopType.LOOP));
            }
        }

        // True when the state or the entity's own horizontal motion says we are moving.
        private boolean isMoving(AnimationState<Prehistoric> state) {
            // If the animation state reports no movement, the entity's m_20184_ vector decides. An
            // m_165925_ value of 0.0001 or more counts as moving, so tiny residual motion below
            // that still shows idle.
            if (state.isMoving()) {
                return true;
            }
            Vec3 motion = this.entity.m_20184_();
            return motion.m_165925_() >= 0.0001;
        }

        // Start or update the walking clip. An active walk clip with a usable speed keeps running;
        // otherwise a new walking clip is picked.
        private double startWalking(AnimationState<Prehistoric> state, AnimationController<?> controller) {
            // addMovementAnimation(state, false) supplies the speed. An existing WALK entry is
            // kept only when that speed is finite and above 0.1. For example, 0.5 keeps the clip,
            // while 0.05 or NaN falls through and picks a new one.
            double speed = addMovementAnimation(state, false);
            Optional<ActiveAnimationInfo> active = getActiveAnimation(controller.getName());
            boolean walking = active.isPresent() && active.get().category() == AnimationCategory.WALK;
            if (walking && Double.isFinite(speed) && speed > 0.1) {
                return speed;
            }
            // A null walking animation, or one whose animation field is null, is recorded as IDLE
            // instead. Either way the new entry starts at speed 1.
            AnimationInfo walkClip = this.entity.nextWalkingAnimation();
            if (walkClip != null && walkClip.animation != null) {
                addActiveAnimation(controller.getName(), walkClip.animation, AnimationCategory.WALK, false);
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }
            return 1;
        }

    }
    /**
     * Animation file passed to the base constructor, under the FossilMod location.
     */
    public static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/troodon.animation.json");

    /**
     * One logic instance per entity, returned by getAnimationLogic and bound into both
     * controllers, so both work through the same object's active-animation calls.
     */
    private final TroodonAnimationLogic troodonAnimationLogic = new TroodonAnimationLogic(this);

    public Troodon(EntityType<? extends Troodon> entityType, Level level) {
        super((EntityType) entityType, level, ANIMATIONS);
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return troodonAnimationLogic;
    }

    @Override
    public com.github.teamfossilsarcheology.fossil.entity.animation.ServerAnimationInfo startAttack() {
        // The base attack info is returned unchanged. Its name, length, action delay and
        // attack-box flag are only read for logging when f_46443_ is false.
        com.github.teamfossilsarcheology.fossil.entity.animation.ServerAnimationInfo info = super.startAttack();
        if (!this.m_9236_().f_46443_) {
            com.github.teamfossilsarcheology.fossil.FossilMod.LOGGER.info(
                    "[TANYS-ATTACK] troodon startAttack anim={} len={} delay={} usesAttackBox={}",
                    info.animation.name(), info.animation.length(), info.actionDelay, info.usesAttackBox);
        }
        return info;
    }

    @Override
    public void registerControllers(software.bernie.geckolib.core.animation.AnimatableManager.ControllerRegistrar registrar) {
        // Eating listeners attach only to the movement controller; both controllers use a 5-tick
        // transition.
        com.github.teamfossilsarcheology.fossil.entity.animation.PausableAnimationController<com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric> idleController =
                new com.github.teamfossilsarcheology.fossil.entity.animation.PausableAnimationController<>(
                        this, "Movement/Idle", 5, troodonAnimationLogic::troodonPredicate);
        registerEatingListeners(idleController);
        registerControllerWithTriggers(registrar, idleController);

        com.github.teamfossilsarcheology.fossil.entity.animation.PausableAnimationController<com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric> attackController =
                new com.github.teamfossilsarcheology.fossil.entity.animation.PausableAnimationController<>(
                        this, "Attack", 5, troodonAnimationLogic::attackPredicate);
        // The controller name "Attack" must match the string compared in addNextAnimation and
        // tryNextAnimation for those logs to fire.
        registerControllerWithTriggers(registrar, attackController);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The base goals are registered first, then DinoWanderGoal is added at priority 20 with
        // speed 1.0 and the argument 40.
        this.f_21345_.m_25352_(20, new DinoWanderGoal(this, 1.0D, 40));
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
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // A whip on an adult with a taming type other than NONE always ends here with m_19078_ of
        // f_46443_, even when no taming happens, so super.m_6071_ is never reached for it.
        if (player.m_21120_(hand).m_150930_(ModItems.WHIP.get())
                && aiTameType() != PrehistoricEntityInfoAI.Taming.NONE && isAdult()) {
            // A taming attempt needs f_46443_ false, m_21824_ false, a taming type that is neither
            // GEM nor AQUATIC_GEM, and the whipToTameDino config switch enabled.
            if (!m_9236_().f_46443_ && !m_21824_() && aiTameType() != PrehistoricEntityInfoAI.Taming.AQUATIC_GEM
                    && aiTameType() != PrehistoricEntityInfoAI.Taming.GEM && FossilConfig.isEnabled("whipToTameDino")) {
                // Each qualifying whip use lowers mood by 5. When m_188503_(5) returns 0, a
                // one-in-five chance, it also sends the message, lowers mood by another 25 (30 in
                // all) and calls m_21828_ with the player.
                moodSystem.increaseMood(-5);
                if (f_19796_.m_188503_(5) == 0) {
                    player.m_5661_(Component.m_237110_("entity.raltavex.prehistoric.tamed",
                            new Object[]{Component.m_237115_("entity.raltavex.troodon")}), true);
                    moodSystem.increaseMood(-25);
                    this.m_21828_(player);
                }
            }
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public Item getOrderItem() {
        return Items.f_42398_;
    }

    @Override
    public void refreshTexturePath() {
        // Like Thylacine, the path is only rebuilt when f_46443_ is true, but here the location is
        // built in the raltavex namespace rather than through FossilMod.location.
        if (!m_9236_().f_46443_) {
            return;
        }
        String gender = getGender() == Gender.MALE ? "male" : "female";
        String rest = com.raltavex.entity.sleep.AddonSleep.isAsleep(this) ? "sleep_" + gender : gender;
        // Gives paths such as troodon_sleep_male.png while asleep or troodon_female.png when
        // awake; no teen variant is used.
        this.textureLocation = new net.minecraft.resources.ResourceLocation("raltavex", "textures/entity/troodon/troodon_" + rest + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  SpawnGroupData groupData, CompoundTag tag) {
        // Missing or non-Prehistoric group data always becomes the adult age from data(). There is
        // no baby flag in the tag, unlike Thylacine.
        if (!(groupData instanceof Prehistoric.PrehistoricGroupData)) {
            groupData = new Prehistoric.PrehistoricGroupData(data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    @Override
    public void procreate(Prehistoric other) {
        if (getGender() == Gender.MALE) {
            super.procreate(other);
            return;
        }
        // Females lay a Troodon egg at their own position.
        m_6710_(null);
        // The remaining steps need f_46443_ false and a ServerLevel to spawn particles and the
        // egg.
        if (m_9236_().f_46443_ || !(m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        m_5496_(ModSounds.MUSIC_MATING.get(), 1.0F, 1.0F);
        // Four particles at 80% of m_20206_ above the base, with spreads of 0.2, 0.15 and 0.2 and
        // a speed of 0.
        serverLevel.m_8767_(ParticleTypes.f_123750_, m_20185_(),
                m_20186_() + m_20206_() * 0.8D, m_20189_(), 4, 0.2D, 0.15D, 0.2D, 0.0D);
        TroodonEgg egg = new TroodonEgg(
                (EntityType) com.raltavex.RaltavexMod.TROODON_EGG_ENTITY.get(), serverLevel);
        // The egg takes the mother's coordinates, with f_20883_ as its yaw and a pitch of 0.
        egg.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_20883_, 0.0F);
        serverLevel.m_7967_(egg);
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Returns null for a partner that is not Prehistoric, or when m_20615_ yields no entity.
        if (!(otherParent instanceof Prehistoric)) {
            return null;
        }
        Troodon baby = (Troodon) m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        // The newborn gets age-0 group data and then grow(0), the same setup Thylacine uses for
        // its offspring.
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }


    /**
     * Returns the Prehistoric base attribute builder unchanged.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }
}
