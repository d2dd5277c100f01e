/*
 * Defines a large Prehistoric creature that mostly inherits its behaviour and overrides whip
 * taming, sounds, gendered textures, spawn age, breeding and GeckoLib animation. Females that
 * procreate spawn an IndominusRexEgg entity, while males keep the inherited procreation, and
 * m_142606_ makes an age-0 child of this entity type. Textures are rebuilt only when the level's
 * f_46443_ flag is set, and they depend on gender and on AddonSleep's sleep state. The nested
 * IndominusAnimationLogic supplies the predicates for both GeckoLib controllers registered in
 * registerControllers. Its movement predicate picks sleep, sit, swim, moving or idle, in that
 * order.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.config.FossilConfig;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoWanderGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.FleeBattleGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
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
import net.minecraft.resources.ResourceLocation;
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

public class IndominusRex extends Prehistoric {
    /**
     * This key is used to look up EntityDataLoader data and, with the suffix "_baby", to read a
     * boolean from the spawn tag in m_6518_.
     */
    public static final String DATA_KEY = "indominus_rex";

    /**
     * One instance exists per entity, created in the constructor and returned by
     * getAnimationLogic, and its two predicates drive both animation controllers.
     */
    private final IndominusAnimationLogic animationLogic;

    public IndominusRex(EntityType<? extends IndominusRex> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/indominus_rex.animation.json"));
        this.animationLogic = new IndominusAnimationLogic(this);
    }

    /**
     * After the superclass has filled f_21345_, this adds FleeBattleGoal under 3 and
     * DinoWanderGoal under 20, both with speed 1.0, passing the wander goal's 40 through
     * unchanged.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        f_21345_.m_25352_(3, new FleeBattleGoal(this, 1.0D));
        f_21345_.m_25352_(20, new DinoWanderGoal(this, 1.0D, 40));
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.TYRANNOSAURUS;
    }

    @Override
    public EntityDataLoader.Data data() {
        // The data entry is looked up by DATA_KEY on every call, so the adultAgeDays value read in
        // m_6518_ always comes from that entry.
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Whip taming on adults: lowers mood, with a chance to tame
        if (player.m_21120_(hand).m_150930_(ModItems.WHIP.get())
                && aiTameType() != PrehistoricEntityInfoAI.Taming.NONE
                && isAdult()) {
            // Taming proceeds only when f_46443_ is false, m_21824_ is false, the taming type is
            // neither GEM nor AQUATIC_GEM, and the whipToTameDino config is enabled. Otherwise the
            // whip click is still consumed, with no effect.
            if (!m_9236_().f_46443_ && !m_21824_()
                    && aiTameType() != PrehistoricEntityInfoAI.Taming.AQUATIC_GEM
                    && aiTameType() != PrehistoricEntityInfoAI.Taming.GEM
                    && FossilConfig.isEnabled("whipToTameDino")) {
                moodSystem.increaseMood(-5);
                // m_188503_(5) yields 0 to 4, so each accepted whip hit has a 1 in 5 chance to
                // tame. On success, mood drops by a further 25, making 30 in total for that hit,
                // and m_21828_ is called with the player.
                if (f_19796_.m_188503_(5) == 0) {
                    player.m_5661_(Component.m_237110_(
                            "entity.raltavex.prehistoric.tamed",
                            new Object[]{Component.m_237115_("entity.raltavex.indominus_rex")}), true);
                    moodSystem.increaseMood(-25);
                    m_21828_(player);
                }
            }
            // The result is built from the f_46443_ flag and is returned on both sides, so a whip
            // click never falls through to the inherited interaction.
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }
        // Any other item, a NONE taming type or a non-adult creature goes through the inherited
        // interaction.
        return super.m_6071_(player, hand);
    }

    @Override
    public Item getOrderItem() {
        return Items.f_42398_;
    }

    @Override
    public double m_6048_() {
        return 0.0D;
    }

    /**
     * The passenger is placed at this entity's x and z with a y offset of 2.2 × m_6134_(). For
     * example, a value of 1.5 puts it 3.3 above this entity's y. The given moveFunction is not
     * used.
     */
    @Override
    public void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        // Passengers sit at a fixed height scaled with the body size
        passenger.m_6034_(m_20185_(), m_20186_() + 2.2 * m_6134_(), m_20189_());
    }

    /**
     * Females fall back to the inherited scale, and the 1.06 for males is returned as is rather
     * than multiplied with the inherited value.
     */
    @Override
    public float getGenderedScale() {
        // Males are slightly larger
        return getGender() == Gender.MALE ? 1.06f : super.getGenderedScale();
    }

    @Override
    protected SoundEvent m_7515_() {
        return RaltavexMod.INDOMINUS_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return RaltavexMod.INDOMINUS_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return RaltavexMod.INDOMINUS_DEATH.get();
    }

    /**
     * A sleeping female gets textures/entity/indominus_rex/indominus_rex_sleep_female.png, and an
     * awake male gets indominus_rex_male.png. Because sleep is part of the path, the texture only
     * changes when this method runs again.
     */
    @Override
    public void refreshTexturePath() {
        // When f_46443_ is false, textureLocation is left untouched.
        if (!m_9236_().f_46443_) {
            return;
        }
        String gender = getGender() == Gender.MALE ? "male" : "female";
        String prefix = AddonSleep.isAsleep(this) ? "sleep_" : "";
        textureLocation = new ResourceLocation("raltavex",
                "textures/entity/indominus_rex/indominus_rex_" + prefix + gender + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        // No teen texture is used, and since the path built in refreshTexturePath has no age part,
        // every age uses the same gendered file.
        return false;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        // Group data is filled in only when the caller passed none of type PrehistoricGroupData. A
        // tag whose "indominus_rex_baby" boolean is set starts at age 0, and otherwise, including
        // with a null tag, the creature starts at data().adultAgeDays(). m_142606_ and the egg's
        // hatching pass PrehistoricGroupData(0), which skips this branch.
        if (!(groupData instanceof PrehistoricGroupData)) {
            boolean baby = tag != null && tag.m_128471_(DATA_KEY + "_baby");
            groupData = new PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    // Females lay an egg entity instead of using the default procreation
    @Override
    public void procreate(Prehistoric partner) {
        if (getGender() == Gender.MALE) {
            super.procreate(partner);
            return;
        }
        // m_6710_(null) runs on both sides, including on the side that spawns nothing below.
        m_6710_(null);
        // The sound, the 8 particles and the egg are produced only when f_46443_ is false and the
        // level is a ServerLevel. The particles appear at 0.8 of m_20206_ above the base, with a
        // spread of 0.6, 0.3 and 0.6.
        if (!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel serverLevel) {
            m_5496_(ModSounds.MUSIC_MATING.get(), 1.0f, 1.0f);
            serverLevel.m_8767_(ParticleTypes.f_123750_, m_20185_(), m_20186_() + m_20206_() * 0.8,
                    m_20189_(), 8, 0.6, 0.3, 0.6, 0.0);
            IndominusRexEgg egg = new IndominusRexEgg(
                    RaltavexMod.INDOMINUSREX_EGG_ENTITY.get(), serverLevel);
            // The egg takes this entity's coordinates with f_20883_ as its first angle and 0 as
            // the second.
            egg.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_20883_, 0.0f);
            serverLevel.m_7967_(egg);
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob partner) {
        // The result is null for any partner that is not Prehistoric, or when m_20615_ creates
        // nothing. Otherwise the child is set up with BREEDING and age-0 group data and then
        // passed through grow(0). The cast relies on m_6095_() creating an IndominusRex.
        if (!(partner instanceof Prehistoric)) {
            return null;
        }
        IndominusRex baby = (IndominusRex) m_6095_().m_20615_(serverLevel);
        if (baby == null) {
            return null;
        }
        baby.m_6518_(serverLevel, serverLevel.m_6436_(m_20183_()),
                MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return animationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The "Movement/Idle" controller uses a transition of 5 and also gets the eating
        // listeners. The "Attack" controller also uses 5, and both go through
        // registerControllerWithTriggers.
        PausableAnimationController<Prehistoric> movement = new PausableAnimationController<>(
                this, "Movement/Idle", 5, animationLogic::movementPredicate);
        registerEatingListeners(movement);
        registerControllerWithTriggers(controllers, movement);
        registerControllerWithTriggers(controllers, new PausableAnimationController<>(this, "Attack", 5, animationLogic::attackPredicate));
    }

    @Override
    public AnimationInfo nextAttackAnimation() {
        // Which ATTACK animation is returned is decided by the inherited getAnimation.
        return getAnimation(AnimationCategory.ATTACK);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    /**
     * Holds the walk and run clip names and the walk playback factor. movementPredicate is private
     * and reached only through the method reference in registerControllers, while attackPredicate
     * overrides the base predicate.
     */
    private static final class IndominusAnimationLogic extends AnimationLogic<Prehistoric> {
        private static final String WALK_CLIP = "animation.indominus_rex.walk";
        private static final String RUN_CLIP = "animation.indominus_rex.run";
        /**
         * Walking plays at 0.7 of the movement speed, while running uses the speed unscaled.
         */
        private static final double WALK_PLAYBACK = 0.7;

        private IndominusAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        /**
         * The checks run in order: blocked stops the controller, then a queued next animation,
         * then a forced active animation, then sleep, sit, swim, moving and idle. The sleep, sit,
         * swim and idle branches record an active animation and fall through to the shared setup
         * at the end, while the moving branch returns early with its own clip.
         */
        private PlayState movementPredicate(AnimationState<Prehistoric> state) {
            if (isBlocked()) {
                return PlayState.STOP;
            }
            AnimationController<?> controller = state.getController();
            if (tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }
            Optional<ActiveAnimationInfo> active = getActiveAnimation(controller.getName());
            if (active.isPresent() && tryForcedAnimation(state, active.get())) {
                return PlayState.CONTINUE;
            }
            double speed = 1.0D;
            if (AddonSleep.isAsleep(entity)) {
                addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
            } else if (entity.sitSystem.isSitting()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SIT);
            } else if (entity.m_20069_()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
            } else if (state.isMoving()) {
                // The speed comes from addMovementAnimation, and the looping clip set next
                // replaces the controller's animation directly. For example, a speed of 1.2 while
                // walking plays WALK_CLIP at 1.2 × 0.7 = 0.84, and while running plays RUN_CLIP at
                // 1.2.
                speed = addMovementAnimation(state, false);
                controller.transitionLength(5);
                boolean sprinting = entity.m_20142_();
                String clip = sprinting ? RUN_CLIP : WALK_CLIP;
                controller.setAnimation(RawAnimation.begin().then(clip, Animation.LoopType.LOOP));
                setAnimationSpeed(controller, sprinting ? speed : speed * WALK_PLAYBACK, state.getAnimationTick());
                return PlayState.CONTINUE;
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }
            // All non-moving states play at speed 1.0.
            setAnimationSpeed(controller, speed, state.getAnimationTick());
            // The recorded animation's transition length and loop flag are applied. If none is
            // present, the controller keeps its current animation and the predicate still returns
            // CONTINUE.
            getActiveAnimation(controller.getName()).ifPresent(info -> {
                controller.transitionLength(info.transitionLength());
                controller.setAnimation(RawAnimation.begin().then(info.animationName(),
                        info.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            });
            return PlayState.CONTINUE;
        }

        @Override
        public PlayState attackPredicate(AnimationState<Prehistoric> state) {
            // A queued next animation plays if one is available. Otherwise the controller
            // continues until isAnimationDone reports it finished, and then stops.
            AnimationController<?> controller = state.getController();
            if (tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }
            return isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
        }
    }
}
