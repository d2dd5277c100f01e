/*
 * Syringe item that configures MammalSyringeItem for the DISCOKERYX entity type with the
 * "discokeryx" id and its two translation keys.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;

import net.minecraft.world.item.Item;

public class DiscokeryxSyringeItem extends MammalSyringeItem {
    public DiscokeryxSyringeItem(Item.Properties props) {
        super(
                props,
                () -> RaltavexMod.DISCOKERYX.get(),
                "discokeryx",
                "entity.raltavex.discokeryx",
                "item.raltavex.discokeryx_syringe.desc"
        );
    }
}
