// Stand-in for Fossils and Archeology Revival's AnimationCategory: the kinds of animation clip a creature has, found from the clip name.
package com.github.teamfossilsarcheology.fossil.entity.animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import org.jetbrains.annotations.Nullable;

public final class AnimationCategory {
    private static final List<AnimationCategory> REGISTERED = new ArrayList<>();
    /** Every category, in registration order. */
    public static final List<AnimationCategory> CATEGORIES = Collections.unmodifiableList(REGISTERED);

    /** Clips of no category, such as "animation.x.!sleep_begin"; matches no clip by itself. */
    public static final AnimationCategory NONE = register("none", clip -> false);
    public static final AnimationCategory ATTACK = register("attack", null);
    public static final AnimationCategory BEACHED = register("beached", null);
    public static final AnimationCategory EAT = register("eat", null);
    public static final AnimationCategory FLY = register("fly", null);
    public static final AnimationCategory IDLE = register("idle", null);
    public static final AnimationCategory KNOCKOUT = register("knockout", null);
    public static final AnimationCategory SIT = register("sit", null);
    public static final AnimationCategory SLEEP = register("sleep", null);
    public static final AnimationCategory SWIM = register("swim", null);
    public static final AnimationCategory TAKEOFF = register("takeoff", null);
    public static final AnimationCategory WALK = register("walk", null);

    private final String name;
    @Nullable
    private final Predicate<String> matcher;

    private AnimationCategory(String name, @Nullable Predicate<String> matcher) {
        this.name = name;
        this.matcher = matcher;
    }

    /**
     * Adds a category. Without a matcher a clip belongs to it when the last dotted part of the
     * clip name starts with {@code name} ("animation.tany.call2" is "call").
     */
    public static AnimationCategory register(String name, @Nullable Predicate<String> matcher) {
        AnimationCategory category = new AnimationCategory(name, matcher);
        REGISTERED.add(category);
        return category;
    }

    public boolean matches(String clipName) {
        if (matcher != null) {
            return matcher.test(clipName);
        }
        String last = clipName.substring(clipName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return last.startsWith(name);
    }

    /** The category of a clip: the matching one with the longest name, else NONE. */
    public static AnimationCategory of(String clipName) {
        AnimationCategory best = NONE;
        for (AnimationCategory category : REGISTERED) {
            if (category.matches(clipName) && (best == NONE || category.name.length() > best.name.length())) {
                best = category;
            }
        }
        return best;
    }

    @Override
    public String toString() {
        return "AnimationCategory[" + name + "]";
    }
}
