/*
 * Spawn egg that temporarily sets BABY_TAG around ForgeSpawnEggItem's m_6225_. The tag is set only
 * when m_43723_ is non-null and m_6047_ is true.
 */
package com.raltavex.item;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.ForgeSpawnEggItem;

public class StyracosaurusSpawnEggItem extends ForgeSpawnEggItem {
    public static final String BABY_TAG = "styracosaurus_baby";

    public StyracosaurusSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> supplier, int background, int dots, Properties properties) {
        super(supplier, background, dots, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        boolean sneaking = context.m_43723_() != null && context.m_43723_().m_6047_();
        // The compound is fetched only when sneaking is true, so a null tag later means nothing
        // was written and nothing needs cleanup.
        CompoundTag tag = sneaking ? context.m_43722_().m_41784_() : null;
        if (tag != null) tag.m_128379_(BABY_TAG, true);

        // The superclass runs with the flag present, and its result is returned unchanged.
        InteractionResult result = super.m_6225_(context);

        if (tag != null) {
            tag.m_128473_(BABY_TAG);
            // After the flag is removed, an empty compound is replaced by m_41751_(null) on the
            // stack.
            if (tag.m_128456_()) context.m_43722_().m_41751_(null);
        }

        return result;
    }
}
