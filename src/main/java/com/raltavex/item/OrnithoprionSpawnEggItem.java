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
 * Ornithoprion spawn egg — single egg item, behaviour selected by sneak.
 *
 * <p>On a shift-click a temporary {@value #BABY_TAG} NBT marker is planted on
 * the ItemStack while the vanilla spawn runs, so the spawned entity can see
 * it. The marker is stripped again afterwards so the stack doesn't keep it.
 */
public class OrnithoprionSpawnEggItem extends ForgeSpawnEggItem {

    /** NBT marker key written to ItemStack on shift-click; stripped after the spawn. */
    public static final String BABY_TAG = "ornithoprion_baby";

    public OrnithoprionSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor,
                                    int highlightColor, Item.Properties properties) {
        super(type, backgroundColor, highlightColor, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // With no player in the context the marker is never written, and the stack is left
        // untouched.
        boolean baby = context.m_43723_() != null && context.m_43723_().m_6047_();
        ItemStack stack = context.m_43722_();
        CompoundTag marker = null;
        if (baby) {
            // Existing tag entries stay. The marker is added beside them, which is why only its
            // key is removed afterwards.
            marker = stack.m_41784_();
            marker.m_128379_(BABY_TAG, true);
        }
        // The marker exists only for the duration of this inherited spawn call.
        InteractionResult r = super.m_6225_(context);
        // Strip the marker after the spawn so the next click starts fresh;
        // drop the tag entirely if nothing else was stored in it.
        if (marker != null) {
            marker.m_128473_(BABY_TAG);
            if (marker.m_128456_()) {
                stack.m_41751_(null);
            }
        }
        return r;
    }
}
