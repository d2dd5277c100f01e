// Stand-in for Fossils and Archeology Revival's OrderType: what a tamed creature was told to do.
package com.github.teamfossilsarcheology.fossil.entity.prehistoric.base;

public enum OrderType {
    FOLLOW,
    STAY,
    WANDER
}
