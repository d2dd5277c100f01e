/*
 * Defines a Machairoceratops creature on top of the Fossil mod's Prehistoric base. It reuses the
 * triceratops info and sounds, and reads its tuning from the data entry keyed by DATA_KEY.
 * Spawning, breeding and egg laying all pass through the m_6518_ override so that babies start at
 * age zero. A private animation logic picks one looping or one-shot clip per controller each
 * frame. Both that logic and the texture path depend on the shared sleep state from AddonSleep.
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

import java.util.Optional;

import javax.annotation.Nullable;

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

public class Machairoceratops extends Prehistoric {
    /**
     * Lookup key passed to EntityDataLoader in data(); it must match the loaded entity data entry,
     * or adultAgeDays and other stats cannot be resolved.
     */
    public static final String DATA_KEY = "machairoceratops";

    /**
     * One logic instance per entity, shared by getAnimationLogic and both controller predicates so
     * they see the same active-animation bookkeeping.
     */
    private final MachairoceratopsAnimationLogic machairoceratopsAnimationLogic = new MachairoceratopsAnimationLogic(this);

    public Machairoceratops(EntityType<? extends Machairoceratops> entityType, Level level) {
        super(entityType, level, FossilMod.location("animations/entity/machairoceratops.animation.json"));
    }

    @Override
    public PrehistoricEntityInfo info() {
        // Borrows the triceratops entry, so anything keyed on info() treats this entity as a
        // triceratops.
        return PrehistoricEntityInfo.TRICERATOPS;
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
    protected SoundEvent m_7515_() {
        return ModSounds.TRICERATOPS_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return ModSounds.TRICERATOPS_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.TRICERATOPS_DEATH.get();
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return machairoceratopsAnimationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Only the movement/idle controller gets the eating listeners; the attack controller below
        // uses the inherited attackPredicate.
        PausableAnimationController<Prehistoric> idleController = new PausableAnimationController<>(this, "Movement/Idle", 5, machairoceratopsAnimationLogic::machairoceratopsPredicate);
        registerEatingListeners(idleController);
        registerControllerWithTriggers(data, idleController);
        PausableAnimationController<Prehistoric> attackController = new PausableAnimationController<>(this, "Attack", 5, machairoceratopsAnimationLogic::attackPredicate);
        registerControllerWithTriggers(data, attackController);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag compound) {
        // Group data already built by a caller, such as the hatch and breeding paths that pass age
        // zero, is kept; only other spawns get a fresh one here.
        if (!(spawnData instanceof PrehistoricGroupData)) {
            // A null compound or a missing "machairoceratops_baby" flag means an adult spawn: age
            // becomes data().adultAgeDays(); with the flag set it becomes 0.
            boolean spawnBaby = compound != null && compound.m_128471_("machairoceratops_baby");
            spawnData = new PrehistoricGroupData(spawnBaby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, reason, spawnData, compound);
    }

    @Override
    public void procreate(Prehistoric mate) {
        // Any gender other than MALE takes the egg path, so procreation lays an egg instead of
        // using the base behaviour.
        if (getGender() == Gender.MALE) {
            super.procreate(mate);
            return;
        }
        AddonProcreate.layDinosaurEgg(this, RaltavexMod.MACHAIROCERATOPS_EGG_ENTITY.get());
    }

    @Override
    public void refreshTexturePath() {
        // Returns early unless the level's f_46443_ flag is set, leaving textureLocation untouched
        // otherwise.
        if (!m_9236_().f_46443_) return;
        String gender = getGender() == Gender.MALE ? "male" : "female";
        // Builds the suffix; for example, a sleeping male gives "_sleep_male", so the path ends in
        // machairoceratops_sleep_male.png, while an awake female gives
        // machairoceratops_female.png.
        String isSleep = AddonSleep.isAsleep(this) ? "_sleep_" + gender : "_" + gender;
        textureLocation = FossilMod.location("textures/entity/machairoceratops/machairoceratops" + isSleep + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel world, AgeableMob parent) {
        // Only a Prehistoric parent yields a child; the parent's other traits are not read here.
        if (!(parent instanceof Prehistoric)) return null;

        Machairoceratops baby = (Machairoceratops)m_6095_().m_20615_(world);
        if (baby == null) return null;
        // Passing group data with age 0 makes the m_6518_ override keep it, so the child starts as
        // a baby rather than at adult age.
        baby.m_6518_(world, world.m_6436_(m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    private static class MachairoceratopsAnimationLogic extends AnimationLogic<Prehistoric> {

        public MachairoceratopsAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        /**
         * Decides the clip for the movement/idle controller. A blocked state stops it; a queued
         * next animation or a forced active one wins next; otherwise state is checked in priority
         * order: sleep, sitting, m_20069_, moving, idle.
         */
        public PlayState machairoceratopsPredicate(AnimationState<Prehistoric> event) {
            if (isBlocked()) {
                return PlayState.STOP;
            }
            AnimationController<?> controller = event.getController();
            if (tryNextAnimation(event, controller)) {
                return PlayState.CONTINUE;
            }
            Optional<ActiveAnimationInfo> active = getActiveAnimation(controller.getName());
            if (active.isPresent() && tryForcedAnimation(event, active.get())) {
                return PlayState.CONTINUE;
            }

            // Playback speed stays 1 unless the movement branch returns a speed from
            // addMovementAnimation.
            double newSpeed = 1;
            if (AddonSleep.isAsleep(entity)) {
                addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
            } else if (entity.sitSystem.isSitting()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SIT);
            } else if (entity.m_20069_()) {
                // The extra true argument is passed only for the swim category.
                addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
            } else if (event.isMoving()) {
                newSpeed = addMovementAnimation(event, false);
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }

            setAnimationSpeed(controller, newSpeed, event.getAnimationTick());
            // Applies whichever animation is now active, using its own transition length and
            // looping only when info.loop() is set.
            getActiveAnimation(controller.getName()).ifPresent(info -> {
                controller.transitionLength(info.transitionLength());
                controller.setAnimation(RawAnimation
                        .begin()
                        .then(info.animationName(), info.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            });
            return PlayState.CONTINUE;
        }
    }
}
