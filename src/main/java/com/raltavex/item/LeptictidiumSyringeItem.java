/*
 * Specialises MammalSyringeItem for one entity type by passing a lazy supplier of
 * RaltavexMod.LEPTICTIDIUM and three fixed string keys to it.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;

import net.minecraft.world.item.Item;

public class LeptictidiumSyringeItem extends MammalSyringeItem {

    public LeptictidiumSyringeItem(Item.Properties properties) {
        // The lambda puts off calling LEPTICTIDIUM.get() until the parent invokes the supplier,
        // not at construction.
        super(properties, () -> RaltavexMod.LEPTICTIDIUM.get(),
              "leptictidium", "entity.raltavex.leptictidium",
              "item.raltavex.leptictidium_syringe.desc");
    }
}
