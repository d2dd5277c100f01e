/*
 * Sets up the shared mammal syringe base for the thylacine.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;

import net.minecraft.world.item.Item;

/**
 * Mammal syringe for the thylacine.
 */
public class ThylacineSyringeItem extends MammalSyringeItem {

    public ThylacineSyringeItem(Item.Properties properties) {
        // The thylacine type is passed as a supplier, so the registry entry is read only when the
        // supplier is called.
        super(properties,
                () -> RaltavexMod.THYLACINE.get(),
                "thylacine",
                "entity.raltavex.thylacine",
                "item.raltavex.thylacine_syringe.desc");
    }
}
