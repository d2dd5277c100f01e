// Stand-in for Minecraft 1.20.1's ServerLevel (SRG members): the server side's in-memory level.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel(long seed) {
        super(false, seed);
    }

    /**
     * Sends count particles spread by the offsets to every player within 32 blocks; returns how many
     * players that was (nothing is drawn here).
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double xOffset,
            double yOffset, double zOffset, double speed) {
        int players = 0;
        for (Player player : m_6907_()) {
            if (player instanceof ServerPlayer) {
                double dx = player.m_20185_() - x;
                double dy = player.m_20186_() - y;
                double dz = player.m_20189_() - z;
                if (dx * dx + dy * dy + dz * dz < 32.0D * 32.0D) players++;
            }
        }
        return players;
    }
}
