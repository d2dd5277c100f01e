/*
 * Configures the shared syringe behaviour for Miracinonyx with its species id, embryo name key and
 * tooltip key.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;

import net.minecraft.world.item.Item;

public class MiracinonyxSyringeItem extends MammalSyringeItem {
    public MiracinonyxSyringeItem(Item.Properties properties) {
        // The id "miracinonyx" is what birthType maps back to the Miracinonyx type at birth.
        super(properties, () -> RaltavexMod.MIRACINONYX.get(), "miracinonyx",
            "entity.raltavex.miracinonyx", "item.raltavex.miracinonyx_syringe.desc");
    }
}
