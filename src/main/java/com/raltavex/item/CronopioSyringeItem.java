/*
 * Ties the shared mammal syringe logic to the cronopio entity by passing a lazy supplier for its
 * type, an id string and two translation keys.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;

import net.minecraft.world.item.Item;

public class CronopioSyringeItem extends MammalSyringeItem {

    public CronopioSyringeItem(Item.Properties properties) {
        super(
                properties,
                () -> RaltavexMod.CRONOPIO.get(),
                "cronopio",
                "entity.raltavex.cronopio",
                "item.raltavex.cronopio_syringe.desc"
        );
    }
}
