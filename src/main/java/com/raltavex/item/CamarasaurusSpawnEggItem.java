/*
 * Spawn egg that, on the server, adds a boolean baby flag to the stack tag around the parent spawn
 * call when the player holds shift. It records whether the stack had a tag beforehand, so a tag it
 * created is removed again while a tag that already existed is kept even if empty. Client uses and
 * uses without shift go straight to the parent.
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

public class CamarasaurusSpawnEggItem extends ForgeSpawnEggItem {
    public static final String BABY_TAG = "camarasaurus_baby";

    public CamarasaurusSpawnEggItem(
            Supplier<? extends EntityType<? extends Mob>> type,
            int background,
            int highlight,
            Item.Properties properties
    ) {
        super(type, background, highlight, properties);
    }


    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // The flag is written only on the server, so the client's copy of the stack never gets it.
        if (!context.m_43725_().f_46443_ && context.m_43723_() != null && context.m_43723_().m_6144_()) {
            ItemStack stack = context.m_43722_();

            // The tag is checked before it is fetched, because fetching it creates one and would
            // make hadTag always true.
            boolean hadTag = stack.m_41782_();
            CompoundTag compound = stack.m_41784_();
            compound.m_128379_(BABY_TAG, true);

            InteractionResult initialResult = super.m_6225_(context);

            // The tag is fetched again instead of reusing the earlier reference. Only the flag is
            // removed, and a tag created here is dropped again if it is left empty.
            compound = stack.m_41784_();
            compound.m_128473_(BABY_TAG);
            // For a stack that had no tag: a new tag holds only the flag, is empty once the flag
            // is removed, and hadTag is false, so the tag is set back to null.
            if (!hadTag && compound.m_128456_()) {
                stack.m_41751_(null);
            }
            return initialResult;
        }
        return super.m_6225_(context);
    }
}
