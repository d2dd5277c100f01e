/*
 * Spawn egg whose crouching uses set a baby marker on the stack's tag while the parent spawn-egg
 * logic runs, then remove it so the stack ends with the tag it had before.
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

public class ZupaysaurusSpawnEggItem extends ForgeSpawnEggItem {
    /**
     * Key of the boolean marker; it stays on the stack only during the parent's use call.
     */
    public static final String BABY_TAG = "zupaysaurus_baby";
    public ZupaysaurusSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(type, backgroundColor, highlightColor, properties);
    }

    // Mark a sneaking use as baby with a temporary tag on the stack while the
    // egg spawns, then remove the marker again.
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // Without a player the use is never marked as baby.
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
            // An empty tag left after removing the marker is cleared so the stack has no tag
            // again; other entries remain.
            if (tag.m_128456_()) {
                stack.m_41751_(null);
            }
        }
        return result;
    }
}
