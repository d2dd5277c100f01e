// Stand-in for Fossils and Archeology Revival's BioFossilItem: the bio and tar fossils, which place a skeleton of a random species of their eras on the clicked block.
package com.github.teamfossilsarcheology.fossil.item;

import com.github.teamfossilsarcheology.fossil.entity.ModEntities;
import com.github.teamfossilsarcheology.fossil.entity.PrehistoricSkeleton;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.util.TimePeriod;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class BioFossilItem extends Item {
    private final boolean isTar;

    public BioFossilItem(Properties properties, boolean isTar) {
        super(properties);
        this.isTar = isTar;
    }

    /** On the server: a skeleton on top of the clicked block, facing the player's way, with no room test; one fossil used unless creative. */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        List<PrehistoricEntityInfo> species = isTar ? PrehistoricEntityInfo.entitiesWithSkeleton(TimePeriod.CENOZOIC)
                : PrehistoricEntityInfo.entitiesWithSkeleton(TimePeriod.MESOZOIC, TimePeriod.CURRENT);
        PrehistoricSkeleton skeleton = ModEntities.SKELETON.get().m_20615_(level);
        BlockPos pos = context.m_8083_().m_7494_();
        skeleton.setInfoType(species.get(level.f_46441_.m_188503_(species.size())));
        skeleton.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, context.m_8125_().m_122435_(), 0.0F);
        if (!level.m_7967_(skeleton)) {
            return InteractionResult.FAIL;
        }
        Player player = context.m_43723_();
        if (player == null || !player.m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }
}
