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
 * Spawn egg for the thylacine. When the using player is sneaking, a {@link #BABY_TAG} flag is
 * set on the stack's NBT for the duration of the spawn and removed again afterwards.
 */
public class ThylacineSpawnEggItem extends ForgeSpawnEggItem {

    /**
     * Flag key on the stack's compound; each spawn egg class uses its own key, so flags from
     * different eggs never share a name.
     */
    public static final String BABY_TAG = "thylacine_baby";

    public ThylacineSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor,
                                 int highlightColor, Item.Properties properties) {
        super((Supplier) type, backgroundColor, highlightColor, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        boolean sneaking = context.m_43723_() != null && context.m_43723_().m_6047_();
        ItemStack stack = context.m_43722_();

        // Stays null unless the flag was added, so the cleanup below runs only for sneaking uses.
        CompoundTag touched = null;
        if (sneaking) {
            touched = stack.m_41784_();
            touched.m_128379_(BABY_TAG, true);
        }

        // The flag must already be on the stack while the superclass spawn runs, and is removed
        // only after it returns.
        InteractionResult result = super.m_6225_(context);

        if (touched != null) {
            touched.m_128473_(BABY_TAG);
            // The compound is dropped only when the flag was its sole entry, so any other data the
            // stack carried is kept.
            if (touched.m_128456_()) {
                stack.m_41751_(null);
            }
        }
        return result;
    }
}
