/*
 * Spawn egg that marks the stack's m_41784_ compound with BABY_TAG only around the inherited
 * m_6225_ call. The mark is added only when m_43723_ is non-null and its m_6047_ is true.
 */
package com.raltavex.item;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.ForgeSpawnEggItem;

public class ShringasaurusSpawnEggItem extends ForgeSpawnEggItem {

    public static final String BABY_TAG = "shringasaurus_baby";

    public ShringasaurusSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> supplier, int background, int dots, Properties properties) {
        super(supplier, background, dots, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        CompoundTag tag = null;
        if (context.m_43723_() != null && context.m_43723_().m_6047_()) {
            tag = context.m_43722_().m_41784_();
            tag.m_128379_(BABY_TAG, true);
        }
        // The superclass sees the key while it runs, and its result is returned unchanged.
        InteractionResult result = super.m_6225_(context);
        if (tag != null) {
            tag.m_128473_(BABY_TAG);
            // An empty compound after removing the key leads to m_41751_(null). Other entries on
            // the stack are left untouched.
            if (tag.m_128456_())
                context.m_43722_().m_41751_(null);
        }
        return result;
    }
}
