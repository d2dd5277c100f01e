/*
 * Item whose m_7203_ override creates an ArgentavisEggProjectile owned by the player, aims it from
 * the player's m_146909_ and m_146908_ values with 0.0, 1.5 and 1.0, adds it to the level, and
 * then returns the same held stack through InteractionResultHolder.m_19092_.
 */
package com.raltavex.item;

import com.raltavex.entity.ArgentavisEggProjectile;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Thrown like a vanilla egg: the ArgentavisEggProjectile hatches one Argentavis where it lands.
 */
public class ArgentavisEggItem extends Item {

    public ArgentavisEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The projectile is built and added only when f_46443_ is false; the stack step below runs
        // either way.
        if (!level.f_46443_) {
            ArgentavisEggProjectile egg = new ArgentavisEggProjectile(level, player);
            egg.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.m_7967_(egg);
        }
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        // The stack read at the start is the object returned, with f_46443_ as the second
        // argument.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
