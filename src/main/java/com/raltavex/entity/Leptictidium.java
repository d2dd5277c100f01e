/*
 * Defines a small prehistoric mob on the fossil mod's Prehistoric base. It uses
 * PrehistoricEntityInfo.COMPSOGNATHUS and COMPSOGNATHUS sounds, and its stats come from the
 * "leptictidium" entry in EntityDataLoader. Breeding splits by gender: males follow the inherited
 * procreate, and others call AddonProcreate.liveBirth with the LEPTICTIDIUM type.
 * refreshTexturePath builds a male or female texture path, with a sleep form taken from
 * AddonSleep. A nested AnimationLogic supplies the predicates for two pausable GeckoLib
 * controllers, one for movement and idle and one for attacks.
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

public class Leptictidium extends Prehistoric {
    /**
     * Key that data() looks up in EntityDataLoader; its adultAgeDays sets the starting age in
     * m_6518_.
     */
    public static final String DATA_KEY = "leptictidium";

    /**
     * One logic object per entity. Both controllers bind its predicates as method references, so
     * they share its active-animation state.
     */
    private final LeptictidiumAnimationLogic animationLogic = new LeptictidiumAnimationLogic(this);

    public Leptictidium(EntityType<? extends Leptictidium> type, Level level) {
        super(type, level, FossilMod.location("animations/entity/leptictidium.animation.json"));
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
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return animationLogic;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Both controllers use a transition length of 5, and only the movement controller gets
        // eating listeners, attached before it is registered with triggers.
        PausableAnimationController<Prehistoric> movement = new PausableAnimationController<>(this, "Movement/Idle", 5, animationLogic::movementPredicate);
        registerEatingListeners(movement);
        registerControllerWithTriggers(controllerRegistrar, movement);
        PausableAnimationController<Prehistoric> attack = new PausableAnimationController<>(this, "Attack", 5, animationLogic::attackPredicate);
        registerControllerWithTriggers(controllerRegistrar, attack);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        // Incoming PrehistoricGroupData, as passed by m_142606_, is kept, so bred babies stay at
        // age zero. Otherwise the age comes from the tag's leptictidium_baby flag: 0 when it is
        // set, and adultAgeDays when it is not or when the tag is null.
        if (!(groupData instanceof PrehistoricGroupData)) {
            boolean baby = tag != null && tag.m_128471_("leptictidium_baby");
            groupData = new PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    @Override
    public void procreate(Prehistoric other) {
        // Only MALE is tested, so any other gender value takes the live-birth path.
        if (getGender() == Gender.MALE) {
            super.procreate(other);
        } else {
            AddonProcreate.liveBirth(this, RaltavexMod.LEPTICTIDIUM.get());
        }
    }

    @Override
    public void refreshTexturePath() {
        // Returns early when f_46443_ is false, so textureLocation is only updated where f_46443_
        // is true.
        if (!this.m_9236_().f_46443_) {
            return;
        }
        String gender = getGender() == Gender.MALE ? "male" : "female";
        // Builds the file name from the gender; for example, a sleeping female gives
        // leptictidium_sleep_female.png and an awake male gives leptictidium_male.png.
        String rest = AddonSleep.isAsleep(this) ? "sleep_" + gender : gender;
        textureLocation = FossilMod.location("textures/entity/leptictidium/leptictidium_" + rest + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    /**
     * Creates a newborn of this entity's type when paired with any other
     * {@link Prehistoric}.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Returns null for a non-Prehistoric partner or when m_20615_ yields null. Otherwise it
        // applies age-zero BREEDING group data, which m_6518_ keeps, and then calls grow(0).
        if (!(otherParent instanceof Prehistoric)) {
            return null;
        }
        Leptictidium baby = (Leptictidium) m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Returns the base Prehistoric attribute builder unchanged.
        return Prehistoric.createAttributes();
    }

    private static class LeptictidiumAnimationLogic extends AnimationLogic<Prehistoric> {
        private LeptictidiumAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        private PlayState movementPredicate(AnimationState<Prehistoric> state) {
            return select(state);
        }

        @Override
        public PlayState attackPredicate(AnimationState<Prehistoric> state) {
            // tryNextAnimation gets the first chance. Failing that, the controller continues until
            // isAnimationDone reports its named animation finished, and then stops.
            AnimationController<?> controller = state.getController();
            if (tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }
            return isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
        }

        private PlayState select(AnimationState<Prehistoric> state) {
            // Checks run in order: blocked stops the controller, then tryNextAnimation, then a
            // forced active animation. Only after these does it pick movement or IDLE, and each
            // earlier success returns CONTINUE without setting speed.
            if (isBlocked()) {
                return PlayState.STOP;
            }
            AnimationController<?> controller = state.getController();
            if (tryNextAnimation(state, controller)) {
                return PlayState.CONTINUE;
            }
            var active = getActiveAnimation(controller.getName());
            if (active.isPresent() && tryForcedAnimation(state, active.get())) {
                return PlayState.CONTINUE;
            }
            // Speed stays 1 for idle. When moving, it is taken from addMovementAnimation, and the
            // idle branch instead records IDLE as the active animation.
            double speed = 1;
            if (state.isMoving()) {
                speed = addMovementAnimation(state, false);
            } else {
                addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
            }
            setAnimationSpeed(controller, speed, state.getAnimationTick());
            // The active animation, movement or IDLE, is applied with its own transition length
            // and as LOOP or PLAY_ONCE. If none is present the controller keeps its current
            // animation and the method still returns CONTINUE.
            getActiveAnimation(controller.getName()).ifPresent(animationInfo -> {
                controller.transitionLength(animationInfo.transitionLength());
                controller.setAnimation(RawAnimation.begin().then(animationInfo.animationName(), animationInfo.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            });
            return PlayState.CONTINUE;
        }
    }
}
