/*
 * Spawn egg that marks the stack with a baby flag while the parent spawn logic runs, but only when
 * the user is crouching. The flag goes onto the stack's tag before the parent use handler is
 * called and comes off right after it. If the tag is left empty, it is cleared, so a normal stack
 * keeps nothing afterwards.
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

public class BaryonyxSpawnEggItem extends ForgeSpawnEggItem {

    /**
     * Key of the boolean that stays on the stack tag only for the length of the parent call.
     */
    public static final String BABY_TAG = "baryonyx_baby";

    public BaryonyxSpawnEggItem(
            Supplier<? extends EntityType<? extends Mob>> type,
            int backgroundColor,
            int highlightColor,
            Item.Properties props
    ) {
        super(type, backgroundColor, highlightColor, props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {

        boolean wantsBaby = context.m_43723_() != null && context.m_43723_().m_6047_();

        ItemStack stack = context.m_43722_();
        CompoundTag tag = null;

        // The tag is created only when it is needed, so a use without crouching leaves the stack's
        // data untouched.
        if (wantsBaby) {
            tag = stack.m_41784_();
            tag.m_128379_(BABY_TAG, true);
        }

        // The parent's result is kept and returned unchanged once the cleanup below is done.
        InteractionResult result = super.m_6225_(context);

        if (tag != null) {
            tag.m_128473_(BABY_TAG);
            // An empty tag means the flag was its only entry, so the tag is set to null. A tag
            // that also holds other keys is kept.
            if (tag.m_128456_()) {
                stack.m_41751_(null);
            }
        }

        return result;
    }
}
