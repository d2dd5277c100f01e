// Stand-in for Forge's PlayMessages: the play-phase messages Forge's own channel carries.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public final class PlayMessages {
    private PlayMessages() {
    }

    /** Spawns a modded entity on the client; the client here shares the server's entities, so it only names it. */
    public record SpawnEntity(Entity entity) implements Packet<ClientGamePacketListener> {
    }
}
