/*
 * Defines a Prehistoric creature that adds two goals on top of its parent's, handles whip taming,
 * picks its texture by age, sleep and gender, and gives a female's procreation an egg entity in
 * place of the parent's logic. Both GeckoLib controllers built in registerControllers call into
 * one nested CarcharodonAnimationLogic instance, so they read and write the same active-animation
 * state. The texture refresh does work only when m_9236_().f_46443_ is true. Egg laying needs that
 * flag false and a ServerLevel.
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

/**
 * Shares the TYRANNOSAURUS entry from info() but reads its own data under DATA_KEY. It plays
 * Allosaurus sounds, loads its animation file from the FossilMod location, and takes textures from
 * the "raltavex" namespace.
 */
public class Carcharodontosaurus extends Prehistoric {

    public static final String DATA_KEY = "carcharodontosaurus";
    /**
     * Translation key sent to the player when whip taming succeeds, with the creature's own name
     * key passed as its single argument.
     */
    private static final String ANDROID_PLACEHOLDER = "entity.raltavex.prehistoric.tamed";

    /**
     * One logic object per entity, built with this entity; getAnimationLogic returns it and both
     * controller predicates are method references into it.
     */
    private final CarcharodonAnimationLogic animationLogic = new CarcharodonAnimationLogic(this);

    public Carcharodontosaurus(EntityType<? extends Carcharodontosaurus> entityType, Level level) {
        super(entityType, level, FossilMod.location("animations/entity/carcharodontosaurus.animation.json"));
    }

