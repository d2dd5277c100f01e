// Stand-in for Architectury's NetworkManager: packet sides and the context a handler gets; the client is in the same JVM.
package dev.architectury.networking;

import dev.architectury.utils.Env;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public final class NetworkManager {
    private NetworkManager() {
    }

    public static Side s2c() {
        return Side.S2C;
    }

    /** The in-process client's player, Minecraft's own; null when no client is running. */
    static Player clientPlayer() {
        Minecraft minecraft = Minecraft.m_91087_();
        return minecraft == null ? null : minecraft.f_91074_;
    }

    public enum Side {
        S2C
    }

    public interface PacketContext {
        Player getPlayer();

        /** Runs the task on the receiving side's main thread (here: the calling thread, at once). */
        void queue(Runnable runnable);

        Env getEnvironment();
    }
}
