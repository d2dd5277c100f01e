/*
 * Spawn egg that, when there is a player and its m_6047_ check is true, sets BABY_TAG on the stack
 * only for the length of the inherited spawn call; other uses are the plain spawn egg.
 */
package com.raltavex.item;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.ForgeSpawnEggItem;

public class MiracinonyxSpawnEggItem extends ForgeSpawnEggItem {
    public static final String BABY_TAG = "miracinonyx_baby";

    public MiracinonyxSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type,
            int backgroundColor, int highlightColor, Item.Properties properties) {
        super(type, backgroundColor, highlightColor, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // A use with no player always takes the normal path.
        boolean baby = context.m_43723_() != null && context.m_43723_().m_6047_();
        if (!baby) {
            return super.m_6225_(context);
        }
        ItemStack stack = context.m_43722_();
        CompoundTag tag = stack.m_41784_();
        // Set just before the inherited call and removed just after it, so after a normal return
        // the marker is gone even if the call used up the stack.
        tag.m_128379_(BABY_TAG, true);
        InteractionResult result = super.m_6225_(context);
        tag.m_128473_(BABY_TAG);
        // An emptied tag is removed entirely, so the stack matches untagged eggs again.
        if (tag.m_128456_()) {
            stack.m_41751_(null);
        }
        return result;
    }
}
