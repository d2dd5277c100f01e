/*
 * Binds MammalSyringeItem to the PARACERATHERIUM entity type through a supplier plus three fixed
 * strings.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;

import net.minecraft.world.item.Item;

/**
 * Syringe for {@link com.raltavex.entity.Paraceratherium}, configured
 * through {@link MammalSyringeItem}.
 */
public class ParaceratheriumSyringeItem extends MammalSyringeItem {

    public ParaceratheriumSyringeItem(Item.Properties properties) {
        // The lambda reads the registry entry only when MammalSyringeItem invokes it.
        super(properties, () -> RaltavexMod.PARACERATHERIUM.get(),
                "paraceratherium", "entity.raltavex.paraceratherium",
                "item.raltavex.paraceratherium_syringe.desc");
    }
}
