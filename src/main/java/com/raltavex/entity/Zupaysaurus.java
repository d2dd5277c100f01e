/*
 * Defines a land prehistoric mob that reads its stats from the "zupaysaurus" data entry, adds a
 * DinoHurtByTargetGoal and a DinoWanderGoal to the goals it inherits, and can be tamed with a whip
 * by chance. Males scale to 1.05 and breed through the parent procreate, while females spawn a
 * ZupaysaurusEgg entity at their position, which hatches later. Textures and the movement
 * animation both consult AddonSleep, so a sleeping mob gets a sleep texture and a looping sleep
 * clip. One ZupaysaurusAnimationLogic instance, held for the mob's lifetime, supplies the
 * predicates for the two controllers that registerControllers registers.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.config.FossilConfig;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoHurtByTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoWanderGoal;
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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class Zupaysaurus extends Prehistoric {
    public static final String DATA_KEY = "zupaysaurus";
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * This is built in the field initializer with this mob, so it exists before any controller is
     * registered; getAnimationLogic and both controller predicates share this one instance.
     */
    private final ZupaysaurusAnimationLogic animationLogic = new ZupaysaurusAnimationLogic(this);

    public Zupaysaurus(EntityType<? extends Zupaysaurus> entityType, Level world) {
        super(entityType, world, FossilMod.location("animations/entity/zupaysaurus.animation.json"));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(3, new DinoHurtByTargetGoal(this));
        // Both goals are added after super.m_8099_, so they join the parent's goals; the wander
        // goal is built with 1.0 and 40.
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
        ItemStack stack = player.m_21120_(hand);
        // The whip branch is taken only for an adult whose aiTameType is not NONE. Once it is
        // taken, the parent interaction is skipped even when no taming attempt happens.
        if (stack.m_150930_(ModItems.WHIP.get()) && this.aiTameType() != PrehistoricEntityInfoAI.Taming.NONE
                && this.isAdult()) {
            // A taming attempt needs f_46443_ false, m_21824_ false, a taming type other than GEM
            // or AQUATIC_GEM, and the "whipToTameDino" config switch enabled.
            if (!this.m_9236_().f_46443_ && !this.m_21824_()
                    && this.aiTameType() != PrehistoricEntityInfoAI.Taming.AQUATIC_GEM
                    && this.aiTameType() != PrehistoricEntityInfoAI.Taming.GEM
                    && FossilConfig.isEnabled("whipToTameDino")) {
                // Each attempt lowers mood by 5, and a successful one lowers it by 25 more, so a
                // taming hit costs 30 in total.
                this.moodSystem.increaseMood(-5);
                // Success requires m_188503_(5) to return 0, one of five possible results. On
                // success the player gets the tamed message and m_21828_ is called with that
                // player.
                if (this.f_19796_.m_188503_(5) == 0) {
                    player.m_5661_(Component.m_237110_(
                            "entity.raltavex.prehistoric.tamed",
                            new Object[]{Component.m_237115_("entity.raltavex.zupaysaurus")}), true);
                    this.moodSystem.increaseMood(-25);
                    this.m_21828_(player);
                }
            }
            // The result depends only on f_46443_, so the branch returns the same way whether or
            // not taming happened.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public Item getOrderItem() {
        return ModItems.MAGIC_CONCH.get();
    }

    @Override
    public float getGenderedScale() {
        // Males use 1.05, and every other gender keeps the parent's scale.
        return this.getGender() == Gender.MALE ? 1.05F : super.getGenderedScale();
    }

    @Override
    protected SoundEvent m_7515_() {
        // The ambient, hurt and death sounds all reuse the ALLOSAURUS sound events.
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
    public void refreshTexturePath() {
        // A path is built only when f_46443_ is true; otherwise textureLocation is left as it was.
        if (!this.m_9236_().f_46443_) {
            return;
        }
        String sex = this.getGender() == Gender.MALE ? "male" : "female";
        // Sleep prefixes the gender. For example, a sleeping male resolves to
        // raltavex:textures/entity/zupaysaurus/zupaysaurus_sleep_male.png, and an awake non-male
        // resolves to zupaysaurus_female.png.
        if (AddonSleep.isAsleep(this)) {
            sex = "sleep_" + sex;
        }
        this.textureLocation = new ResourceLocation("raltavex",
                "textures/entity/zupaysaurus/zupaysaurus_" + sex + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public SpawnGroupData m_6518_(
            ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType spawnReason,
            SpawnGroupData group, CompoundTag tag
    ) {
        if (!(group instanceof Prehistoric.PrehistoricGroupData)) {
            // With no PrehistoricGroupData supplied, age is 0 only when the tag holds a true
            // "zupaysaurus_baby" flag; a null tag or a missing or false flag gives adultAgeDays
            // from data().
            boolean baby = tag != null && tag.m_128471_("zupaysaurus_baby");
            int age = baby ? 0 : this.data().adultAgeDays();
            group = new Prehistoric.PrehistoricGroupData(age);
        }
        return super.m_6518_(world, difficulty, spawnReason, group, tag);
    }

    @Override
    public void procreate(Prehistoric other) {
        if (this.getGender() == Gender.MALE) {
            super.procreate(other);
            return;
        }
        // Females place an egg entity at their position instead of breeding directly.
        this.m_6710_(null);
        // The sound, particles and egg are produced only when f_46443_ is false and the level is a
        // ServerLevel; the pattern binding also supplies serverLevel for the calls below.
        if (this.m_9236_().f_46443_ || !(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        this.m_5496_(ModSounds.MUSIC_MATING.get(), 1.0F, 1.0F);
        // Eight particles are centred 0.8 of m_20206_ above m_20186_, for example 1.6 higher for a
        // height of 2.0, with spreads of 0.6, 0.3 and 0.6.
        serverLevel.m_8767_(
                ParticleTypes.f_123750_,
                this.m_20185_(),
                this.m_20186_() + this.m_20206_() * 0.8,
                this.m_20189_(),
                8,
                0.6,
                0.3,
                0.6,
                0.0
        );
        ZupaysaurusEgg egg = new ZupaysaurusEgg(
                RaltavexMod.ZUPAYSAURUS_EGG_ENTITY.get(),
                serverLevel
        );
        // The egg takes the mother's coordinates and her f_20883_ as its yaw before it is added
        // with m_7967_.
        egg.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_20883_, 0.0F);
        serverLevel.m_7967_(egg);
    }

    @Override
    public AgeableMob m_142606_(ServerLevel world, AgeableMob mate) {
        // This returns null for a mate that is not Prehistoric, or when m_20615_ yields no entity;
        // the cast assumes that m_6095_ creates a Zupaysaurus.
        if (!(mate instanceof Prehistoric)) {
            return null;
        }
        Zupaysaurus baby = (Zupaysaurus) this.m_6095_().m_20615_(world);
        if (baby == null) {
            return null;
        }
        // Because the group data has age 0, m_6518_ skips its baby-flag lookup; grow(0) follows.
        baby.m_6518_(world, world.m_6436_(this.m_20183_()), MobSpawnType.BREEDING,
                new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return this.animationLogic;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // Eating listeners are attached to the movement controller before it is registered. Both
        // controllers use a transition length of 5 and take their predicates from animationLogic.
        PausableAnimationController<Prehistoric> movementController =
                new PausableAnimationController(this, "Movement/Idle", 5, this.animationLogic::movementPredicate);
        this.registerEatingListeners(movementController);
        this.registerControllerWithTriggers(registrar, movementController);
        this.registerControllerWithTriggers(registrar,
                new PausableAnimationController(this, "Attack", 5, this.animationLogic::attackPredicate));
    }

    @Override
    public AnimationInfo nextAttackAnimation() {
        // The animation is drawn from the ATTACK category; attackPredicate plays only what
        // tryNextAnimation supplies.
        return this.getAnimation(AnimationCategory.ATTACK);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    private static final class ZupaysaurusAnimationLogic extends AnimationLogic<Prehistoric> {
        private ZupaysaurusAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        private PlayState movementPredicate(AnimationState<Prehistoric> event) {
            // The checks run in priority order: a blocked state stops the clip, a queued animation
            // from tryNextAnimation wins over sleep, and sleep wins over walking and idling.
            if (this.isBlocked()) {
                return PlayState.STOP;
            }
            AnimationController<?> controller = event.getController();
            if (this.tryNextAnimation(event, controller)) {
                return PlayState.CONTINUE;
            }
            if (AddonSleep.isAsleep(this.entity)) {
                controller.transitionLength(5);
                controller.setAnimation(RawAnimation.begin()
                        .then("animation.zupaysaurus.sleep", Animation.LoopType.LOOP));
                // Sleep always plays at speed 1.0, whatever the mob's movement.
                this.setAnimationSpeed(controller, 1.0, event.getAnimationTick());
                return PlayState.CONTINUE;
            }
            double speed = 1.0;
            boolean moving = event.isMoving();
            if (moving) {
                // A speed is asked of addMovementAnimation only while moving, so idle always runs
                // at 1.0.
                speed = this.addMovementAnimation(event, false);
            }

            String anim = moving ? "animation.zupaysaurus.walk" : "animation.zupaysaurus.idle";
            controller.transitionLength(5);
            controller.setAnimation(RawAnimation.begin().then(anim, Animation.LoopType.LOOP));
            this.setAnimationSpeed(controller, moving ? speed : 1.0, event.getAnimationTick());
            if (this.entity.f_19797_ % 20 == 0) {
                Zupaysaurus.LOGGER.info("[ZUP-anim] tick={} moving={} speed={} anim={}",
                        this.entity.f_19797_, moving, moving ? speed : 1.0, anim);
            }
            return PlayState.CONTINUE;
        }

        @Override
        public PlayState attackPredicate(AnimationState<Prehistoric> event) {
            AnimationController<?> controller = event.getController();
            if (this.tryNextAnimation(event, controller)) {
                return PlayState.CONTINUE;
            }
            // Once isAnimationDone reports this controller's clip finished, the controller stops
            // until tryNextAnimation queues another attack.
            return this.isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
        }
    }
}
