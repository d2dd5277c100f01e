/*
 * Spawn egg whose m_6225_ sets BABY_TAG to true before calling ForgeSpawnEggItem's version, and
 * only when m_43723_ is non-null with m_6047_ true. It removes the key right after that call.
 */
package com.raltavex.item;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.ForgeSpawnEggItem;

public class ScipionyxSpawnEggItem extends ForgeSpawnEggItem {

    public static final String BABY_TAG = "scipionyx_baby";

    public ScipionyxSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> supplier, int background, int dots, Properties properties) {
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

        // The inherited spawning logic runs with the key in place, and its result is returned as
        // is.
        InteractionResult result = super.m_6225_(context);

        if (tag != null) {
            tag.m_128473_(BABY_TAG);
            // When removing the key leaves the compound empty, m_41751_(null) is applied to the
            // stack.
            if (tag.m_128456_()) {
                context.m_43722_().m_41751_(null);
            }
        }

        return result;
    }
}
