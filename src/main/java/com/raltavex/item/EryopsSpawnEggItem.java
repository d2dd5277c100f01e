/*
 * Spawn egg that temporarily adds BABY_TAG as true to the stack's tag during the ForgeSpawnEggItem
 * use, only when a player is present and their m_6047_ returns true. The key is removed right
 * after the super call, and a tag that is then left with nothing else in it is dropped from the
 * stack.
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

public class EryopsSpawnEggItem extends ForgeSpawnEggItem {
    public static final String BABY_TAG = "eryops_baby";

    public EryopsSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int background,
                              int highlight, Properties props) {
        super(type, background, highlight, props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        boolean shouldSpawnBaby = context.m_43723_() != null && context.m_43723_().m_6047_();
        ItemStack stack = context.m_43722_();
        // tag is non-null only when the key is to be written, so the later null check also tells
        // whether cleanup is needed.
        CompoundTag tag = shouldSpawnBaby ? stack.m_41784_() : null;
        if (tag != null) tag.m_128379_(BABY_TAG, true);
        InteractionResult result = super.m_6225_(context);
        if (tag != null) {
            tag.m_128473_(BABY_TAG);
            if (tag.m_128456_()) stack.m_41751_(null);
        }
        return result;
    }
}
