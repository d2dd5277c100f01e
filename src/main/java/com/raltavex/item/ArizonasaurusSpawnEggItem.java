/*
 * Spawn egg that, for a crouching player, flags its stack as a baby spawn around the parent spawn
 * egg's handling. Afterwards it removes the flag and drops the tag if nothing else is left in it.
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

public class ArizonasaurusSpawnEggItem extends ForgeSpawnEggItem {

    /**
     * Name of the boolean entry that exists on the stack only during the parent call.
     */
    public static final String BABY_TAG = "arizonasaurus_baby";

    public ArizonasaurusSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type,
                                  int background, int highlight, Item.Properties properties) {
        super(type, background, highlight, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        // Without a player there is no crouch, so nothing is flagged.
        boolean shift = ctx.m_43723_() != null && ctx.m_43723_().m_6047_();
        ItemStack stack = ctx.m_43722_();
        CompoundTag flag = null;
        if (shift) {
            flag = stack.m_41784_();
            flag.m_128379_(BABY_TAG, true);
        }
        // The parent class spawns the entity while the flag is present.
        InteractionResult result = super.m_6225_(ctx);
        if (flag != null) {
            flag.m_128473_(BABY_TAG);
            if (flag.m_128456_()) {
                // An emptied tag is removed so the stack keeps no leftover tag.
                stack.m_41751_(null);
            }
        }
        return result;
    }
}
