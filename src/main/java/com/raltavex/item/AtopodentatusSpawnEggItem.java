/*
 * Spawn egg that sets a baby flag on its stack when a crouching player uses it, runs the parent
 * spawn egg's use and then removes the flag. A tag left empty by this is dropped from the stack.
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

public class AtopodentatusSpawnEggItem extends ForgeSpawnEggItem {

    /**
     * Key of the temporary boolean flag in the stack's tag.
     */
    public static final String BABY_TAG = "atopodentatus_baby";

    public AtopodentatusSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int background, int highlight, Item.Properties properties) {
        super(type, background, highlight, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        boolean baby = context.m_43723_() != null && context.m_43723_().m_6047_();
        ItemStack stack = context.m_43722_();
        // The tag is fetched, and created if missing, only when the flag is needed. Otherwise it
        // stays null.
        CompoundTag tag = baby ? stack.m_41784_() : null;
        if (tag != null) {
            tag.m_128379_(BABY_TAG, true);
        }
        // The parent handles the use while the flag is present on the stack.
        var result = super.m_6225_(context);
        if (tag != null) {
            tag.m_128473_(BABY_TAG);
            if (tag.m_128456_()) {
                // A tag that held only the flag is removed so the stack has no tag again.
                stack.m_41751_(null);
            }
        }
        return result;
    }
}
