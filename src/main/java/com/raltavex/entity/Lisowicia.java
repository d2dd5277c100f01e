/*
 * Defines a prehistoric creature on the shared Prehistoric base, using Triceratops entity info,
 * stats loaded under its own data key, its own animation file, and borrowed Elasmotherium sounds.
 * Spawning defaults to adult age unless the spawn tag marks a baby, while bred and hatched
 * offspring start at age 0. Procreation splits by gender: males defer to the base, and any other
 * gender lays a Lisowicia egg entity. A nested animation logic chooses the movement clip each
 * frame by priority (sleep, sit, swim, walk, idle), and the client-side texture path switches by
 * gender and sleep state.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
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

/**
 * Lisowicia — built on the {@link Prehistoric} base with Triceratops entity info; uses its own
 * texture paths and animation clip names.
 */
public class Lisowicia extends Prehistoric {

    /**
     * Key used by data() to fetch this species' stats from the shared data loader.
     */
    public static final String DATA_KEY = "lisowicia";

    /**
     * One logic instance serves getAnimationLogic and both animation controllers, so the active
     * animations they record are shared.
     */
    private final LisowiciaAnimationLogic lisowiciaAnimationLogic = new LisowiciaAnimationLogic(this);

    public Lisowicia(EntityType<? extends Lisowicia> entityType, Level level) {
        // Animation file passed to the base, which should hold the clip names used in
        // LisowiciaAnimationLogic.
        super(entityType, level, FossilMod.location("animations/entity/lisowicia.animation.json"));
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.TRICERATOPS;
    }

    @Override
    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    @Override
    public Item getOrderItem() {
        // Item the base class uses for giving orders to this creature.
        return Items.f_42398_;
    }

    @Override
    protected SoundEvent m_7515_() {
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
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return lisowiciaAnimationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // Movement controller with a 5-tick blend, driven by the custom predicate. The eating
        // listeners are attached to this controller only.
        var movementController = new PausableAnimationController<Prehistoric>(this, "Movement/Idle", 5,
            lisowiciaAnimationLogic::lisowiciaPredicate);
        registerEatingListeners(movementController);
        registerControllerWithTriggers(registrar, movementController);

        // The attack controller uses the base logic's attack predicate, unchanged.
        var attackController = new PausableAnimationController<Prehistoric>(this, "Attack", 5,
            lisowiciaAnimationLogic::attackPredicate);
        registerControllerWithTriggers(registrar, attackController);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType reason, SpawnGroupData spawnData,
                                  CompoundTag dataTag) {
        // This runs only when the caller supplied no PrehistoricGroupData. A tag with
        // "lisowicia_baby" true gives age 0, while a null tag or a false flag gives the loaded
        // adult age in days.
        if (!(spawnData instanceof PrehistoricGroupData)) {
            final boolean baby = dataTag != null && dataTag.m_128471_("lisowicia_baby");
            spawnData = new PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    @Override
    public void procreate(Prehistoric partner) {
        // Only males use the base breeding. Any other gender lays an egg entity instead.
        if (getGender() == Gender.MALE) {
            super.procreate(partner);
            return;
        }
        AddonProcreate.layDinosaurEgg(this, RaltavexMod.LISOWICIA_EGG_ENTITY.get());
    }

    @Override
    public void refreshTexturePath() {
        // Texture paths matter only on the client, so the server returns without changing
        // anything.
        if (!m_9236_().f_46443_) return;
        final String gender = getGender() == Gender.MALE ? "male" : "female";
        // One sleep texture per gender.
        final String speciesSuffix = AddonSleep.isAsleep(this) ? "_sleep_" + gender : "_" + gender;
        // A sleeping female resolves to ".../lisowicia_sleep_female.png" and an awake male to
        // ".../lisowicia_male.png". Age never enters the path.
        textureLocation = FossilMod.location("textures/entity/lisowicia/lisowicia" + speciesSuffix + ".png");
    }

    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        // Returns null if the partner is not Prehistoric or the type fails to create an entity.
        // Otherwise the child is finalised as a breeding spawn at age 0, then grown by 0.
        if (!(partner instanceof Prehistoric)) return null;
        Lisowicia child = (Lisowicia)m_6095_().m_20615_(level);
        if (child == null) return null;
        child.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING,
            new PrehistoricGroupData(0), null);
        child.grow(0);
        return child;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // This species adds no attribute changes beyond the base.
        return Prehistoric.createAttributes();
    }

