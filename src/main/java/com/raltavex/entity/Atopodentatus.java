/*
 * Defines an amphibious swimming prehistoric creature that takes periodic damage after staying too
 * long outside the state m_20069_() reports, keeps that counter in saved data, and picks its own
 * movement animations. Spawning goes through m_6518_, which builds PrehistoricGroupData from a
 * baby flag in the spawn tag unless the caller already supplies group data. Both createBaby and
 * m_142606_ supply age 0 and then call grow(0). The private animation logic drives the
 * "Movement/Idle" controller, and textures are resolved only on the side where f_46443_ is true,
 * by baby state and gender.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoHurtByTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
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

public class Atopodentatus extends PrehistoricSwimming {
    /**
     * Number of consecutive out-of-water handleAirSupply calls before damage can start; because
     * damage is also gated on every 20th count, the first hit lands exactly when the counter
     * reaches 3600, then at 3620, 3640 and so on.
     */
    private static final int LAND_TIME_BEFORE_DROWNING = 3600;
    /**
     * Key under which landTicks is written and read, so a creature partway through its land time
     * keeps that progress across a save and reload.
     */
    private static final String LAND_TICKS_TAG = "AtopodentatusLandTicks";
    
    /**
     * One logic instance per entity, shared by both controllers and also handed out through
     * getAnimationLogic.
     */
    private final AtopodentatusAnimationLogic animationLogic = new AtopodentatusAnimationLogic(this);
    
    /**
     * Counts handleAirSupply calls since the creature last reported m_20069_(); it is advanced
     * only on the server and reset to zero as soon as that check holds again.
     */
    private int landTicks;
    
    public static final String DATA_KEY = "atopodentatus";
    
    public Atopodentatus(EntityType<? extends Atopodentatus> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/atopodentatus.animation.json"));
    }
    
    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Adds DinoHurtByTargetGoal at priority 3 after the parent has registered its own goals.
        f_21345_.m_25352_(3, new DinoHurtByTargetGoal(this));
    }
    
    @Override
    public boolean isAmphibious() {
        return true;
    }
    
    @Override
    protected void handleAirSupply(int air) {
        // The counter is only maintained where f_46443_ is false, the server side as the other
        // checks in this class use it, so client copies never deal damage.
        if (m_9236_().f_46443_) {
            return;
        }
        if (m_20069_()) {
            // A single call in water restarts the count, so 3599 calls on land followed by one in
            // water means another full 3600 calls before any damage.
            landTicks = 0;
            return;
        }
        // After too long out of water, take drowning damage once per second
        landTicks++;
        if (landTicks < LAND_TIME_BEFORE_DROWNING) {
            return;
        }
        // Worked example: at landTicks 3600 the remainder is 0 and 2 damage is applied; 3601 to
        // 3619 deal nothing; the next hit is at 3620.
        if (landTicks % 20 == 0) {
            m_6469_(m_269291_().m_269063_(), 2);
        }
    }
    
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saved after the parent's data so the parent's keys and this counter share one tag.
        tag.m_128405_(LAND_TICKS_TAG, landTicks);
    }
    
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Restores the counter written by m_7380_ under the same key.
        landTicks = tag.m_128451_(LAND_TICKS_TAG);
    }
    
    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return animationLogic;
    }
    
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // The movement controller uses a transition length of 5 and is the only one that gets the
        // eating listeners.
        var movement = new PausableAnimationController<>(this, "Movement/Idle", 5, animationLogic::atopodentatusPredicate);
        registerEatingListeners(movement);
        registerControllerWithTriggers(registrar, movement);
        // The attack controller reuses the inherited attackPredicate from the same logic instance.
        registerControllerWithTriggers(registrar, new PausableAnimationController<>(this, "Attack", 5, animationLogic::attackPredicate));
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
        // Tamed state is captured before the parent call so the message below fires only on the
        // transition from untamed to tamed, not on every interaction with an already tamed
        // creature.
        boolean wasTamed = m_21824_();
        InteractionResult type = super.m_6071_(player, hand);
        // The tamed message follows the parent handling and is sent only when the parent tamed it
        // on the server. The parent's result is returned unchanged.
        if (type.m_19077_() && !wasTamed && m_21824_() && !m_9236_().f_46443_) {
            player.m_5661_(Component.m_237110_("entity.raltavex.prehistoric.tamed", Component.m_237115_("entity.raltavex.atopodentatus")), true);
        }
        return type;
    }
    
    @Override
    public void refreshTexturePath() {
        // On the server side textureLocation is left untouched; only the side where f_46443_ is
        // true resolves a path.
        if (!m_9236_().f_46443_) {
            return;
        }
        // Babies share one texture regardless of gender.
        if (m_6162_()) {
            textureLocation = FossilMod.location("textures/entity/atopodentatus/atopodentatus_baby.png");
            return;
        }
        // A male adult resolves to atopodentatus_male.png; every other gender value maps to
        // atopodentatus_female.png.
        String gender = getGender() == Gender.MALE ? "male" : "female";
        textureLocation = FossilMod.location("textures/entity/atopodentatus/atopodentatus_" + gender + ".png");
    }
    
    @Override
    protected boolean hasTeenTexture() {
        return false;
    }
    
    @Override
    public void procreate(Prehistoric partner) {
        if (getGender() == Gender.MALE) {
            super.procreate(partner);
        } else {
            // The female branch clears its target through m_6710_(null) before running the same
            // parent procreate as the male branch.
            m_6710_(null);
            super.procreate(partner);
        }
    }
    
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
            SpawnGroupData groupData, CompoundTag tag) {
        // Group data passed in by the caller is kept as is, so createBaby and m_142606_ reach the
        // parent with age 0 untouched by the tag check below.
        if (!(groupData instanceof PrehistoricGroupData)) {
            // A null tag or one without the "atopodentatus_baby" flag yields an adult spawn aged
            // data().adultAgeDays(); with the flag set the age is 0.
            boolean baby = tag != null && tag.m_128471_("atopodentatus_baby");
            EntityDataLoader.Data data = data();
            groupData = new PrehistoricGroupData(baby ? 0 : data.adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }
    
    /**
     * Builds a newborn on the server at the given block, used by the egg when it hatches; the
     * caller must add the returned entity to the level.
     */
    public static Atopodentatus createBaby(ServerLevel level, BlockPos pos, float yaw) {
        Atopodentatus baby = new Atopodentatus(RaltavexMod.ATOPODENTATUS.get(), level);
        // Centres the entity on the block: position (10, 64, -3) becomes (10.5, 64, -2.5), with
        // the given yaw and pitch 0.
        baby.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yaw, 0);
        // The explicit PrehistoricGroupData(0) bypasses the baby-flag lookup in m_6518_, and this
        // call runs before grow(0) so spawn setup happens first.
        baby.m_6518_(level, level.m_6436_(pos), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }
    
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        // A partner that is not Prehistoric produces no offspring.
        if (!(partner instanceof Prehistoric)) {
            return null;
        }
        // The child is created from this entity's own type and cast, then given the same age-0
        // setup as createBaby.
        Atopodentatus baby = (Atopodentatus) m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }
    
    private static class AtopodentatusAnimationLogic extends AnimationLogic<Prehistoric> {
        private AtopodentatusAnimationLogic(Prehistoric entity) {
            super(entity);
        }
        
        /**
         * Queued and forced animations take precedence; otherwise the state is chosen in priority
         * order sleep, sit, in water (swim or rest), walking, idle, and then applied to the
         * controller.
         */
        private PlayState atopodentatusPredicate(AnimationState<Prehistoric> state) {
            if (isBlocked()) {
                return PlayState.STOP;
            }
            AnimationController<?> controller = state.getController();
            if (tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }
            var forcedAnimation = getActiveAnimation(controller.getName());
            if (forcedAnimation.isPresent() && tryForcedAnimation(state, forcedAnimation.get())) {
                return PlayState.CONTINUE;
            }
            
            // Movement counts as walking when GeckoLib reports motion or the m_165925_() value of
            // m_20184_() exceeds 1e-6.
            boolean walking = state.isMoving() || entity.m_20184_().m_165925_() > 1e-6;
            double speed = 1;
            if (AddonSleep.isAsleep(entity)) {
                addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
            } else if (entity.sitSystem.isSitting()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SIT);
            } else if (entity.m_20069_()) {
                // In water a larger threshold of 0.0004 is used, so a value of, say, 0.0001 counts
                // as walking on land but as resting in water.
                if (state.isMoving() || entity.m_20184_().m_165925_() > 0.0004) {
                    AnimationInfo swimAnim = entity.getAnimation("animation.atopodentatus.swim");
                    // Both the info and its animation must exist; otherwise the generic movement
                    // animation is used with the flag set to true, and its returned speed is kept.
                    if (swimAnim != null && swimAnim.animation != null) {
                        addActiveAnimation(controller.getName(), swimAnim.animation, AnimationCategory.SWIM, false);
                    } else {
                        speed = addMovementAnimation(state, true);
                    }
                } else {
                    // Looked up by name in the full animation map; if it is absent, the SWIM
                    // category is used, so a still creature in water still gets a swim-category
                    // animation.
                    AnimationInfo restAnim = entity.getAllAnimations().get("animation.atopodentatus.water_rest");
                    if (restAnim != null) {
                        addActiveAnimation(controller.getName(), restAnim.animation, AnimationCategory.NONE, false);
                    } else {
                        addActiveAnimation(controller.getName(), AnimationCategory.SWIM);
                    }
                }
            } else if (walking) {
                speed = addMovementAnimation(state, false);
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }
            
            // Speed stays 1 unless a movement animation returned another value.
            setAnimationSpeed(controller, speed, state.getAnimationTick());
            // The active animation, if any, supplies its own transition length and whether it
            // loops or plays once.
            getActiveAnimation(controller.getName()).ifPresent(anim -> {
                controller.transitionLength(anim.transitionLength());
                controller.setAnimation(RawAnimation.begin().then(anim.animationName(),
                        anim.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            });
            return PlayState.CONTINUE;
        }
    }
    
    /**
     * No attributes are added beyond the Prehistoric defaults.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }
}
