// Stand-in for Fossils and Archeology Revival's TimePeriod: the era a creature comes from.
package com.github.teamfossilsarcheology.fossil.util;

public enum TimePeriod {
    CURRENT,
    CENOZOIC,
    MESOZOIC,
    PALEOZOIC
}
