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

public class XiphactinusSpawnEggItem extends ForgeSpawnEggItem {
    /**
     * Marker key that lives on the stack only while the super.m_6225_ call below runs.
     */
    public static final String BABY_TAG = "xiphactinus_baby";
    public XiphactinusSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(type, backgroundColor, highlightColor, properties);
    }

    // Mark a sneaking use as baby with a temporary tag on the stack while the
    // egg spawns, then remove the marker again.
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // A missing player is tested first, so a use with no player is never a baby use.
        boolean isBaby = context.m_43723_() != null && context.m_43723_().m_6047_();
        ItemStack stack = context.m_43722_();
        CompoundTag tag = null;
        if (isBaby) {
            tag = stack.m_41784_();
            tag.m_128379_(BABY_TAG, true);
        }
        // The marker has to be set before this call and is removed after it whatever the result.
        InteractionResult result = super.m_6225_(context);
        if (tag != null) {
            tag.m_128473_(BABY_TAG);
            // The tag is detached only if this passes after the removal; any other entries are
            // kept.
            if (tag.m_128456_()) {
                stack.m_41751_(null);
            }
        }
        return result;
    }
}
