// Stand-in for Fossils and Archeology Revival's FoodType: the groups food values are kept in.
package com.github.teamfossilsarcheology.fossil.food;

public enum FoodType {
    MEAT,
    FISH,
    PLANT
}
