/*
 * Spawn egg that adds a baby flag to the stack's tag while the parent spawn runs, but only when a
 * player is crouching. It takes the flag off afterwards. An empty tag is set to null, so the stack
 * does not keep a leftover empty tag.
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

public class CarcharodontosaurusSpawnEggItem extends ForgeSpawnEggItem {

    /**
     * Name of the boolean entry that is present on the stack only during the parent call.
     */
    public static final String BABY_TAG = "carcharodontosaurus_baby";

    public CarcharodontosaurusSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(type, backgroundColor, highlightColor, props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // This check runs on both the client and the server, so each side marks its own copy of
        // the stack.
        boolean wantsBaby = context.m_43723_() != null && context.m_43723_().m_6047_();
        ItemStack stack = context.m_43722_();
        CompoundTag tag = null;

        if (wantsBaby) {
            tag = stack.m_41784_();
            tag.m_128379_(BABY_TAG, true);
        }

        var result = super.m_6225_(context);

        // The tag is non-null only when the flag was set, so uses without crouching skip the
        // cleanup.
        if (tag != null) {
            tag.m_128473_(BABY_TAG);
            // An empty tag means the flag was its only entry, so the tag is dropped.
            if (tag.m_128456_()) stack.m_41751_(null);
        }

        return result;
    }
}
