/*
 * Defines a large prehistoric predator on top of the Prehistoric base. It adds a flee goal and a
 * wander goal, reads its stats from the "allosaurus_anax" data entry, and picks its own sounds and
 * a texture chosen by gender. It can be tamed by whipping. In breeding, a male runs the base
 * procreation, while any other gender lays an AllosaurusAnaxEgg, which later hatches into a new
 * instance. A private AnimationLogic subclass supplies the two predicates that drive the
 * "Movement/Idle" and "Attack" GeckoLib controllers, using the active-animation state that is
 * looked up by controller name.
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

import java.util.Optional;

import javax.annotation.Nullable;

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

public class AllosaurusAnax extends Prehistoric {

    /**
     * DATA_KEY feeds the data() lookup, the animation file path and the texture path, so changing
     * it moves all three together.
     */
    public static final String DATA_KEY = "allosaurus_anax";

    /**
     * One logic object per entity. Both controller predicates and getAnimationLogic() use this
     * same instance.
     */
    private final AllosaurusAnimationLogic animationLogic = new AllosaurusAnimationLogic(this);

    public AllosaurusAnax(EntityType<? extends AllosaurusAnax> pEntityType, Level pLevel) {
        // The animation file uses the FossilMod namespace, while the texture path uses
        // "raltavex".
        super(pEntityType, pLevel, FossilMod.location("animations/entity/" + DATA_KEY + ".animation.json"));
    }

    @Override
    protected void m_8099_() {
        // The base goals are registered first. The two added here sit at priorities 3 and 20, so
        // fleeing outranks wandering when both could run.
        super.m_8099_();
        this.f_21345_.m_25352_(3, new FleeBattleGoal(this, 1.0D));
        this.f_21345_.m_25352_(20, new DinoWanderGoal(this, 1.0D, 40));
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.TYRANNOSAURUS;
    }

    @Override
    public EntityDataLoader.Data data() {
        // Stats are looked up by DATA_KEY on each call. The adultAgeDays() value used by m_6518_
        // comes from this entry.
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The whip branch applies only when the held stack is the whip, the taming type is not
        // NONE and the entity is adult. In every other case the interaction goes to super.
        if (player.m_21120_(hand).m_150930_(ModItems.WHIP.get()) && aiTameType() != PrehistoricEntityInfoAI.Taming.NONE && isAdult()) {
            // Mood and taming change only where f_46443_ is false and m_21824_() is false. On the
            // other side, the call just returns the result below.
            if (!this.m_9236_().f_46443_ && !this.m_21824_()) {
                // GEM and AQUATIC_GEM taming types skip the whip effects but still consume the
                // interaction.
                if (aiTameType() != PrehistoricEntityInfoAI.Taming.AQUATIC_GEM && aiTameType() != PrehistoricEntityInfoAI.Taming.GEM) {
                    if (FossilConfig.isEnabled("whipToTameDino")) {
                        // Every whip use takes 5 mood. When m_188503_(5) yields 0, another 25 is
                        // taken, so a taming use costs 30 in total, and m_21828_ then binds the
                        // entity to the player.
                        this.moodSystem.increaseMood(-5);
                        if (this.f_19796_.m_188503_(5) == 0) {
                            player.m_5661_(Component.m_237110_("entity.raltavex.prehistoric.tamed", Component.m_237115_("entity.raltavex.allosaurus_anax")), true);
                            this.moodSystem.increaseMood(-25);
                            this.m_21828_(player);
                        }
                    }
                }
            }
            // This is returned whether or not taming happened, so a whip use that meets the
            // conditions above never reaches super.m_6071_.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    public Item getOrderItem() {
        return Items.f_42398_;
    }

    @Override
    public double m_6048_() {
        return 0.0D;
    }

    @Override
    public void m_19956_(Entity entity, Entity.MoveFunction pCallback) {
        // Places the entity at this one's x and z, and at this one's y plus twice m_6134_();
        // pCallback is not used. For example, with m_6134_() at 1.5 it sits 3 blocks up.
        entity.m_6034_(this.m_20185_(), this.m_20186_() + 2 * this.m_6134_(), this.m_20189_());
    }

    @Override
    public float getGenderedScale() {
        // Males use a scale of 1.1; any other gender falls back to the base value.
        return this.getGender() == Gender.MALE ? 1.1F : super.getGenderedScale();
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.ALLOSAURUS_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return ModSounds.ALLOSAURUS_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.ALLOSAURUS_DEATH.get();
    }

    @Override
    public void refreshTexturePath() {
        // Returns early unless f_46443_ is set, so textureLocation is assigned only on that side
        // and is not touched on the other.
        if (!this.m_9236_().f_46443_) {
            return;
        }
        // Any gender other than MALE maps to "female".
        String gender = this.getGender() == Gender.MALE ? "male" : "female";
        // For a male this gives
        // raltavex:textures/entity/allosaurus_anax/allosaurus_anax_male.png.
        this.textureLocation = new ResourceLocation("raltavex", "textures/entity/" + DATA_KEY + "/" + DATA_KEY + "_" + gender + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Group data that is already a PrehistoricGroupData, as passed by breeding and hatching
        // with age 0, is kept. Only null or other data is replaced.
        if (!(pSpawnData instanceof Prehistoric.PrehistoricGroupData)) {
            // With no tag, or with the flag absent, isBaby is false and the entity starts at
            // adultAgeDays() from data().
            boolean isBaby = pDataTag != null && pDataTag.m_128471_("allosaurus_anax_baby");
            pSpawnData = new Prehistoric.PrehistoricGroupData(isBaby ? 0 : this.data().adultAgeDays());
        }

        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    @Override
    public void procreate(Prehistoric mate) {
        // Only a male delegates to the base procreation. Any other gender handles the pairing
        // below without using mate.
        if (this.getGender() == Gender.MALE) {
            super.procreate(mate);
        } else {
            // m_6710_(null) runs on both sides, before the server-only egg laying.
            this.m_6710_(null);
            // The sound, the particles and the egg share this guard. The 8 particles spread 0.6,
            // 0.3 and 0.6 around a point at 0.8 of m_20206_() above m_20186_(); for example, a
            // height of 3 puts them 2.4 up.
            if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel level) {
                this.m_5496_(ModSounds.MUSIC_MATING.get(), 1.0F, 1.0F);
                level.m_8767_(ParticleTypes.f_123750_, this.m_20185_(), this.m_20186_() + (double)this.m_20206_() * 0.8D, this.m_20189_(), 8, 0.6D, 0.3D, 0.6D, 0.0D);
                AllosaurusAnaxEgg egg = new AllosaurusAnaxEgg(RaltavexMod.ALLOSAURUSANAX_EGG_ENTITY.get(), level);
                // The egg takes this entity's position, uses f_20883_ as its yaw, and has zero
                // pitch.
                egg.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_20883_, 0.0F);
                level.m_7967_(egg);
            }
        }
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // Returns null for a partner that is not Prehistoric, and also when m_20615_ yields no
        // entity.
        if (!(pOtherParent instanceof Prehistoric)) {
            return null;
        } else {
            AllosaurusAnax baby = (AllosaurusAnax) this.m_6095_().m_20615_(pLevel);
            if (baby == null) {
                return null;
            } else {
                // Age-0 group data makes m_6518_ keep the baby young instead of using
                // adultAgeDays(). This is the same setup as the egg's hatch path.
                baby.m_6518_(pLevel, pLevel.m_6436_(this.m_20183_()), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
                baby.grow(0);
                return baby;
            }
        }
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return this.animationLogic;
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Eating listeners are attached to the movement controller before it is registered. Both
        // controllers use a transition of 5 and go through registerControllerWithTriggers.
        PausableAnimationController<Prehistoric> movementController = new PausableAnimationController(this, "Movement/Idle", 5, this.animationLogic::movementPredicate);
        this.registerEatingListeners(movementController);
        registerControllerWithTriggers(controllerRegistrar, movementController);
        registerControllerWithTriggers(controllerRegistrar, new PausableAnimationController(this, "Attack", 5, this.animationLogic::attackPredicate));
    }

    public AnimationInfo nextAttackAnimation() {
        return this.getAnimation(AnimationCategory.ATTACK);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    /**
     * Static and private; its predicates are reached only through the method references in
     * registerControllers. It reads sitting state by casting entity to Prehistoric.
     */
    private static final class AllosaurusAnimationLogic extends AnimationLogic<Prehistoric> {
        private AllosaurusAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        /**
         * Checks run in a fixed order. isBlocked() stops the controller. A queued next animation,
         * and then a forced active one, take precedence. Only when neither applies is a base
         * animation chosen: SIT when sitting, a movement animation when moving, and IDLE
         * otherwise.
         */
        private PlayState movementPredicate(AnimationState<Prehistoric> state) {
            if (this.isBlocked()) {
                return PlayState.STOP;
            } else {
                AnimationController<?> controller = state.getController();
                if (this.tryNextAnimation(state, controller)) {
                    return PlayState.CONTINUE;
                } else {
                    Optional<ActiveAnimationInfo> activeAnim = this.getActiveAnimation(controller.getName());
                    if (activeAnim.isPresent() && this.tryForcedAnimation(state, activeAnim.get())) {
                        return PlayState.CONTINUE;
                    } else {
                        double speed = 1.0D;
                        if (((Prehistoric)this.entity).sitSystem.isSitting()) {
                            this.addActiveAnimation(controller.getName(), AnimationCategory.SIT);
                        } else if (state.isMoving()) {
                            // Only the moving branch changes speed, taking the value from
                            // addMovementAnimation; sitting and idle keep 1.0.
                            speed = this.addMovementAnimation(state, false);
                            controller.transitionLength(5);
                        } else {
                            this.addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
                        }

                        this.setAnimationSpeed(controller, speed, state.getAnimationTick());
                        this.getActiveAnimation(controller.getName()).ifPresent((activeAnimation) -> {
                            // Whenever an active animation exists, its own transition length
                            // replaces the 5 set on the moving branch.
                            controller.transitionLength(activeAnimation.transitionLength());
                            // The active entry's loop flag selects LOOP or PLAY_ONCE.
                            controller.setAnimation(RawAnimation.begin().then(activeAnimation.animationName(), activeAnimation.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
                        });
                        return PlayState.CONTINUE;
                    }
                }
            }
        }

        public PlayState attackPredicate(AnimationState<Prehistoric> state) {
            AnimationController<?> controller = state.getController();
            if (this.tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            } else {
                // Without a queued animation, the attack controller keeps running until
                // isAnimationDone reports its name finished, then stops. It has no fallback
                // animation.
                return this.isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
            }
        }
    }
}
