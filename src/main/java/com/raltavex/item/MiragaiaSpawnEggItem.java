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

/**
 * Miragaia spawn egg — same behaviour as {@link OrnithoprionSpawnEggItem}:
 * a shift-click plants a temporary {@value #BABY_TAG} marker on the ItemStack
 * while the spawn runs. The marker is removed again afterwards so stacks
 * don't keep stale NBT.
 */
public class MiragaiaSpawnEggItem extends ForgeSpawnEggItem {

    /** NBT marker key written to the ItemStack on shift-click. */
    public static final String BABY_TAG = "miragaia_baby";

    public MiragaiaSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor,
                                int highlightColor, Item.Properties properties) {
        super(type, backgroundColor, highlightColor, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // A context without a player never plants the marker, so the spawn then sees the stack
        // exactly as it came.
        boolean baby = context.m_43723_() != null && context.m_43723_().m_6047_();
        ItemStack stack = context.m_43722_();
        CompoundTag marker = null;
        if (baby) {
            marker = stack.m_41784_();
            marker.m_128379_(BABY_TAG, true);
        }
        // The marker is on the stack only across this inherited spawn call. Writing it any later
        // would be too late for the spawn to see.
        InteractionResult result = super.m_6225_(context);
        if (marker != null) {
            marker.m_128473_(BABY_TAG);
            // The whole tag is dropped only when the marker was its sole entry. Any other stored
            // keys keep the tag in place.
            if (marker.m_128456_()) {
                stack.m_41751_(null);
            }
        }
        return result;
    }
}
