/*
 * Spawn egg that marks its stack with a baby flag while a crouching player's use is handed to the
 * parent spawn egg. Afterwards it removes the flag and drops the tag if nothing else is left in
 * it.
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

public class AegirocassisSpawnEggItem extends ForgeSpawnEggItem {

    /**
     * Key of the boolean flag that lives on the stack only during the super call.
     */
    public static final String BABY_TAG = "aegirocassis_baby";

    public AegirocassisSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type,
                                    int background, int highlight, Item.Properties properties) {
        super(type, background, highlight, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        // When there is no player, nothing is flagged and the call acts as a plain spawn egg.
        boolean shift = ctx.m_43723_() != null && ctx.m_43723_().m_6047_();
        ItemStack stack = ctx.m_43722_();
        CompoundTag flag = null;
        if (shift) {
            flag = stack.m_41784_();
            flag.m_128379_(BABY_TAG, true);
        }
        InteractionResult result = super.m_6225_(ctx);
        if (flag != null) {
            // Removing the key also clears a flag that was already on the stack before this use.
            flag.m_128473_(BABY_TAG);
            if (flag.m_128456_()) {
                // Dropping an empty tag leaves a stack that started without a tag in the same
                // state afterwards.
                stack.m_41751_(null);
            }
        }
        return result;
    }
}
