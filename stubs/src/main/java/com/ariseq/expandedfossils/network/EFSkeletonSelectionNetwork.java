// Stand-in for Expanded Fossils' EFSkeletonSelectionNetwork: the server side of the skeleton picker, placing the picked Fossils skeleton.
package com.ariseq.expandedfossils.network;

import com.github.teamfossilsarcheology.fossil.entity.ModEntities;
import com.github.teamfossilsarcheology.fossil.entity.PrehistoricSkeleton;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class EFSkeletonSelectionNetwork {
    private EFSkeletonSelectionNetwork() {
    }

    /** The picker's choice: the species key, the clicked block and the hand holding the fossil (its ordinal). */
    public record SpawnSelectedPacket(String key, BlockPos pos, int hand) {
    }

    /** What the server does when a picker packet arrives from the player. */
    public static void receive(ServerPlayer player, SpawnSelectedPacket packet) {
        spawnSelected(player, packet);
    }

    /**
     * Places a skeleton of the picked Fossils species on top of the clicked block, if the player
     * holds a bio, tar or shale fossil in that hand and stands within 8 blocks; uses one fossil
     * unless in creative.
     */
    static void spawnSelected(ServerPlayer player, SpawnSelectedPacket packet) {
        if (packet.hand() < 0 || packet.hand() >= InteractionHand.values().length || packet.pos() == null) {
            return;
        }
        ItemStack stack = player.m_21120_(InteractionHand.values()[packet.hand()]);
        if (!stack.m_150930_(ModItems.BIO_FOSSIL.get()) && !stack.m_150930_(ModItems.TAR_FOSSIL.get())
                && !stack.m_150930_(ModItems.SHALE_FOSSIL.get())) {
            return;
        }
        if (player.m_20183_().m_123331_(packet.pos()) > 64.0D) {
            return;
        }
        PrehistoricEntityInfo info = null;
        for (PrehistoricEntityInfo candidate : PrehistoricEntityInfo.values()) {
            if (candidate.resourceName.equals(packet.key())) {
                info = candidate;
            }
        }
        if (info == null) {
            return;
        }
        Level level = player.m_9236_();
        PrehistoricSkeleton skeleton = ModEntities.SKELETON.get().m_20615_(level);
        BlockPos spawnPos = packet.pos().m_7494_();
        skeleton.setInfoType(info);
        skeleton.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D,
                player.m_6350_().m_122435_(), 0.0F);
        if (level.m_7967_(skeleton) && !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
    }
}
