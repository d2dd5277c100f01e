/*
 * Defines a tameable prehistoric creature built on the Fossil mod's Prehistoric base. It plugs in
 * its own animation logic, stat data keyed by DATA_KEY, a wander goal, whip taming, textures that
 * depend on gender and sleep, and spawn setup that picks the starting age. For breeding, females
 * lay an IchthyovenatorEgg instead of using the base procreation, while males go through
 * super.procreate. The nested animation logic and startAttack only log what happens in the attack
 * animation and then hand off to the base behaviour unchanged.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.config.FossilConfig;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoWanderGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationLogic;
import com.github.teamfossilsarcheology.fossil.entity.animation.ServerAnimationInfo;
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
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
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

import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;

public class Ichthyovenator extends Prehistoric {

    /**
     * Lookup key for EntityDataLoader in data(), so the adult age used in m_6518_ comes from the
     * data entry under this name.
     */
    public static final String DATA_KEY = "ichthyovenator";
    /**
     * Created once per entity and returned on every getAnimationLogic call, so all animation hooks
     * for this creature share one logging wrapper.
     */
    private final IchthyovenatorAnimationLogic ichthyovenatorAnimationLogic = new IchthyovenatorAnimationLogic(this);

    public Ichthyovenator(EntityType<? extends Ichthyovenator> entityType, Level level) {
        // The animation file path is fixed here and handed to the base class; all instances use
        // the same clip set.
        super(entityType, level, FossilMod.location("animations/entity/ichthyovenator.animation.json"));
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return ichthyovenatorAnimationLogic;
    }

    @Override
    public ServerAnimationInfo startAttack() {
        // The base result is logged and returned unchanged, so any change to attack timing belongs
        // in the base or data, not here.
        ServerAnimationInfo info = super.startAttack();
        // Logging is limited to the side where f_46443_ is false, giving one line per attack
        // rather than one per side.
        if (!m_9236_().f_46443_) {
            FossilMod.LOGGER.info("[TANYS-ATTACK] ichthyovenator startAttack anim={} len={} delay={} usesAttackBox={}",
                    info.animation.name(),
                    info.animation.length(),
                    info.actionDelay,
                    info.usesAttackBox);
        }
        return info;
    }

    @Override
    protected void m_8099_() {
        // Base goals are registered first and the wander goal is added after them at priority 20,
        // with 1.0 and 40 passed through to DinoWanderGoal.
        super.m_8099_();
        f_21345_.m_25352_(20, new DinoWanderGoal(this, 1.0, 40));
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
        // Only an adult holding the whip, of a tame type other than NONE, enters this branch;
        // every other interaction falls through to super.m_6071_.
        if (player.m_21120_(hand).m_150930_(ModItems.WHIP.get()) &&
                this.aiTameType() != PrehistoricEntityInfoAI.Taming.NONE && this.isAdult()) {
            // Gem-based types, entities for which m_21824_ is already true, a disabled
            // whipToTameDino option, and the f_46443_ side all skip the mood change, but they
            // still return from the whip branch below.
            if (!this.m_9236_().f_46443_ && !this.m_21824_() &&
                    this.aiTameType() != PrehistoricEntityInfoAI.Taming.AQUATIC_GEM &&
                    this.aiTameType() != PrehistoricEntityInfoAI.Taming.GEM &&
                    FossilConfig.isEnabled("whipToTameDino")) {
                // Each qualifying whip use lowers mood by 5 whether or not taming succeeds; on
                // success a further 25 is removed, so a taming hit costs 30 in total.
                this.moodSystem.increaseMood(-5);
                if (this.f_19796_.m_188503_(5) == 0) {
                    player.m_5661_(Component.m_237110_("entity.raltavex.prehistoric.tamed",
                            new Object[]{Component.m_237115_("entity.raltavex.ichthyovenator")}), true);
                    this.moodSystem.increaseMood(-25);
                    this.m_21828_(player);
                }
            }
            // The result is returned on both sides, so super.m_6071_ never handles a whip in this
            // branch, even when nothing changed.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public Item getOrderItem() {
        return Items.f_42398_;
    }

    @Override
    public void refreshTexturePath() {
        // Texture paths are built only where f_46443_ is true; elsewhere textureLocation stays as
        // it was.
        if (!this.m_9236_().f_46443_) return;
        String gender = getGender() == Gender.MALE ? "male" : "female";
        // Example: a sleeping male gets ichthyovenator_sleep_male.png, and an awake female gets
        // ichthyovenator_female.png.
        String state = AddonSleep.isAsleep(this) ? "sleep_" + gender : gender;
        this.textureLocation = FossilMod.location("textures/entity/ichthyovenator/ichthyovenator_" + state + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        // Group data that is already prehistoric passes through unchanged, which keeps ages set by
        // breeding and hatching callers.
        if (!(groupData instanceof PrehistoricGroupData)) {
            // A null tag, or a tag without a true ichthyovenator_baby flag, spawns the creature at
            // the adult age from data(); only a true flag gives age 0.
            boolean baby = tag != null && tag.m_128471_("ichthyovenator_baby");
            groupData = new PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    @Override
    public void procreate(Prehistoric other) {
        // Males use the base procreation; the rest of this method runs only for the other gender.
        if (getGender() == Gender.MALE) {
            super.procreate(other);
            return;
        }
        // m_6710_ is cleared before the egg is laid, even on the side where no egg is spawned.
        m_6710_(null);
        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
            this.m_5496_(ModSounds.MUSIC_MATING.get(), 1.0F, 1.0F);
            // Four particles sit at 80% of m_20206_ above the feet; with a height of 2.0 they
            // appear 1.6 blocks up.
            serverLevel.m_8767_(ParticleTypes.f_123750_, m_20185_(),
                    m_20186_() + m_20206_() * 0.8D, m_20189_(),
                    4, 0.2D, 0.15D, 0.2D, 0);

            IchthyovenatorEgg egg = new IchthyovenatorEgg(
                    RaltavexMod.ICHTHYOVENATOR_EGG_ENTITY.get(), serverLevel);
            // The egg takes this parent's position and f_20883_ as its yaw; the other parent is
            // not used in this branch.
            egg.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_20883_, 0.0F);
            serverLevel.m_7967_(egg);
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // A partner that is not Prehistoric, or a failed m_20615_ creation, yields null and
        // therefore no offspring.
        if (!(otherParent instanceof Prehistoric)) return null;
        // The cast assumes m_6095_ produces Ichthyovenator instances, which holds for the type
        // registered to this class.
        Ichthyovenator baby = (Ichthyovenator) m_6095_().m_20615_(level);
        if (baby == null) return null;
        // Initialising with age 0 and BREEDING bypasses the adult default in m_6518_, and grow(0)
        // follows that setup.
        baby.m_6518_(level, level.m_6436_(this.m_20183_()), MobSpawnType.BREEDING,
                new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Adds nothing to the base attribute set; stats come from the data entry instead.
        return Prehistoric.createAttributes();
    }

    /**
     * Wraps three base animation hooks, logging attack-related events before or after delegating,
     * without changing what plays.
     */
    private static class IchthyovenatorAnimationLogic extends AnimationLogic<Prehistoric> {
        public IchthyovenatorAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        @Override
        public void triggerAnimation(String controller, AnimationInfo animationInfo, AnimationCategory category) {
            if (!entity.m_9236_().f_46443_) {
                // A null animationInfo is logged as NULL instead of being dereferenced, and is
                // still passed on to super.
                FossilMod.LOGGER.info("[TANYS-ATTACK] ichthyovenator trigger {} -> {}", controller,
                        animationInfo == null ? "NULL" : animationInfo.animation.name());
            }
            super.triggerAnimation(controller, animationInfo, category);
        }

        @Override
        public void addNextAnimation(String controller, ActiveAnimationInfo activeAnimationInfo) {
            // Only non-null entries for the Attack controller are logged; all entries reach
            // super.addNextAnimation.
            if ("Attack".equals(controller) && activeAnimationInfo != null) {
                FossilMod.LOGGER.info("[TANYS-ATTACK] ichthyovenator client received attack clip {} endTick={}",
                        activeAnimationInfo.animationName(),
                        activeAnimationInfo.endTick());
            }
            super.addNextAnimation(controller, activeAnimationInfo);
        }

        @Override
        public boolean tryNextAnimation(AnimationState<?> state, AnimationController<?> controller) {
            // Super runs first so that only clips that actually started on the Attack controller
            // are logged.
            boolean played = super.tryNextAnimation(state, controller);
            if (played && "Attack".equals(controller.getName())) {
                FossilMod.LOGGER.info("[TANYS-ATTACK] ichthyovenator client attack controller started playing");
            }
            return played;
        }
    }
}
