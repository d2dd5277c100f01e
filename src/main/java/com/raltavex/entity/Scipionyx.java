/*
 * Defines a small land prehistoric that flees fights, wanders, and has a fixed texture per stage
 * and gender. It uses the shared prehistoric spawn and breeding flow, with females laying an egg
 * entity instead. Its animations run through a private animation-logic subclass whose predicates
 * drive two GeckoLib controllers, one for movement and idle and one for attacks. One logic
 * instance per entity is shared by getAnimationLogic and by both controllers, so they see the same
 * queued and forced animation state.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoWanderGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.FleeBattleGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationLogic;
import com.github.teamfossilsarcheology.fossil.entity.animation.PausableAnimationController;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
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

public class Scipionyx extends Prehistoric {
    public static final String DATA_KEY = "scipionyx";

    /**
     * Created once per entity and handed out both by getAnimationLogic and as the predicate owner
     * in registerControllers, so animations queued from outside reach the same controllers.
     */
    private final ScipionyxAnimationLogic animationLogic = new ScipionyxAnimationLogic(this);

    public Scipionyx(EntityType<? extends Scipionyx> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/scipionyx.animation.json"));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Flee-battle runs at priority 3 with a 1.1 speed modifier, ahead of wandering at 20,
        // which uses speed 1.0 and 40 as its interval.
        this.f_21345_.m_25352_(3, new FleeBattleGoal(this, 1.1));
        this.f_21345_.m_25352_(20, new DinoWanderGoal(this, 1.0, 40));
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.COMPSOGNATHUS;
    }

    @Override
    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    @Override
    public Item getOrderItem() {
        return Items.f_42500_;
    }

    @Override
    protected SoundEvent m_7515_() {
        // Ambient, hurt and death sounds reuse the Compsognathus sound events.
        return ModSounds.COMPSOGNATHUS_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.COMPSOGNATHUS_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.COMPSOGNATHUS_DEATH.get();
    }

    @Override
    public float getGenderedScale() {
        // Males a touch larger.
        return getGender() == Gender.MALE ? 1.03f : super.getGenderedScale();
    }

    @Override
    public void refreshTexturePath() {
        if (!m_9236_().f_46443_) {
            return;
        }
        // Babies always get the baby texture regardless of gender; adults get male or female.
        String stage = m_6162_() ? "baby" : (getGender() == Gender.MALE ? "male" : "female");
        // Unlike the animation file, which goes through FossilMod.location, this path uses the
        // "raltavex" namespace, so the textures must be shipped under that namespace.
        this.textureLocation = new ResourceLocation("raltavex", "textures/entity/scipionyx/scipionyx_" + stage + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficultyInstance, MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        // Group data built by the caller is kept, so only fresh spawns read the baby flag from the
        // spawn tag.
        if (!(groupData instanceof Prehistoric.PrehistoricGroupData)) {
            // A tag flag "scipionyx_baby" set to true gives age 0; otherwise the entity starts at
            // adultAgeDays from the data file.
            boolean child = tag != null && tag.m_128471_("scipionyx_baby");
            groupData = new Prehistoric.PrehistoricGroupData(child ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficultyInstance, spawnType, groupData, tag);
    }

    /**
     * Males use the base procreation; females lay a Scipionyx egg entity instead.
     */
    @Override
    public void procreate(Prehistoric mate) {
        if (getGender() == Gender.MALE) {
            super.procreate(mate);
        } else {
            com.raltavex.entity.ai.AddonProcreate.layDinosaurEgg(this, RaltavexMod.SCIPIONYX_EGG_ENTITY.get());
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parentB) {
        // A partner that is not prehistoric yields no offspring.
        if (!(parentB instanceof Prehistoric)) {
            return null;
        }
        Scipionyx baby = (Scipionyx) this.m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        // Age-0 group data bypasses the spawn-tag branch, so a bred baby never starts as an adult.
        baby.m_6518_(level, level.m_6436_(this.m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return animationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Controller names must match the names the logic uses in getActiveAnimation and
        // isAnimationDone; both controllers use a 5-tick transition before their predicates adjust
        // it.
        controllers.add(new PausableAnimationController<>(this, "Movement/Idle", 5, animationLogic::movementPredicate));
        controllers.add(new PausableAnimationController<>(this, "Attack", 5, animationLogic::attackPredicate));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }

    /**
     * Supplies the predicates for the two controllers, building on the shared queue,
     * forced-animation and speed helpers of AnimationLogic.
     */
    private static final class ScipionyxAnimationLogic extends AnimationLogic<Prehistoric> {
        private ScipionyxAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        @SuppressWarnings("unchecked")
        private PlayState movementPredicate(AnimationState<Prehistoric> state) {
            if (isBlocked()) {
                return PlayState.STOP;
            }
            AnimationController<?> controller = state.getController();
            if (tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }
            Optional<ActiveAnimationInfo> activeAnimationInfo = getActiveAnimation(controller.getName());
            // A forced animation registered under the "Movement/Idle" name overrides the walk and
            // idle choice while it is active.
            if (activeAnimationInfo.isPresent() && tryForcedAnimation(state, activeAnimationInfo.get())) {
                return PlayState.CONTINUE;
            }

            // An idle entity keeps the 1.0 speed; only the moving branch replaces it with the
            // scale that addMovementAnimation returns.
            double speedScale = 1.0;
            if (state.isMoving()) {
                speedScale = addMovementAnimation(state, false);
                // Walking blends in over 4 ticks and idling over 6, so starting to move switches a
                // little faster than stopping.
                controller.transitionLength(4);
                controller.setAnimation(RawAnimation.begin().then("animation.scipionyx.walk", Animation.LoopType.LOOP));
            } else {
                controller.transitionLength(6);
                controller.setAnimation(RawAnimation.begin().then("animation.scipionyx.idle", Animation.LoopType.LOOP));
            }
            setAnimationSpeed(controller, speedScale, state.getAnimationTick());
            return PlayState.CONTINUE;
        }

        @Override
        @SuppressWarnings("unchecked")
        public PlayState attackPredicate(AnimationState<Prehistoric> state) {
            AnimationController<?> controller = state.getController();
            if (tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }

            // The attack controller has no default loop; it keeps playing only until the queued
            // attack animation reports done, then stops.
            return isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
        }
    }
}
