// Part of the Fossils stand-in (no Fossils counterpart): finds a tamed creature's owner among the players of its level.
package com.github.teamfossilsarcheology.fossil.entity.ai;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import java.util.UUID;
import net.minecraft.world.entity.player.Player;

final class OwnerFinder {
    private OwnerFinder() {
    }

    /** The owner if the creature is tamed and its owner is in the level, else null. */
    static Player owner(Prehistoric mob) {
        UUID id = mob.m_21805_();
        if (!mob.m_21824_() || id == null) {
            return null;
        }
        for (Player player : mob.m_9236_().m_6907_()) {
            if (id.equals(player.m_20148_())) {
                return player;
            }
        }
        return null;
    }
}
