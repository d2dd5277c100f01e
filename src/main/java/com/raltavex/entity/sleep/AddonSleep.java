package com.raltavex.entity.sleep;

import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.OrderType;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfoAI;
import com.raltavex.entity.AllosaurusAnax;
import com.raltavex.entity.Cotylorhynchus;
import com.raltavex.entity.Eryops;
import com.raltavex.entity.Majungasaurus;
import com.raltavex.entity.Panderichthys;
import com.raltavex.entity.PassengerPigeon;
import com.raltavex.entity.Scipionyx;
import com.raltavex.entity.Thalassodromeus;
import com.raltavex.entity.Troodon;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Shared rest helpers for add-on creatures: which creatures rest by sitting,
 * when they rest, and what keeps them from resting.
 */
public final class AddonSleep {
    private static final String ENTITY_PACKAGE = "com.raltavex.entity.";

    /** Day-time window, in ticks of the day, that counts as night. */
    private static final long NIGHT_START = 13000;
    private static final long NIGHT_END = 23000;

    /** Add-on creatures that never rest this way. */
    private static final List<Class<?>> NO_SLEEP =
            List.of(Scipionyx.class, Majungasaurus.class, AllosaurusAnax.class, Cotylorhynchus.class);

    /** Active at night and resting during the day. */
    private static final List<Class<?>> NOCTURNAL = List.of(Troodon.class);

    private AddonSleep() {
    }

    public static boolean appliesTo(Prehistoric mob) {
        // Compares the runtime class name, so classes in subpackages and nested classes under this
        // prefix also match.
        return mob.getClass().getName().startsWith(ENTITY_PACKAGE);
    }

    /**
     * Whether an add-on creature rests by sitting. Walkers always do; semi-aquatics
     * except Panderichthys; aquatics only Eryops; of the rest only Thalassodromeus
     * and PassengerPigeon.
     */
    public static boolean isLandCreature(Prehistoric mob) {
        // Checked before the movement type, so these creatures return false even when they walk.
        // instanceof also covers their subclasses.
        if (!appliesTo(mob) || NO_SLEEP.stream().anyMatch(cls -> cls.isInstance(mob))) {
            return false;
        }
        var moving = mob.aiMovingType();
        if (moving == PrehistoricEntityInfoAI.Moving.WALK || moving == PrehistoricEntityInfoAI.Moving.WALK_AND_GLIDE) {
            return true;
        }
        if (moving == PrehistoricEntityInfoAI.Moving.SEMI_AQUATIC) {
            return !(mob instanceof Panderichthys);
        }
        if (moving == PrehistoricEntityInfoAI.Moving.AQUATIC) {
            return mob instanceof Eryops;
        }
        // Any other movement type only qualifies for these two creatures.
        if (mob instanceof Thalassodromeus) {
            return true;
        }
        if (mob instanceof PassengerPigeon) {
            return true;
        }
        return false;
    }

    public static boolean isNight(Level level) {
        // Example: 37500 % 24000 = 13500, which is night. A negative value gives a negative
        // remainder and never counts as night.
        long time = level.m_46468_() % 24000;
        // The window is half-open: 13000 is night, 23000 is already day.
        return time >= NIGHT_START && time < NIGHT_END;
    }

    public static boolean isRestTime(Prehistoric mob) {
        // nocturnal creatures rest during the day instead
        if (NOCTURNAL.stream().anyMatch(cls -> cls.isInstance(mob))) {
            // The nocturnal rest window is the complement: 0 to 12999 and 23000 to 23999.
            return !isNight(mob.m_9236_());
        }
        return isNight(mob.m_9236_());
    }

    /**
     * May a standing dino lie down: everything that lets it stay asleep, plus it must
     * be an adult and on the ground.
     */
    public static boolean canSleep(Prehistoric mob) {
        return canStayAsleep(mob) && !mob.m_6162_() && mob.m_20096_();
    }

    /**
     * May a dino already down stay there: alive, not ridden or riding, out of water
     * and lava, without a target or attacker, and not a tame one ordered to follow.
     * There is no ground requirement.
     */
    public static boolean canStayAsleep(Prehistoric mob) {
        return mob.m_6084_()
                && !mob.m_21224_()
                && !mob.m_20160_()
                && !mob.m_20159_()
                && !mob.m_20069_()
                && !mob.m_20077_()
                && !mob.hasTarget()
                && mob.m_21188_() == null
                && !(mob.m_21824_() && mob.getCurrentOrder() == OrderType.FOLLOW);
    }

    /**
     * Whether the entity counts as asleep: a sitting prehistoric during its rest time
     * that either rests this way or has a SLEEP animation.
     */
    public static boolean isAsleep(LivingEntity entity) {
        if (!(entity instanceof Prehistoric mob)) {
            return false;
        }
        // This does not check appliesTo, so a prehistoric outside the add-on package still counts
        // if it has a SLEEP animation and sits during its rest time.
        return mob.sitSystem.isSitting()
                && isRestTime(mob)
                && (isLandCreature(mob) || mob.getAnimations().containsKey(AnimationCategory.SLEEP));
    }

    /**
     * Hold a resting dino in place: stop navigation, drop its target and aggression,
     * cancel horizontal and upward motion (falling is kept) and park its move control.
     */
    public static void holdStill(Prehistoric mob) {
        mob.m_21573_().m_26573_();
        mob.m_6710_(null);
        mob.m_6858_(false);
        Vec3 motion = mob.m_20184_();
        // Example: (0.2, -0.5, 0) becomes (0, -0.5, 0), and (0, 0.3, 0) becomes (0, 0, 0). Motion
        // that is only downward is left untouched.
        if (motion.f_82479_ != 0 || motion.f_82481_ != 0 || motion.f_82480_ > 0) {
            mob.m_20334_(0, Math.min(0, motion.f_82480_), 0);
        }
        // Targets the current position with a speed of 0.
        mob.m_21566_().m_6849_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), 0);
    }
}
