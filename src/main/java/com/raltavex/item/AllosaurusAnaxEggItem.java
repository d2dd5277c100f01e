/*
 * Places an egg entity on the clicked block face when the item is used on a block, on the server
 * only. The server spawns the entity at the center of the target block and takes one item unless
 * the user can build instantly. Using the item in the air only returns the held stack.
 */
package com.raltavex.item;

import com.raltavex.RaltavexMod;
import com.raltavex.entity.AllosaurusAnaxEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class AllosaurusAnaxEggItem extends Item {

    public AllosaurusAnaxEggItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // The client returns early, so the spawn and the stack change happen once, on the server.
        if (level.f_46443_) return InteractionResult.m_19078_(level.f_46443_);

        // The target is the neighbour of the clicked block across the clicked face. A click on the
        // east face of (0, 70, 0) gives (1, 70, 0).
        BlockPos placementPos = context.m_8083_().m_121945_(context.m_43719_());

        AllosaurusAnaxEgg egg = new AllosaurusAnaxEgg(
            RaltavexMod.ALLOSAURUSANAX_EGG_ENTITY.get(), level);
        // The egg is centered on X and Z with a 0.5 shift and sits at floor height with zero
        // rotation.
        egg.m_7678_(placementPos.m_123341_() + 0.5, placementPos.m_123342_(), placementPos.m_123343_() + 0.5, 0.0F, 0.0F);

        level.m_7967_(egg);

        // Placement without a player (e.g. automated use) still consumes the egg
        Player player = context.m_43723_();
        // A player in instant-build mode keeps the item.
        if (player == null || !player.m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player,
                                                  InteractionHand hand) {
        // The held stack is returned without change, so an air click spawns nothing.
        ItemStack held = player.m_21120_(hand);
        return InteractionResultHolder.m_19092_(held, level.f_46443_);
    }
}
