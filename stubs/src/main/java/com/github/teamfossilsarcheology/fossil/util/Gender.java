// Stand-in for Fossils and Archeology Revival's Gender.
package com.github.teamfossilsarcheology.fossil.util;

import net.minecraft.util.RandomSource;

public enum Gender {
    MALE,
    FEMALE;

    /** Either gender with equal chance. */
    public static Gender random(RandomSource random) {
        return random.m_188499_() ? MALE : FEMALE;
    }
}
