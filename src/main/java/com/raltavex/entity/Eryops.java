/*
 * Defines an amphibious swimming prehistoric creature that takes damage after staying out of water
 * too long, starts as a baby or an adult when spawned, and chooses swim, walk or idle loops for
 * its GeckoLib movement controller. handleAirSupply keeps the landTicks count on the side where
 * f_46443_ is false, and m_7380_ and m_7378_ save and load that count so it survives a reload.
 * Babies come from two paths, createBaby for hatching and m_142606_ for breeding. Both pass
 * PrehistoricGroupData(0) into m_6518_ and then call grow(0). Textures are chosen on the side
 * where f_46443_ is true, from age, gender and AddonSleep's sleep state.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoHurtByTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationLogic;
import com.github.teamfossilsarcheology.fossil.entity.animation.PausableAnimationController;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricSwimming;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.sleep.AddonSleep;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class Eryops extends PrehistoricSwimming {

    /**
     * Threshold for landTicks: 20 * 60 * 3 = 3600 calls of handleAirSupply out of water before
     * damage begins.
     */
    private static final int LAND_TIME_BEFORE_DROWNING = 20 * 60 * 3;
    /**
     * Save key shared by m_7380_ and m_7378_, so the land counter persists across saves.
     */
    private static final String LAND_TICKS_TAG = "EryopsLandTicks";
    public static final String DATA_KEY = "eryops";

    /**
     * Counts consecutive handleAirSupply calls out of water, and goes back to 0 as soon as
     * m_20069_() reports true.
     */
    private int landTicks;
    /**
     * One logic instance, shared by getAnimationLogic and both controllers built in
     * registerControllers.
     */
    private final EryopsAnimationLogic animationLogic = new EryopsAnimationLogic(this);

    public Eryops(EntityType<? extends Eryops> entityType, Level level) {
        super(entityType, level, FossilMod.location("animations/entity/eryops.animation.json"));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        f_21345_.m_25352_(3, new DinoHurtByTargetGoal(this));
    }

    @Override
    public boolean isAmphibious() {
        return true;
    }

    @Override
    protected void handleAirSupply(int airSupply) {
        // Counting and damage happen only on the side where f_46443_ is false, and the other side
        // returns without touching landTicks.
        if (m_9236_().f_46443_) {
            return;
        }
        if (m_20069_()) {
            landTicks = 0;
            return;
        }
        landTicks++;
        // Damage starts once landTicks reaches 3600 and repeats only on multiples of 20. That
        // gives 2 points at 3600, 3620, 3640 and so on, until water resets the count.
        if (landTicks >= LAND_TIME_BEFORE_DROWNING && landTicks % 20 == 0) {
            m_6469_(m_269291_().m_269063_(), 2f);
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_(LAND_TICKS_TAG, landTicks);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Restores the land count, so a creature saved while out of water resumes toward or past
        // the 3600 threshold instead of starting over.
        landTicks = compound.m_128451_(LAND_TICKS_TAG);
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return animationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The Movement/Idle controller uses a 5-tick transition and eryopsPredicate. Eating
        // listeners attach only to this controller, so eating animations share the movement
        // channel.
        PausableAnimationController<Prehistoric> movement =
                new PausableAnimationController<>(this, "Movement/Idle", 5, animationLogic::eryopsPredicate);
        registerEatingListeners(movement);
        registerControllerWithTriggers(controllers, movement);
        // Attack gets its own controller driven by the inherited attackPredicate, separate from
        // the movement loop.
        registerControllerWithTriggers(controllers,
                new PausableAnimationController<>(this, "Attack", 5, animationLogic::attackPredicate));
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
    public Item getOrderItem() {
        return ModItems.MAGIC_CONCH.get();
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        boolean wasTamed = m_21824_();
        InteractionResult result = super.m_6071_(player, hand);
        // The tamed message needs a result passing m_19077_ from super and m_21824_() to become
        // true during this call. It is sent only where f_46443_ is false, so the player gets one copy.
        if (result.m_19077_() && !wasTamed && m_21824_() && !m_9236_().f_46443_) {
            player.m_5661_(Component.m_237110_("entity.raltavex.prehistoric.tamed", Component.m_237115_("entity.raltavex.eryops")), true);
        }
        return result;
    }

    @Override
    public void refreshTexturePath() {
        if (!m_9236_().f_46443_) {
            return;
        }
        // Babies share one texture whatever their gender or sleep state, so this check has to come
        // before the suffix logic.
        if (m_6162_()) {
            textureLocation = FossilMod.location("textures/entity/eryops/eryops_baby.png");
            return;
        }
        // Any gender other than MALE maps to female. A sleeping male resolves to
        // eryops_sleep_male.png, and an awake female to eryops_female.png.
        String genderSuffix = getGender() == Gender.MALE ? "male" : "female";
        String sleepSuffix = AddonSleep.isAsleep(this) ? "sleep_" + genderSuffix : genderSuffix;
        textureLocation = FossilMod.location("textures/entity/eryops/eryops_" + sleepSuffix + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor accessor, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, SpawnGroupData groupData,
                                  CompoundTag compoundTag) {
        // An incoming PrehistoricGroupData is kept unchanged. Otherwise a true eryops_baby flag in
        // compoundTag gives age 0, and a null tag or a false flag gives data().adultAgeDays().
        if (!(groupData instanceof PrehistoricGroupData)) {
            boolean isBaby = compoundTag != null && compoundTag.m_128471_("eryops_baby");
            groupData = new PrehistoricGroupData(isBaby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(accessor, difficulty, spawnType, groupData, compoundTag);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    /**
     * Creates a newly hatched baby eryops centered on the given block.
     */
    public static Eryops createBaby(ServerLevel level, BlockPos pos, float yaw) {
        // The baby is built and set up here but not added to the level; EryopsEgg adds it with
        // m_7967_ after this call returns.
        Eryops eryops = new Eryops(RaltavexMod.ERYOPS.get(), level);
        // The 0.5 offsets center the baby on the block in x and z. y stays at the block's base and
        // pitch is 0.
        eryops.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, yaw, 0);
        // Passing PrehistoricGroupData(0) skips the eryops_baby tag check in m_6518_, and grow(0)
        // follows with the same age.
        eryops.m_6518_(level, level.m_6436_(pos), MobSpawnType.BREEDING,
                new PrehistoricGroupData(0), null);
        eryops.grow(0);
        return eryops;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Breeding returns null for a partner that is not Prehistoric, and also when the type
        // fails to create an entity.
        if (!(otherParent instanceof Prehistoric)) {
            return null;
        }
        // The cast relies on this entity's own type producing an Eryops.
        Eryops baby = (Eryops) m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        // Difficulty is taken at this parent's position, since the baby has not been placed
        // anywhere yet.
        baby.m_6518_(level, level.m_6436_(m_20183_()),
                MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    /**
     * Adds the movement predicate on top of the shared AnimationLogic; attackPredicate and the
     * helpers called below come from the base class.
     */
    private static class EryopsAnimationLogic extends AnimationLogic<Prehistoric> {

        private EryopsAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        /**
         * Checks run in a fixed order. A blocked state stops the controller, then a queued next
         * animation wins, then a forced animation for this controller's name. Only if none of
         * these applies does it fall back to a looping movement animation.
         */
        private PlayState eryopsPredicate(AnimationState<Prehistoric> event) {
            if (isBlocked()) {
                return PlayState.STOP;
            }
            AnimationController<?> controller = event.getController();
            if (tryNextAnimation(event, controller)) {
                return PlayState.CONTINUE;
            }
            Optional<ActiveAnimationInfo> activeAnimation = getActiveAnimation(controller.getName());
            if (activeAnimation.isPresent() && tryForcedAnimation(event, activeAnimation.get())) {
                return PlayState.CONTINUE;
            }

            String animationName;
            // The default length is 1.0 and walking on land uses 1.6. Either value goes to
            // setAnimationSpeed together with the current animation tick.
            double animationLength = 1.0;
            // In water the choice is swim while moving, else idle. On land it is walk while
            // moving, else idle.
            if (entity.m_20069_()) {
                animationName = event.isMoving() ? "animation.eryops.swim" : "animation.eryops.idle";
            } else if (event.isMoving()) {
                animationName = "animation.eryops.walk";
                animationLength = 1.6;
            } else {
                animationName = "animation.eryops.idle";
            }
            controller.transitionLength(5);
            controller.setAnimation(RawAnimation.begin().then(animationName, Animation.LoopType.LOOP));
            setAnimationSpeed(controller, animationLength, event.getAnimationTick());
            return PlayState.CONTINUE;
        }
    }
}
