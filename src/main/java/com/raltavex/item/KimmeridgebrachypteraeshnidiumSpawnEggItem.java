/*
 * Sets a BABY_TAG boolean on the used stack only while the inherited super.m_6225_ runs, then
 * strips it. Code inside that call can find the key, and the stack does not keep it after the use.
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

public class KimmeridgebrachypteraeshnidiumSpawnEggItem extends ForgeSpawnEggItem {
    /**
     * Key set for the length of one use; each spawn egg class uses its own string.
     */
    public static final String BABY_TAG = "kimmeridgebrachypteraeshnidium_baby";

    public KimmeridgebrachypteraeshnidiumSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> entityTypeSupplier,
                                   int backgroundColor, int highlightColor, Item.Properties builder) {
        super(entityTypeSupplier, backgroundColor, highlightColor, builder);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // True only with a non-null player whose m_6047_() is true; without that, super runs on an
        // untouched stack.
        boolean baby = context.m_43723_() != null && context.m_43723_().m_6047_();
        ItemStack stack = context.m_43722_();
        CompoundTag marker = null;
        if (baby) {
            marker = stack.m_41784_();
            marker.m_128379_(BABY_TAG, true);
        }
        InteractionResult result = super.m_6225_(context);
        // The key must be removed after super, not before it; if the tag then gives true from
        // m_128456_(), the stack's tag is set to null.
        if (marker != null) {
            marker.m_128473_(BABY_TAG);
            if (marker.m_128456_()) stack.m_41751_(null);
        }
        return result;
    }
}
