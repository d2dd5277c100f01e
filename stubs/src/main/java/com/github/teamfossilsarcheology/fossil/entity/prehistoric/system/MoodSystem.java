// Stand-in for Fossils and Archeology Revival's MoodSystem: a creature's mood from -100 (angry) to 100 (happy).
package com.github.teamfossilsarcheology.fossil.entity.prehistoric.system;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import net.minecraft.nbt.CompoundTag;

public class MoodSystem extends AISystem {
    public static final int MIN_MOOD = -100;
    public static final int MAX_MOOD = 100;
    /** Every this many ticks the mood moves one step back towards 0. */
    private static final int SETTLE_INTERVAL = 200;
    private int mood;

    public MoodSystem(Prehistoric mob) {
        super(mob);
    }

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = Math.max(MIN_MOOD, Math.min(MAX_MOOD, mood));
    }

    public void increaseMood(int amount) {
        setMood(mood + amount);
    }

    @Override
    public void serverTick() {
        if (mob.f_19797_ % SETTLE_INTERVAL == 0 && mood != 0) {
            setMood(mood - Integer.signum(mood));
        }
    }

    @Override
    public void saveAdditional(CompoundTag tag) {
        tag.m_128405_("Mood", mood);
    }

    @Override
    public void load(CompoundTag tag) {
        setMood(tag.m_128451_("Mood"));
    }
}
