package com.raltavex.item;

import com.raltavex.RaltavexMod;

import net.minecraft.world.item.Item;

/**
 * Mammal-syringe item bound to the Tylocephalonyx entity. The entity type is supplied lazily so the
 * {@link RaltavexMod#TYLOCEPHALONYX} registry object is read at call time.
 */
public class TylocephalonyxSyringeItem extends MammalSyringeItem {

    /**
     * Every argument but the properties is fixed here, so all instances share one entity, id and
     * pair of text keys.
     */
    public TylocephalonyxSyringeItem(Item.Properties properties) {
        super(properties,
                () -> RaltavexMod.TYLOCEPHALONYX.get(),
                "tylocephalonyx",
                "entity.raltavex.tylocephalonyx",
                "item.raltavex.tylocephalonyx_syringe.desc");
    }
}