    private static class LisowiciaAnimationLogic extends AnimationLogic<Prehistoric> {
        /**
         * Fallback clip names, used only when no active animation is registered for the
         * controller.
         */
        private static final String IDLE_CLIP  = "animation.lisowicia.idle";
        private static final String WALK_CLIP  = "animation.lisowicia.walk";
        private static final String SWIM_CLIP  = "animation.lisowicia.swim";
        private static final String SIT_CLIP   = "animation.lisowicia.sit";
        private static final String SLEEP_CLIP = "animation.lisowicia.sleep";

        public LisowiciaAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        /**
         * Priority order: a blocked logic stops, a queued next animation wins, then a forced
         * active animation, then the state branches. Sleep outranks sitting, sitting outranks
         * water, water outranks walking, and idle is last.
         */
        public PlayState lisowiciaPredicate(AnimationState<Prehistoric> state) {
            if (isBlocked()) return PlayState.STOP;
            final var controller = state.getController();
            if (tryNextAnimation(state, controller)) return PlayState.CONTINUE;

            final var animation = getActiveAnimation(controller.getName());
            if (animation.isPresent() && tryForcedAnimation(state, animation.get())) return PlayState.CONTINUE;

            double speed = 1.0;
            String fallbackClip;
            if (AddonSleep.isAsleep(entity)) {
                addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
                fallbackClip = SLEEP_CLIP;
            } else if (entity.sitSystem.isSitting()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SIT);
                fallbackClip = SIT_CLIP;
            } else if (entity.m_20069_()) {
                // The extra true argument is passed only for swimming, unlike the sleep, sit and
                // idle calls.
                addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
                fallbackClip = SWIM_CLIP;
            } else if (isMoving(state)) {
                speed = startWalking(state, controller);
                fallbackClip = WALK_CLIP;
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
                fallbackClip = IDLE_CLIP;
            }

            // Speed stays 1.0 for every state except walking, where startWalking supplies it.
            setAnimationSpeed(controller, speed, state.getAnimationTick());
            showClip(controller, fallbackClip);
            return PlayState.CONTINUE;
        }

        /** Plays the active animation, or loops the fallback clip when no animation is active. */
        private void showClip(AnimationController<?> controller, String fallbackClip) {
            final var active = getActiveAnimation(controller.getName());
            // An active animation keeps its own transition length and loop setting. Without one,
            // the fallback clip loops with a 5-tick blend.
            if (active.isPresent()) {
                controller.transitionLength(active.get().transitionLength());
                controller.setAnimation(RawAnimation.begin().then(
                    active.get().animationName(),
                    active.get().loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            } else {
                controller.transitionLength(5);
                controller.setAnimation(RawAnimation.begin().then(fallbackClip, Animation.LoopType.LOOP));
            }
        }

        private boolean isMoving(AnimationState<Prehistoric> state) {
            if (state.isMoving()) return true;
            final var motion = entity.m_20184_();
            // Movement also counts when horizontal speed squared is at least 0.0001, meaning 0.01
            // blocks per tick. A motion of (0.005, y, 0.005) gives 0.00005, so it counts as not
            // moving, and vertical motion is ignored.
            return motion.m_165925_() >= 0.0001;
        }

        /** Keeps the current walk animation while its speed is usable; otherwise picks a new
         *  walk animation (or idle if none) and resets the speed. */
        private double startWalking(AnimationState<Prehistoric> state, AnimationController<?> controller) {
            // The length returned here is used as the playback speed when it is kept.
            final double length = addMovementAnimation(state, false);
            final var activeAnimation = getActiveAnimation(controller.getName());
            final boolean isWalkingAnimation = activeAnimation.isPresent()
                && activeAnimation.get().category() == AnimationCategory.WALK;
            // The current walk is kept only if its category is WALK and the length is finite and
            // above 0.1. A length of 0.05, or NaN, picks a new animation instead.
            if (isWalkingAnimation && Double.isFinite(length) && length > 0.1) return length;
            final var next = entity.nextWalkingAnimation();
            // When the entity offers no next walking animation, idle is registered, and speed
            // falls back to 1.0 in both cases.
            if (next != null && next.animation != null) {
                addActiveAnimation(controller.getName(), next.animation, AnimationCategory.WALK, false);
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }
            return 1.0;
        }
    }
}
