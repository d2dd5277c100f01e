/*
 * Spawn-egg item that delegates to ForgeSpawnEggItem's m_6225_. When m_43723_ is non-null and
 * m_6047_ is true, it puts a true value under BABY_TAG in the stack's m_41784_ compound for the
 * length of that call. The key is removed afterwards either way.
 */
package com.raltavex.item;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.ForgeSpawnEggItem;

public class PulmonoscorpiusSpawnEggItem extends ForgeSpawnEggItem {
    public static final String BABY_TAG = "pulmonoscorpius_baby";

    public PulmonoscorpiusSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> supplier, int background, int dots, Properties properties) {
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
        // The key is present only while this superclass call runs.
        InteractionResult result = super.m_6225_(context);
        if (tag != null) {
            tag.m_128473_(BABY_TAG);
            // Once the key is removed, an empty compound leads to m_41751_(null) on the stack. A
            // compound that still holds other entries is kept as it is.
            if (tag.m_128456_()) {
                context.m_43722_().m_41751_(null);
            }
        }
        return result;
    }
}
