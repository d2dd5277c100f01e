/*
 * Spawn-egg item for a supplied entity type that wraps the inherited m_6225_ with a temporary
 * boolean key under BABY_TAG. The key is written only when m_43723_ is non-null and its m_6047_
 * returns true, and it is removed again before the result is returned.
 */
package com.raltavex.item;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.ForgeSpawnEggItem;

public class PolycotylusSpawnEggItem extends ForgeSpawnEggItem {
    public static final String BABY_TAG = "polycotylus_baby";

    public PolycotylusSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> supplier, int background, int dots, Properties properties) {
        super(supplier, background, dots, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        boolean sneaking = context.m_43723_() != null && context.m_43723_().m_6047_();
        CompoundTag tag = null;
        if (sneaking) {
            tag = context.m_43722_().m_41784_();
            tag.m_128379_(BABY_TAG, true);
        }

        // The superclass runs while the key is present, and its result is passed back unchanged.
        InteractionResult result = super.m_6225_(context);

        if (tag != null) {
            tag.m_128473_(BABY_TAG);
            // If the key was the compound's only entry, m_41751_(null) is called on the stack
            // rather than leaving an empty compound behind.
            if (tag.m_128456_()) {
                context.m_43722_().m_41751_(null);
            }
        }

        return result;
    }
}
