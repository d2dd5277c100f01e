/*
 * Defines a swimming prehistoric creature with a goal to leave water, borrowed ambient, hurt and
 * death sounds, a gendered scale, and a sleep-aware texture path. Spawning builds
 * PrehistoricGroupData from a "baryonyx_baby" tag flag unless group data is given, and m_142606_
 * creates age-0 offspring. Female procreation skips the parent logic and instead lays a
 * BaryonyxEgg at her position with a sound and particles. The private animation logic chooses
 * sleep, sit, swim, walk or idle for the movement controller and stops the attack controller once
 * its animation finishes.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoHurtByTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.LeaveWaterGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationLogic;
import com.github.teamfossilsarcheology.fossil.entity.animation.PausableAnimationController;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricSwimming;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.sleep.AddonSleep;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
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

public class Baryonyx extends PrehistoricSwimming {
    public static final String DATA_KEY = "baryonyx";
    
    /**
     * Single logic instance per entity, used by both controllers and returned from
     * getAnimationLogic.
     */
    private final BaryonyxAnimationLogic animationLogic = new BaryonyxAnimationLogic(this);
    
    public Baryonyx(EntityType<? extends Baryonyx> entityType, Level level) {
        super(entityType, level, FossilMod.location("animations/entity/baryonyx.animation.json"));
    }
    
    @Override
    protected void m_8099_() {
        super.m_8099_();
        f_21345_.m_25352_(3, new DinoHurtByTargetGoal(this));
        // LeaveWaterGoal at priority 21 with speed factor 1, after the hurt-by target goal at 3.
        f_21345_.m_25352_(21, new LeaveWaterGoal(this, 1));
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
        return Items.f_42398_;
    }
    
    @Override
    public double m_6048_() {
        // Scales with m_6134_(): at 2 the offset is 3.0, matching the passenger height used in
        // m_19956_.
        return 1.5 * m_6134_();
    }
    
    @Override
    public void m_19956_(Entity passenger, MoveFunction callback) {
        // Seats the passenger directly above the centre at 1.5 × m_6134_(), the same factor as
        // m_6048_, and never calls the callback.
        passenger.m_6034_(m_20185_(), m_20186_() + 1.5 * m_6134_(), m_20189_());
    }
    
    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.SPINOSAURUS_AMBIENT.get();
    }
    
    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return ModSounds.SPINOSAURUS_HURT.get();
    }
    
    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.SPINOSAURUS_DEATH.get();
    }
    
    @Override
    public float getGenderedScale() {
        // Males are 5% larger; every other gender keeps the parent's scale.
        return getGender() == Gender.MALE ? 1.05f : super.getGenderedScale();
    }
    
    @Override
    public void refreshTexturePath() {
        if (!m_9236_().f_46443_) {
            return;
        }
        
        // Stage precedence is baby, then sleeping, then awake: a sleeping adult male gives
        // baryonyx_sleep_male.png, an awake female baryonyx_female.png, and any baby
        // baryonyx_baby.png even while asleep.
        String stage = m_6162_() ? "baby" : AddonSleep.isAsleep(this)
                ? "sleep_" + (getGender() == Gender.MALE ? "male" : "female")
                : getGender() == Gender.MALE ? "male" : "female";

        // This texture uses the "raltavex" namespace, unlike the "animations/entity/baryonyx"
        // path from FossilMod.location, so the PNG must ship under that namespace.
        this.textureLocation = new ResourceLocation("raltavex", "textures/entity/baryonyx/baryonyx_" + stage + ".png");
    }

    
    @Override
    protected boolean hasTeenTexture() {
        return false;
    }
    
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        // Caller group data wins, so offspring from m_142606_ keep age 0.
        if (!(groupData instanceof PrehistoricGroupData)) {
            // A null tag or missing flag means an adult aged data().adultAgeDays().
            boolean baby = tag != null && tag.m_128471_("baryonyx_baby");
            EntityDataLoader.Data data = data();
            groupData = new PrehistoricGroupData(baby ? 0 : data.adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }
    
    @Override
    public void procreate(Prehistoric partner) {
        if (getGender() == Gender.MALE) {
            super.procreate(partner);
        } else {
            // The female branch clears her target and does not call super.procreate, so the egg
            // below is her only breeding result.
            m_6710_(null);
            // The pattern match supplies the ServerLevel needed to create and add the egg; on the
            // client nothing is spawned.
            if (!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel level) {
                m_5496_(ModSounds.MUSIC_MATING.get(), 1f, 1f);
                BaryonyxEgg egg = new BaryonyxEgg(RaltavexMod.BARYONYX_EGG_ENTITY.get(), level);
                // The egg takes the parent's exact position and her f_20883_ yaw, with pitch 0.
                egg.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_20883_, 0);
                level.m_7967_(egg);
                // Eight particles spread by 0.6, 0.3 and 0.6 around a point at 80% of m_20206_();
                // with a value of 2 that point is 1.6 above her feet.
                level.m_8767_(ParticleTypes.f_123750_, m_20185_(), m_20186_() + m_20206_() * 0.8, m_20189_(), 8, 0.6, 0.3, 0.6, 0.0);
            }
        }
    }
    
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        // A non-Prehistoric partner yields no child.
        if (!(partner instanceof Prehistoric)) {
            return null;
        }
        Baryonyx baby = (Baryonyx) m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        // Age-0 group data bypasses the tag check in m_6518_, and spawn setup happens before
        // grow(0).
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }
    
    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return animationLogic;
    }
    
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // Only this controller gets the eating listeners; both controllers use a transition length
        // of 5.
        var movement = new PausableAnimationController<>(this, "Movement/Idle", 5, animationLogic::movementPredicate);
        registerEatingListeners(movement);
        registerControllerWithTriggers(registrar, movement);
        registerControllerWithTriggers(registrar, new PausableAnimationController<>(this, "Attack", 5, animationLogic::attackPredicate));
    }
    
    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }
    
    private static final class BaryonyxAnimationLogic extends AnimationLogic<Prehistoric> {
        private BaryonyxAnimationLogic(Prehistoric entity) {
            super(entity);
        }
        
        /**
         * Queued and forced animations run first; otherwise the state is picked in the order
         * sleep, sit, swimming, walking, idle.
         */
        private PlayState movementPredicate(AnimationState<Prehistoric> state) {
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
            
            double speed = 1;
            if (AddonSleep.isAsleep(entity)) {
                addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
            } else if (entity.sitSystem.isSitting()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SIT);
            } else if (entity.m_20069_() && !entity.m_20096_()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
            } else if (state.isMoving()) {
                speed = addMovementAnimation(state, false);
                // Any active animation present afterwards replaces this length with its own in the
                // block below.
                controller.transitionLength(5);
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }
            
            setAnimationSpeed(controller, speed, state.getAnimationTick());
            // Applies the chosen animation with its own transition length and loop setting; if
            // none is active, the controller is left as set above.
            getActiveAnimation(controller.getName()).ifPresent(anim -> {
                controller.transitionLength(anim.transitionLength());
                controller.setAnimation(RawAnimation.begin().then(anim.animationName(),
                        anim.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            });
            return PlayState.CONTINUE; 
        }
        
        @Override
        public PlayState attackPredicate(AnimationState<Prehistoric> state) {
            AnimationController<?> controller = state.getController();
            if (tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }
            return isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
        }
    }
}