    @Override
    protected void m_8099_() {
        // The parent's goals are added first; these two are then added with the values 3 and 20 as
        // the first argument to m_25352_.
        super.m_8099_();
        this.f_21345_.m_25352_(3, new FleeBattleGoal(this, 1.0));
        this.f_21345_.m_25352_(20, new DinoWanderGoal(this, 1.0, 40));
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
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Whip taming: lowers mood and tames with a 1 in 5 chance.
        if (player.m_21120_(hand).m_150930_(ModItems.WHIP.get())
                && this.aiTameType() != PrehistoricEntityInfoAI.Taming.NONE && this.isAdult()) {
            // The gem taming types are excluded and the "whipToTameDino" config flag must be on.
            // If these checks fail while the outer whip check passed, the method still returns at
            // the later return and never reaches super.
            if (!this.m_9236_().f_46443_ && !this.m_21824_()
                    && this.aiTameType() != PrehistoricEntityInfoAI.Taming.AQUATIC_GEM
                    && this.aiTameType() != PrehistoricEntityInfoAI.Taming.GEM
                    && FossilConfig.isEnabled("whipToTameDino")) {
                // Every qualifying whip use costs 5 mood; a successful roll costs 25 more, for a
                // total drop of 30 on the taming hit.
                this.moodSystem.increaseMood(-5);
                if (this.f_19796_.m_188503_(5) == 0) {
                    player.m_5661_(Component.m_237110_(ANDROID_PLACEHOLDER, new Object[]{Component.m_237115_("entity.raltavex.carcharodontosaurus")}), true);
                    this.moodSystem.increaseMood(-25);
                    this.m_21828_(player);
                }
            }
            // Returned whether or not the roll tamed anything, so a whip held on a tameable adult
            // always ends the interaction here.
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
        // The passenger sits straight above this entity at 2.6 times m_6134_(); for example, a
        // value of 0.5 gives an offset of 1.3.
        passenger.m_6034_(this.m_20185_(), this.m_20186_() + 2.6 * (double) this.m_6134_(), this.m_20189_());
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.ALLOSAURUS_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.ALLOSAURUS_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.ALLOSAURUS_DEATH.get();
    }

    @Override
    public float getGenderedScale() {
        // Males are drawn 1.08 times larger; females keep the parent's scale.
        return this.getGender() == Gender.MALE ? 1.08f : super.getGenderedScale();
    }

    @Override
    public void refreshTexturePath() {
        // When the flag is false, textureLocation keeps its previous value.
        if (!this.m_9236_().f_46443_) {
            return;
        }
        String stage;
        // The baby check comes before the sleep check, so a sleeping baby keeps the baby texture.
        // A sleeping adult female resolves to carcharodontosaurus_sleep_female.png.
        if (this.m_6162_()) {
            stage = "baby";
        } else if (AddonSleep.isAsleep(this)) {
            stage = "sleep_" + (this.getGender() == Gender.MALE ? "male" : "female");
        } else {
            stage = this.getGender() == Gender.MALE ? "male" : "female";
        }
        this.textureLocation = new ResourceLocation("raltavex",
                "textures/entity/carcharodontosaurus/carcharodontosaurus_" + stage + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        // With this false, teens use the adult gendered textures, since the stage choice above has
        // no teen case.
        return false;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                   MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        // Group data is built only when the caller did not pass PrehistoricGroupData. A tag with
        // "carcharodontosaurus_baby" set to true starts at age 0. A null tag, or one without that
        // flag, starts at data().adultAgeDays().
        if (!(groupData instanceof Prehistoric.PrehistoricGroupData)) {
            boolean spawnAsBaby = tag != null && tag.m_128471_("carcharodontosaurus_baby");
            int startAge = spawnAsBaby ? 0 : this.data().adultAgeDays();
            groupData = new Prehistoric.PrehistoricGroupData(startAge);
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    @Override
    public void procreate(Prehistoric other) {
        // Males hand procreation to the parent. Females skip the parent entirely and lay an egg
        // themselves.
        if (this.getGender() == Gender.MALE) {
            super.procreate(other);
            return;
        }
        // Runs on both sides, before the side check below.
        this.m_6710_(null);
        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
            this.m_5496_(ModSounds.MUSIC_MATING.get(), 1.0f, 1.0f);
            // Eight particles are spawned around the point at 0.8 times m_20206_() above the
            // entity's base.
            serverLevel.m_8767_(ParticleTypes.f_123750_,
                    this.m_20185_(),
                    this.m_20186_() + (double) this.m_20206_() * 0.8,
                    this.m_20189_(),
                    8, 0.6, 0.3, 0.6, 0.0);
            // The egg entity, not a baby, is created here; CarcharodontosaurusEgg hatches it
            // later.
            CarcharodontosaurusEgg egg = new CarcharodontosaurusEgg(
                    RaltavexMod.CARCHARODONTOSAURUS_EGG_ENTITY.get(), serverLevel
            );
            // The egg takes the mother's coordinates, with f_20883_ as the first of the two angle
            // arguments.
            egg.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_20883_, 0.0f);
            serverLevel.m_7967_(egg);
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Any other parent that is not Prehistoric yields no offspring. A null result from the
        // factory below also yields none.
        if (!(otherParent instanceof Prehistoric)) {
            return null;
        }
        // The cast assumes this entity's type always creates a Carcharodontosaurus.
        Carcharodontosaurus baby = (Carcharodontosaurus) this.m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        // PrehistoricGroupData(0) is passed, so the branch in m_6518_ that reads the baby tag is
        // skipped and the age is 0.
        baby.m_6518_(level, level.m_6436_(this.m_20183_()), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return this.animationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // The controller name "Movement/Idle" is the key movementPredicate uses to store and look
        // up active animations, and 5 is its transition length.
        PausableAnimationController<Prehistoric> movement = new PausableAnimationController<>(
                this, "Movement/Idle", 5, this.animationLogic::movementPredicate);
        // Eating listeners attach only to the movement controller; the attack controller gets
        // none.
        this.registerEatingListeners(movement);
        this.registerControllerWithTriggers(registrar, movement);
        this.registerControllerWithTriggers(registrar, new PausableAnimationController<>(
                this, "Attack", 5, this.animationLogic::attackPredicate));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    // ── Animation logic ───────────────────────────────────────────────────────

    private static final class CarcharodonAnimationLogic extends AnimationLogic<Prehistoric> {

        private CarcharodonAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        private PlayState movementPredicate(AnimationState<Prehistoric> state) {
            // While blocked, the movement controller stops. Queued and forced animations are then
            // tried before any state-based choice.
            if (this.isBlocked()) {
                return PlayState.STOP;
            }
            AnimationController<?> controller = state.getController();
            if (this.tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }
            // A forced animation already stored under this controller's name takes priority over
            // the sleep, sit, swim, walk and idle choice.
            Optional<ActiveAnimationInfo> forced = this.getActiveAnimation(controller.getName());
            if (forced.isPresent() && this.tryForcedAnimation(state, forced.get())) {
                return PlayState.CONTINUE;
            }

            // Stays 1.0 except on the walking path, which replaces it with the value from
            // addMovementAnimation.
            double speedScale = 1.0;
            if (AddonSleep.isAsleep(this.entity)) {
                // The order sets precedence: sleep, then sitting, then m_20069_(), then movement,
                // then idle. A sleeping entity in water therefore gets the SLEEP category.
                this.addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
            } else if (((Prehistoric) this.entity).sitSystem.isSitting()) {
                this.addActiveAnimation(controller.getName(), AnimationCategory.SIT);
            } else if (((Prehistoric) this.entity).m_20069_()) {
                this.addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
            } else if (state.isMoving()) {
                // Walking sets the named walk loop directly and returns early, so it bypasses the
                // active-animation lookup below.
                speedScale = this.addMovementAnimation(state, false);
                controller.transitionLength(5);
                controller.setAnimation(RawAnimation.begin().then("animation.carcharodontosaurus.walk", Animation.LoopType.LOOP));
                this.setAnimationSpeed(controller, speedScale, state.getAnimationTick());
                return PlayState.CONTINUE;
            } else {
                this.addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }

            this.setAnimationSpeed(controller, speedScale, state.getAnimationTick());
            // If nothing was stored under this controller name, the controller keeps its current
            // animation.
            this.getActiveAnimation(controller.getName()).ifPresent(info -> {
                controller.transitionLength(info.transitionLength());
                controller.setAnimation(RawAnimation.begin().then(info.animationName(),
                        info.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            });
            return PlayState.CONTINUE;
        }

        @Override
        public PlayState attackPredicate(AnimationState<Prehistoric> state) {
            AnimationController<?> controller = state.getController();
            if (this.tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }
            // The attack controller plays only queued animations and stops once the stored one for
            // "Attack" reports done.
            return this.isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
        }

    }

}
