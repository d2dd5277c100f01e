/*
 * Spawn egg that adds a boolean baby flag to the stack tag around the parent spawn call when the
 * user crouches, then removes it. If the tag is left empty, it is set to null, so the stack's data
 * matches what it was before the use.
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

public class CronopioSpawnEggItem extends ForgeSpawnEggItem {

    /**
     * Key of the short-lived flag. The method below repeats it as literals, so the constant and
     * those literals must stay in step.
     */
    public static final String BABY_TAG = "cronopio_baby";

    public CronopioSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(type, backgroundColor, highlightColor, props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {

        // Both client and server run this, and each marks its own copy of the stack.
        boolean wantsBaby = context.m_43723_() != null && context.m_43723_().m_6047_();

        ItemStack stack = context.m_43722_();
        CompoundTag tag = null;

        if (wantsBaby) {
            tag = stack.m_41784_();
            tag.m_128379_("cronopio_baby", true);
        }

        InteractionResult result = super.m_6225_(context);

        // The tag is non-null only on crouching uses, so only those uses clean up. The parent's
        // result is passed back unchanged.
        if (tag != null) {
            tag.m_128473_("cronopio_baby");
            // An empty tag held only the flag, so it is cleared. A tag with other keys is kept.
            if (tag.m_128456_()) {
                stack.m_41751_(null);
            }
        }

        return result;
    }
}
