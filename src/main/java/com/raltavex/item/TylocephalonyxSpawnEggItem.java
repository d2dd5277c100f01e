/*
 * Spawn egg for an entity type supplied at construction; a crouching user's placement runs with a
 * baby marker set on the stack's tag. The marker is added before the parent spawn-egg logic runs
 * and removed right after it returns, so the stack's tag is left as it was.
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

public class TylocephalonyxSpawnEggItem extends ForgeSpawnEggItem {
    /**
     * Key of the boolean marker in the stack's tag; it is present only for the span of the
     * parent's use call.
     */
    public static final String BABY_TAG = "tylocephalonyx_baby";
    public TylocephalonyxSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(type, backgroundColor, highlightColor, properties);
    }

    // Mark a sneaking use as baby with a temporary tag on the stack while the
    // egg spawns, then remove the marker again.
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // A use with no player counts as not baby, so nothing is written to the stack.
        boolean isBaby = context.m_43723_() != null && context.m_43723_().m_6047_();
        ItemStack stack = context.m_43722_();
        CompoundTag tag = null;
        if (isBaby) {
            tag = stack.m_41784_();
            tag.m_128379_(BABY_TAG, true);
        }
        InteractionResult result = super.m_6225_(context);
        if (tag != null) {
            tag.m_128473_(BABY_TAG);
            // If the marker was the only entry, the now-empty tag is dropped so the stack has no
            // tag again; entries that were there before the use are kept.
            if (tag.m_128456_()) {
                stack.m_41751_(null);
            }
        }
        return result;
    }
}
