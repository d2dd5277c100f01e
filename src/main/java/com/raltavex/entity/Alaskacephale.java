/*
 * Defines a prehistoric creature that borrows the pachycephalosaurus entity info and sounds but
 * loads its own data entry, animation file and textures. m_6518_ supplies a PrehistoricGroupData
 * age when none is passed in, and m_142606_ sends new babies through it with age zero. Breeding
 * splits by gender: males use the superclass procreate, and any other gender lays an egg entity
 * through AddonProcreate. A nested animation logic object, held in a field, backs both registered
 * controllers and picks sleep, sit, swim, walk or idle animations, while AddonSleep decides both
 * the sleep animation and the sleep texture.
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

public class Alaskacephale extends Prehistoric {
    public static final String DATA_KEY = "alaskacephale";
    /**
     * One logic instance per entity, built around this entity; getAnimationLogic returns it and
     * registerControllers binds its predicates, so both controllers read from the same object.
     */
    private final AlaskacephaleAnimationLogic alaskacephaleAnimationLogic = new AlaskacephaleAnimationLogic(this);

    public Alaskacephale(EntityType<? extends Alaskacephale> entityType, Level level) {
        super(entityType, level, FossilMod.location("animations/entity/alaskacephale.animation.json"));
    }

    @Override
    public PrehistoricEntityInfo info() {
        // Borrows the pachycephalosaurus info entry, while data() below looks up this creature's
        // own DATA_KEY.
        return PrehistoricEntityInfo.PACHYCEPHALOSAURUS;
    }

    @Override
    public EntityDataLoader.Data data() {
        // m_6518_ reads adultAgeDays from this entry when it builds group data for a spawn that is
        // not a baby.
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    @Override
    public Item getOrderItem() {
        return Items.f_42398_;
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.PACHYCEPHALOSAURUS_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSounds.PACHYCEPHALOSAURUS_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.PACHYCEPHALOSAURUS_DEATH.get();
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return alaskacephaleAnimationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Eating listeners are attached only to this movement controller, not to the attack
        // controller registered below.
        var alaskacephaleIdle = new PausableAnimationController<Prehistoric>(this, "Movement/Idle", 5, alaskacephaleAnimationLogic::alaskacephalePredicate);
        registerEatingListeners(alaskacephaleIdle);
        registerControllerWithTriggers(controllers, alaskacephaleIdle);
        
        var alaskacephaleAttack = new PausableAnimationController<Prehistoric>(this, "Attack", 5, alaskacephaleAnimationLogic::attackPredicate);
        registerControllerWithTriggers(controllers, alaskacephaleAttack);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData, CompoundTag tag) {
        // Group data is built only when the caller passed none of type PrehistoricGroupData, so
        // m_142606_ and the egg's hatch, which both pass PrehistoricGroupData(0), keep their age
        // of zero.
        if (!(spawnGroupData instanceof PrehistoricGroupData)) {
            // A null tag counts as not a baby; for example, a tag where m_128471_ returns true for
            // alaskacephale_baby gives age 0, and any other case gives data().adultAgeDays().
            boolean baby = tag != null && tag.m_128471_("alaskacephale_baby");
            
            spawnGroupData = new PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }

        return super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
    }

    @Override
    public void procreate(Prehistoric other) {
        // Only males use the superclass procreate; females and any other gender value lay an
        // ALASKACEPHALE_EGG_ENTITY through AddonProcreate instead.
        if (getGender() == Gender.MALE) {
            super.procreate(other);
        } else {
            AddonProcreate.layDinosaurEgg(this, RaltavexMod.ALASKACEPHALE_EGG_ENTITY.get());
        }
    }

    @Override
    public void refreshTexturePath() {
        // Returns early unless the level's f_46443_ is true, so textureLocation only changes on
        // that side.
        if (!m_9236_().f_46443_) return;
        
        // Handle baby variant
        if (m_6162_()) {
            textureLocation = FossilMod.location("textures/entity/alaskacephale/alaskacephale_baby.png");
            return;
        }
        
        // Adult textures based on gender and sleep state
        String gender = getGender() == Gender.MALE ? "male" : "female";
        String sleepSuffix = AddonSleep.isAsleep(this) ? "sleep_" + gender : gender;
        textureLocation = FossilMod.location("textures/entity/alaskacephale/alaskacephale_" + sleepSuffix + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        // With no teen texture, refreshTexturePath's baby and adult branches cover every age.
        return false;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob ageableMob) {
        // A partner that is not Prehistoric yields no baby; otherwise the partner takes no further
        // part in building it.
        if (!(ageableMob instanceof Prehistoric)) {
            return null;
        }
        
        // The baby is made from this entity's own type and cast, then given age-zero group data
        // through m_6518_ before grow(0).
        Alaskacephale baby = (Alaskacephale) this.m_6095_().m_20615_(level);
        if (baby != null) {
            baby.m_6518_(level, level.m_6436_(this.m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
            baby.grow(0);
        }
        return baby;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes(); // Use default Prehistoric attributes
    }

    /**
     * Animation logic for the movement controller; the attack controller uses the inherited
     * attackPredicate.
     */
    private static class AlaskacephaleAnimationLogic extends AnimationLogic<Prehistoric> {
        public AlaskacephaleAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        public PlayState alaskacephalePredicate(AnimationState<Prehistoric> event) {
            // A blocked logic stops the controller before any queued or forced animation is
            // checked.
            if (isBlocked()) return PlayState.STOP;

            var controller = event.getController();
            // Priority order: a queued next animation first, then a forced active animation for
            // this controller, and only then the state checks below.
            if (tryNextAnimation(event, controller)) return PlayState.CONTINUE;
            var forcedAnimation = getActiveAnimation(controller.getName());
            if (forcedAnimation.isPresent() && tryForcedAnimation(event, forcedAnimation.get())) return PlayState.CONTINUE;

            // Speed stays 1 unless the moving branch replaces it with the value from
            // addMovementAnimation.
            double speed = 1;
            // Checks run in priority order: sleep wins over sitting, sitting over m_20069_, and
            // only then moving versus idle; only the swim category is added with the extra true
            // argument.
            if (AddonSleep.isAsleep(entity)) {
                addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
            }
            else if (entity.sitSystem.isSitting()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SIT);
            }
            else if (entity.m_20069_()) {
                addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
            }
            else {
                if (event.isMoving()) {
                    speed = addMovementAnimation(event, false);
                }
                else {
                    addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
                }
            }

            setAnimationSpeed(controller, speed, event.getAnimationTick());

            // Whatever active animation is now recorded for this controller is applied with its
            // own transition length and loop flag; if none is present, setAnimation is not called.
            getActiveAnimation(controller.getName()).ifPresent(activeAnimation -> {
                controller.transitionLength(activeAnimation.transitionLength());
                controller.setAnimation(RawAnimation.begin().then(activeAnimation.animationName(), activeAnimation.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            });

            return PlayState.CONTINUE;
        }
    }
}
