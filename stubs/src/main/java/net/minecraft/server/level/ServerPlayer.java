// Stand-in for Minecraft 1.20.1's ServerPlayer: a player on the server side.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** Id of the last container menu opened (1..100, then wraps); public as Forge's access transformer makes it. */
    public int f_8940_;

    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0.0F, profile);
    }

    public void m_9217_() {
        this.f_8940_ = this.f_8940_ % 100 + 1;
    }
}
