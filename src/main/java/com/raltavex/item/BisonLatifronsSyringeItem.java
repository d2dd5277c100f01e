/*
 * Ties the shared mammal syringe logic to the bisonlatifrons entity by passing a lazy supplier for
 * its type, an id string and two translation keys.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;

import net.minecraft.world.item.Item;

public class BisonLatifronsSyringeItem extends MammalSyringeItem {

    public BisonLatifronsSyringeItem(Item.Properties properties) {
        super(
                properties,
                () -> RaltavexMod.BISONLATIFRONS.get(),
                "bisonlatifrons",
                "entity.raltavex.bisonlatifrons",
                "item.raltavex.bisonlatifrons_syringe.desc"
        );
    }
}
