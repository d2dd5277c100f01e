/*
 * Runs the inherited m_6225_ with BABY_TAG set to true on the stack's tag when the context player
 * exists and m_6047_ is true. It strips the entry straight after the call and returns super's
 * result unchanged.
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

public class PassengerPigeonSpawnEggItem extends ForgeSpawnEggItem {

    public static final String BABY_TAG = "passenger_pigeon_baby";

    public PassengerPigeonSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor,
                                       int highlightColor, Item.Properties properties) {
        super(type, backgroundColor, highlightColor, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // The null check comes first, so m_6047_ is never called without a player.
        boolean baby = context.m_43723_() != null && context.m_43723_().m_6047_();
        ItemStack stack = context.m_43722_();
        CompoundTag marker = null;
        if (baby) {
            marker = stack.m_41784_();
            marker.m_128379_(BABY_TAG, true);
        }
        InteractionResult r = super.m_6225_(context);
        // With no marker written, the stack is left exactly as super left it. Otherwise the entry
        // is removed, and a tag left empty is cleared with m_41751_(null).
        if (marker != null) {
            marker.m_128473_(BABY_TAG);
            if (marker.m_128456_()) {
                stack.m_41751_(null);
            }
        }
        return r;
    }
}
