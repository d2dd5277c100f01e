// Stand-in for Fossils and Archeology Revival's PrehistoricFlying: a creature that takes off, flies to air targets and lands.
package com.github.teamfossilsarcheology.fossil.entity.prehistoric.base;

import com.github.teamfossilsarcheology.fossil.entity.ai.FlyingEatFromFeederGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
import com.github.teamfossilsarcheology.fossil.entity.animation.PausableAnimationController;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.system.SleepSystem;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import software.bernie.geckolib.core.animation.AnimatableManager;

public abstract class PrehistoricFlying extends Prehistoric implements FlyingAnimal {
    private static final EntityDataAccessor<Boolean> FLYING =
            SynchedEntityData.m_135353_(PrehistoricFlying.class, EntityDataSerializers.f_135035_);
    /** Ticks after a take-off during which touching the ground does not count as landing. */
    private static final int TAKE_OFF_TICKS = 20;
    private BlockPos airTarget;
    private int flyingTicks;
    /** The flyer's body pitch in degrees, turned with its motion while it flies; 0 on the ground. */
    public float currentPitch;

    protected PrehistoricFlying(EntityType<? extends PrehistoricFlying> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes().m_22268_(Attributes.f_22280_, 0.4D);
    }

    /** Flying to feeders comes before the walking goals. */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        f_21345_.m_25352_(2, new FlyingEatFromFeederGoal(this, 1.0D, 16));
    }

    /** Declared here too, as PrehistoricSleepMixin injects into it on the flyers. */
    @Override
    public SleepSystem createSleepSystem() {
        return new SleepSystem(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(FLYING, false);
    }

    @Override
    public boolean m_29443_() {
        return f_19804_.m_135370_(FLYING);
    }

    public void setFlying(boolean flying) {
        f_19804_.m_135381_(FLYING, flying);
        flyingTicks = 0;
        if (!flying) {
            airTarget = null;
        }
    }

    public boolean hasTakeOffAnimation() {
        return getAnimations().containsKey(AnimationCategory.TAKEOFF);
    }

    public AnimationInfo nextTakeOffAnimation() {
        return getAnimation(AnimationCategory.TAKEOFF);
    }

    /** Leaves the ground with an upward push, playing the take-off clip where there is one. */
    public void startTakeOff() {
        if (m_29443_()) {
            return;
        }
        if (!m_9236_().f_46443_ && hasTakeOffAnimation()) {
            getAnimationLogic().triggerAnimation("Movement/Idle", nextTakeOffAnimation(), AnimationCategory.TAKEOFF);
        }
        setFlying(true);
        Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_, Math.max(motion.f_82480_, 0.5D), motion.f_82481_);
    }

    public BlockPos getAirTarget() {
        return airTarget;
    }

    public void setAirTarget(BlockPos airTarget) {
        this.airTarget = airTarget;
    }

    /** Called once the creature is within a block of its air target; the target is done with. */
    public void onReachAirTarget(BlockPos targetPos) {
        airTarget = null;
    }

    /** Reaching the air target ends it; touching the ground after take-off lands the creature. */
    @Override
    public void m_8107_() {
        super.m_8107_();
        Vec3 motion = m_20184_();
        currentPitch = m_29443_() ? (float) -Math.toDegrees(Math.atan2(motion.f_82480_, Math.hypot(motion.f_82479_, motion.f_82481_))) : 0.0F;
        if (m_9236_().f_46443_ || !m_29443_()) {
            return;
        }
        flyingTicks++;
        if (airTarget != null && m_20183_().m_123331_(airTarget) < 1.0D) {
            onReachAirTarget(airTarget);
        }
        if (m_20096_() && flyingTicks > TAKE_OFF_TICKS) {
            setFlying(false);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Flying", m_29443_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_19804_.m_135381_(FLYING, tag.m_128471_("Flying"));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        PausableAnimationController<PrehistoricFlying> movement = new PausableAnimationController<>(this,
                "Movement/Idle", 5, getAnimationLogic()::flyingPredicate);
        registerEatingListeners(movement);
        registerControllerWithTriggers(controllers, movement);
        registerControllerWithTriggers(controllers,
                new PausableAnimationController<>(this, "Attack", 5, getAnimationLogic()::attackPredicate));
    }
}
