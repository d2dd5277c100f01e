package com.raltavex.client.model;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Pose;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/**
 * A {@link GeoModel} that turns the head bones towards the entity's look direction.
 * The yaw and pitch targets are eased once per tick and lerped at render time, and the
 * resulting offset is spread evenly over the configured yaw and pitch bones.
 */
public abstract class SmoothHeadTurnModel<T extends LivingEntity & GeoAnimatable> extends GeoModel<T> {

    /** Fraction of the remaining yaw distance covered per tick. */
    private static final float YAW_EASE = 0.3F;

    /** Fraction of the remaining pitch distance covered per tick. */
    private static final float PITCH_EASE = 0.4F;

    /** Maximum eased head yaw, in radians. */
    private static final float MAX_HEAD_YAW = 1.3F;

    /** Maximum eased head pitch, in radians. */
    private static final float MAX_HEAD_PITCH = 0.95F;

    /**
     * Per-entity state: [0] eased yaw, [1] eased pitch, [2] previous yaw, [3] previous pitch,
     * [4] last processed tick.
     */
    private final Map<T, float[]> easedOffsets = new WeakHashMap<>();

    /**
     * Default yaw bone. An empty array rotates nothing, and the divisor in setCustomAnimations
     * stays 1.
     */
    protected String[] lookYawBones() { return new String[]{"head"}; }

    /**
     * By default pitch uses the yaw bones, so each such bone gets both rotations.
     */
    protected String[] lookPitchBones() { return lookYawBones(); }

    /** Share of the yaw offset applied to the yaw bones; default is the full offset. */
    protected float yawHeadShare() { return 1.0F; }

    /** Share of the pitch offset applied to the pitch bones; default is the full offset. */
    protected float pitchHeadShare() { return 1.0F; }

    /** Scale applied to the pitch target before easing; default is no extra scale. */
    protected float pitchScale() { return 1.0F; }

    @Override
    public void setCustomAnimations(T entity, long instanceId, AnimationState<T> state) {
        super.setCustomAnimations(entity, instanceId, state);
        // Returning here leaves the eased state and tick stamp untouched while m_91104_() is
        // true.
        if (Minecraft.m_91087_().m_91104_()) {
            return;
        }
        float partialTick = state.getPartialTick();
        // Keys are held weakly, so an entry goes away once the entity is no longer referenced
        // elsewhere. A new array starts at all zeros.
        float[] eased = easedOffsets.computeIfAbsent(entity, key -> new float[5]);
        // Easing advances at most once per value of f_19797_, so its speed does not depend on
        // frame rate.
        if (entity.f_19797_ != (int) eased[4]) {
            eased[4] = entity.f_19797_;
            // The previous values are saved before updating, so the render lerp spans from last
            // tick to this one.
            eased[2] = eased[0];
            eased[3] = eased[1];
            if (shouldLook(entity)) {
                float targetYaw = lookYawTarget(entity, partialTick);
                float targetPitch = lookPitchTarget(entity, partialTick) * pitchScale();
                // Example: from 0 with a target of 1.0, yaw becomes 0.3 after one tick and 0.51
                // after two, always within ±1.3.
                eased[0] = Mth.m_14036_(eased[0] + (targetYaw - eased[0]) * YAW_EASE,
                        -MAX_HEAD_YAW, MAX_HEAD_YAW);
                // Example: from 0 with a target of 0.5, pitch becomes 0.2 after one tick, always
                // within ±0.95.
                eased[1] = Mth.m_14036_(eased[1] + (targetPitch - eased[1]) * PITCH_EASE,
                        -MAX_HEAD_PITCH, MAX_HEAD_PITCH);
            } else {
                // Relax back towards neutral while not looking.
                eased[0] *= 0.7F;
                // Example: yaw 1.0 decays to 0.7, then 0.49 on the next tick.
                eased[1] *= 0.6F;
            }
        }
        float yaw = Mth.m_14179_(partialTick, eased[2], eased[0]);
        float pitch = Mth.m_14179_(partialTick, eased[3], eased[1]);
        // The full eased offset is added to the bones, which the animations reset each frame.
        // A zero offset skips the bone lookups.
        if (yaw == 0.0F && pitch == 0.0F) {
            return;
        }
        String[] yawBones = lookYawBones();
        String[] pitchBones = lookPitchBones();
        // Math.max avoids dividing by zero for an empty list. Example: offset 0.3, share 1, three
        // bones gives 0.1 each.
        float yawPerBone = yaw * yawHeadShare() / Math.max(1, yawBones.length);
        float pitchPerBone = pitch * pitchHeadShare() / Math.max(1, pitchBones.length);
        for (String name : yawBones) {
            CoreGeoBone bone = getAnimationProcessor().getBone(name);
            if (bone != null) {
                bone.setRotY(bone.getRotY() + yawPerBone);
            }
        }
        for (String name : pitchBones) {
            CoreGeoBone bone = getAnimationProcessor().getBone(name);
            if (bone != null) {
                bone.setRotX(bone.getRotX() + pitchPerBone);
            }
        }
    }

    /** Head yaw relative to the body, in radians, wrapped to [-PI, PI]. */
    protected float lookYawTarget(T entity, float partialTick) {
        // Both yaws are in degrees. Example: a difference of 350 degrees is 6.109 rad, which
        // clampYaw wraps to about -0.175 rad.
        float headYaw = Mth.m_14189_(partialTick, entity.f_20886_, entity.f_20885_);
        float bodyYaw = Mth.m_14189_(partialTick, entity.f_20884_, entity.f_20883_);
        return clampYaw((bodyYaw - headYaw) * 0.017453292F);
    }

    /** View pitch lerped from the previous tick, negated and clamped to a quarter turn. */
    protected float lookPitchTarget(T entity, float partialTick) {
        // The lerped value is negated, converted to radians and then limited to ±1.5707964 rad.
        return Mth.m_14036_(-Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_()) * 0.017453292F,
                -1.5707964F, 1.5707964F);
    }

    /** Follow the look unless the entity is sleeping, dying or in one of the excluded poses. */
    protected boolean shouldLook(T entity) {
        if (!entity.m_5803_() && !entity.m_21224_()) {
            Pose pose = entity.m_20089_();
            // Besides the two checks above, these two poses also stop the look.
            return pose != Pose.SLEEPING && pose != Pose.DYING;
        }
        return false;
    }

    private static float clampYaw(float yaw) {
        // NaN or infinity becomes 0, so the eased state never turns non-finite.
        if (!Float.isFinite(yaw)) {
            return 0.0F;
        }
        // The result keeps the sign of the input and lies in (-2π, 2π) before folding. Example:
        // 4.0 becomes 4.0 - 6.283 = -2.283.
        yaw %= 6.2831855F;
        if (yaw > 3.1415927F) {
            yaw -= 6.2831855F;
        } else if (yaw < -3.1415927F) {
            yaw += 6.2831855F;
        }
        return yaw;
    }
}
