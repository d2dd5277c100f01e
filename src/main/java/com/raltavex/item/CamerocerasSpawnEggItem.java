/*
 * Spawn egg that sets a boolean baby flag on the stack tag for the length of the parent spawn call
 * when the user is crouching. It removes the flag afterwards. If that leaves the tag empty, the
 * tag is dropped, so the stack returns to its earlier state.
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

public class CamerocerasSpawnEggItem extends ForgeSpawnEggItem {

    /**
     * Key of the temporary flag. The method below spells the same string out as a literal, so the
     * constant and those literals must change together.
     */
    public static final String BABY_TAG = "cameroceras_baby";

    public CamerocerasSpawnEggItem(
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

        if (wantsBaby) {
            tag = stack.m_41784_();
            // Creating the tag here is what makes the later null check a marker that the flag was
            // written.
            tag.m_128379_("cameroceras_baby", true);
        }

        InteractionResult result = super.m_6225_(context);

        if (tag != null) {
            tag.m_128473_("cameroceras_baby");
            // The tag is cleared only when nothing else is left in it. Other keys on the stack
            // keep the tag alive.
            if (tag.m_128456_()) {
                stack.m_41751_(null);
            }
        }

        return result;
    }
}
