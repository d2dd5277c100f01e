/*
 * Defines a prehistoric creature on Prehistoric that picks its texture by age, sleep and gender,
 * tames through a whip and mood path, and has females spawn an AcrocanthosaurusEgg entity instead
 * of calling the inherited procreate. Spawning, breeding and egg hatching all pass through
 * m_6518_, which keeps any PrehistoricGroupData it is given and otherwise builds one from a baby
 * flag in the tag. A nested AnimationLogic supplies the predicates for two GeckoLib controllers.
 * Its movement predicate checks AddonSleep the same way refreshTexturePath does, so a sleeping
 * adult gets both the sleep texture and the SLEEP category.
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

public class Acrocanthosaurus extends Prehistoric {
    public static final String DATA_KEY = "acrocanthosaurus";
    /**
     * One animation logic per entity, bound to this instance. registerControllers hands its
     * predicates to the controllers, and getAnimationLogic returns the same object.
     */
    private final AcrocanthosaurusAnimationLogic animationLogic = new AcrocanthosaurusAnimationLogic(this);
    /**
     * Message key for the taming notice. Aegirocassis sends the same key as a literal, so changing
     * it here alone makes the two differ.
     */
    private static final String ANDROID_PLACEHOLDER = "entity.raltavex.prehistoric.tamed";

    public Acrocanthosaurus(EntityType<? extends Acrocanthosaurus> entityType, Level level) {
        // The animation file is resolved through FossilMod.location, while refreshTexturePath
        // builds textures under the raltavex namespace.
        super(entityType, level, FossilMod.location("animations/entity/acrocanthosaurus.animation.json"));
    }

    @Override
    protected void m_8099_() {
        // Goals from super are kept. FleeBattleGoal at 3 and DinoWanderGoal (1.0, 40) at 20 are
        // added on top.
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
        // The whip branch needs all three: the held item matches ModItems.WHIP, aiTameType() is
        // not NONE, and isAdult() holds. Otherwise the call goes to super unchanged.
        if (player.m_21120_(hand).m_150930_(ModItems.WHIP.get())
                && aiTameType() != PrehistoricEntityInfoAI.Taming.NONE
                && this.isAdult()) {
            // Mood and taming change only when f_46443_ is false, m_21824_() is false, the taming
            // type is neither GEM nor AQUATIC_GEM, and the whipToTameDino config flag is on. In
            // every other whip case the click is still answered here with no effect.
            if (!this.m_9236_().f_46443_ && !m_21824_() && this.aiTameType() != PrehistoricEntityInfoAI.Taming.AQUATIC_GEM && aiTameType() != PrehistoricEntityInfoAI.Taming.GEM && FossilConfig.isEnabled("whipToTameDino")) {
                // Each qualifying hit costs 5 mood. When f_19796_.m_188503_(5) returns 0, a
                // further 25 is taken, 30 on that hit, and m_21828_ is called with the player.
                this.moodSystem.increaseMood(-5);
                if (this.f_19796_.m_188503_(5) == 0) {
                    player.m_5661_(Component.m_237110_(ANDROID_PLACEHOLDER, new Object[]{Component.m_237115_("entity.raltavex.acrocanthosaurus")}), true);
                    this.moodSystem.increaseMood(-25);
                    this.m_21828_(player);
                }
            }
            // Returned from the whip branch whether or not taming ran, so super never handles a
            // whip click that met the three conditions above.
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
        return 0;
    }

    public void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        // The passenger is placed at this entity's x and z, 1.7 times m_6134_() above its y. For
        // an m_6134_() of 2.0 that is 3.4 blocks up.
        passenger.m_6034_(this.m_20185_(), this.m_20186_() + (1.7D * (double)this.m_6134_()), this.m_20189_());
    }

    protected SoundEvent m_7515_() {
        return ModSounds.ALLOSAURUS_AMBIENT.get();
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSounds.ALLOSAURUS_HURT.get();
    }

    protected SoundEvent m_5592_() {
        return ModSounds.ALLOSAURUS_DEATH.get();
    }

    @Override
    public float getGenderedScale() {
        // Males get a fixed 1.06 scale; females keep the inherited value.
        return getGender() == Gender.MALE ? 1.06f : super.getGenderedScale();
    }

    @Override
    public void refreshTexturePath() {
        // Paths are built only where f_46443_ is true; elsewhere textureLocation is left as it
        // was.
        if (!this.m_9236_().f_46443_) {
            return;
        }
        // Age wins over sleep: a baby gets the baby texture even while AddonSleep reports it
        // asleep. A sleeping adult female resolves to acrocanthosaurus_sleep_female.png, an awake
        // male to acrocanthosaurus_male.png.
        String stage = m_6162_() ? "baby"
                : AddonSleep.isAsleep(this) ? "sleep_" + (getGender() == Gender.MALE ? "male" : "female")
                : getGender() == Gender.MALE ? "male" : "female";
        textureLocation = new ResourceLocation("raltavex", "textures/entity/acrocanthosaurus/acrocanthosaurus_" + stage + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        // No teen texture, matching the chooser above, which only knows baby and adult.
        return false;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        // Group data already of type PrehistoricGroupData is kept, so breeding and egg hatching,
        // which pass PrehistoricGroupData(0), start at age 0. Otherwise a true
        // acrocanthosaurus_baby flag gives 0, and a null tag or unset flag gives
        // data().adultAgeDays().
        if (!(groupData instanceof PrehistoricGroupData)) {
            boolean baby = tag != null && tag.m_128471_("acrocanthosaurus_baby");
            groupData = new PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    @Override
    public void procreate(Prehistoric other) {
        // Males keep the inherited procreation. Females take the egg path below and never call
        // super.
        if (getGender() == Gender.MALE) {
            super.procreate(other);
            return;
        }
        // Female lays egg
        m_6710_(null);
        // The effects and the egg need a ServerLevel. On the other side the female only does the
        // m_6710_ call.
        if (!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel serverLevel) {
            m_5496_(ModSounds.MUSIC_MATING.get(), 1.0F, 1.0F);
            // Eight particles spread 0.6/0.3/0.6 around a point at 80% of the entity's height,
            // with speed 0.
            serverLevel.m_8767_(ParticleTypes.f_123750_,
                    m_20185_(), m_20186_() + m_20206_() * 0.8, m_20189_(),
                    8, 0.6, 0.3, 0.6, 0.0);
            AcrocanthosaurusEgg egg = new AcrocanthosaurusEgg(
                    RaltavexMod.ACROCANTHOSAURUS_EGG_ENTITY.get(),
                    serverLevel);
            // The egg takes the female's position and f_20883_ as its yaw, with pitch 0, before
            // m_7967_ adds it to the level.
            egg.m_7678_(m_20185_(), m_20186_(), m_20189_(), this.f_20883_, 0.0F);
            serverLevel.m_7967_(egg);
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Null is returned for a partner that is not Prehistoric, or when m_20615_ yields null.
        if (!(otherParent instanceof Prehistoric)) return null;
        Acrocanthosaurus baby = (Acrocanthosaurus) m_6095_().m_20615_(level);
        if (baby == null) return null;
        // PrehistoricGroupData(0) makes m_6518_ skip the tag check, so the null tag is never read
        // and the baby starts at age 0.
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING,
                new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return this.animationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Eating listeners are attached only to the movement controller. Both controllers use a
        // transition length of 5.
        PausableAnimationController<Prehistoric> movement = new PausableAnimationController(this, "Movement/Idle", 5, this.animationLogic::movementPredicate);
        this.registerEatingListeners(movement);
        controllers.add(new AnimationController[]{movement});
        controllers.add(new AnimationController[]{new PausableAnimationController(this, "Attack", 5, this.animationLogic::attackPredicate)});
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    private static final class AcrocanthosaurusAnimationLogic extends AnimationLogic<Prehistoric> {
        private AcrocanthosaurusAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        private PlayState movementPredicate(AnimationState<Prehistoric> state) {
            // A blocked logic stops the controller outright, before even queued animations are
            // tried.
            if (this.isBlocked()) {
                return PlayState.STOP;
            }

            AnimationController<?> controller = state.getController();
            // Queued next animations come first, then a forced animation already active on this
            // controller. Both win over the state-based choice below.
            if (super.tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }
            Optional<ActiveAnimationInfo> activeAnimation = this.getActiveAnimation(controller.getName());
            if (activeAnimation.isPresent() && super.tryForcedAnimation(state, activeAnimation.get())) {
                return PlayState.CONTINUE;
            }
            // Speed stays 1.0 for every category except movement, where addMovementAnimation
            // supplies the value.
            double movementValue = 1.0;
            // Categories are checked in priority order: sleep, sit, in water (m_20069_), moving,
            // idle. A sleeping entity in water still gets SLEEP. Only SWIM is added with the extra
            // true argument.
            if (AddonSleep.isAsleep(this.entity)) {
                super.addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
            } else if (((Prehistoric) this.entity).sitSystem.isSitting()) {
                super.addActiveAnimation(controller.getName(), AnimationCategory.SIT);
            } else if (((Prehistoric) this.entity).m_20069_()) {
                super.addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
            } else if (state.isMoving()) {
                movementValue = super.addMovementAnimation(state, false);
            } else {
                super.addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }
            super.setAnimationSpeed(controller, movementValue, state.getAnimationTick());
            // Whatever is active on this controller now, whether set by this call or earlier,
            // decides the transition length and whether it loops. With nothing active, the
            // controller keeps its current animation.
            this.getActiveAnimation(controller.getName()).ifPresent((info) -> {
                controller.transitionLength(info.transitionLength());
                controller.setAnimation(RawAnimation.begin().then(info.animationName(), info.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            });
            return PlayState.CONTINUE;
        }

        @Override
        public PlayState attackPredicate(AnimationState<Prehistoric> state) {
            AnimationController<?> controller = state.getController();
            if (super.tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }
            // After any queued animation, the attack controller keeps running until
            // isAnimationDone reports its active animation finished, then stops.
            return this.isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
        }
    }
}
