/*
 * Binds MammalSyringeItem to the andrewsarchus entity. The entity type is looked up lazily through
 * a lambda, and the item is given its id and two translation keys.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;

import net.minecraft.world.item.Item;

public class AndrewsarchusSyringeItem extends MammalSyringeItem {

    public AndrewsarchusSyringeItem(Item.Properties properties) {
        super(properties,
            () -> RaltavexMod.ANDREWSARCHUS.get(),
            "andrewsarchus",
            "entity.raltavex.andrewsarchus",
            "item.raltavex.andrewsarchus_syringe.desc");
    }
}
