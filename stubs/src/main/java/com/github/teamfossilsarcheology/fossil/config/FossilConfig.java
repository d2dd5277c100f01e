// Stand-in for Fossils and Archeology Revival's FossilConfig: named options held in memory.
package com.github.teamfossilsarcheology.fossil.config;

import java.util.HashMap;
import java.util.Map;

public final class FossilConfig {
    private static final Map<String, Boolean> BOOLEANS = new HashMap<>();
    private static final Map<String, Integer> INTS = new HashMap<>();

    static {
        BOOLEANS.put("whipToTameDino", true);
        INTS.put("pregnancyDuration", 24000);
    }

    private FossilConfig() {
    }

    /** An option nobody defined reads as off. */
    public static boolean isEnabled(String key) {
        return BOOLEANS.getOrDefault(key, false);
    }

    /** An option nobody defined reads as 0. */
    public static int getInt(String key) {
        return INTS.getOrDefault(key, 0);
    }
}
