/*
 * Extends the Forge spawn egg so that, when the user is sneaking, a true boolean under BABY_TAG
 * sits on the stack's tag while super.m_6225_ performs the spawn. Afterwards the flag is removed,
 * and the tag too if nothing else is left in it.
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

public class LisowiciaSpawnEggItem extends ForgeSpawnEggItem {

    /**
     * Tag key read during the inherited spawn call; public and static, so other classes can use
     * the same name.
     */
    public static final String BABY_TAG = "lisowicia_baby";

    public LisowiciaSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(type, backgroundColor, highlightColor, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // Sneaking tags the stack with a baby marker for the spawn, which is removed again afterwards
        boolean baby = context.m_43723_() != null && context.m_43723_().m_6047_();
        ItemStack itemstack = context.m_43722_();
        CompoundTag nbt = null;
        if (baby) {
            // m_41784_ supplies the stack's tag for writing; the same tag object is kept in nbt so
            // the cleanup step edits it.
            nbt = itemstack.m_41784_();
            nbt.m_128379_(BABY_TAG, true);
        }
        InteractionResult result = super.m_6225_(context);
        if (nbt != null) {
            nbt.m_128473_(BABY_TAG);
            // Only a tag left with no keys is cleared; keys already on the stack survive the
            // flag's removal.
            if (nbt.m_128456_()) {
                itemstack.m_41751_(null);
            }
        }
        return result;
    }
}
