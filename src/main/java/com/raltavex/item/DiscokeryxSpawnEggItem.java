/*
 * Spawn egg whose m_6225_ puts BABY_TAG as true on the stack's tag around the ForgeSpawnEggItem
 * call, only when a player is present and their m_6047_ returns true. Writing before and removing
 * after means only code run during the super call sees the key; a tag left with nothing else in it
 * is dropped from the stack entirely by m_41751_(null).
 */
package com.raltavex.item;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.ForgeSpawnEggItem;

public class DiscokeryxSpawnEggItem extends ForgeSpawnEggItem {
    public static final String BABY_TAG = "discokeryx_baby";

    public DiscokeryxSpawnEggItem(
            Supplier<? extends EntityType<? extends Mob>> type,
            int backgroundColor,
            int highlightColor,
            Properties properties
    ) {
        super(type, backgroundColor, highlightColor, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        boolean shouldSpawnBaby = context.m_43723_() != null && context.m_43723_().m_6047_();
        ItemStack stack = context.m_43722_();
        CompoundTag tag = null;
        // A null player from m_43723_ makes shouldSpawnBaby false, so such uses go straight to
        // super with the stack untouched.
        if (shouldSpawnBaby) {
            tag = stack.m_41784_();
            tag.m_128379_(BABY_TAG, true);
        }
        InteractionResult result = super.m_6225_(context);
        // Cleanup runs only when the key was written, keeping any other entries the tag already
        // held.
        if (tag != null) {
            tag.m_128473_(BABY_TAG);
            if (tag.m_128456_()) {
                stack.m_41751_(null);
            }
        }
        return result;
    }
}
