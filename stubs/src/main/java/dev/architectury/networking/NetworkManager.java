// Stand-in for Architectury's NetworkManager: packet sides and the context a handler gets; the client is in the same JVM.
package dev.architectury.networking;

import java.util.function.Supplier;

import dev.architectury.utils.Env;
import net.minecraft.world.entity.player.Player;

public final class NetworkManager {
    /** Where the in-process client's player comes from; null means no client is connected. */
    private static Supplier<Player> clientPlayer = () -> null;

    private NetworkManager() {
    }

    public static Side s2c() {
        return Side.S2C;
    }

    /** Set by the client stand-in so server-to-client packets reach its player. */
    public static void setClientPlayerSource(Supplier<Player> source) {
        clientPlayer = source;
    }

    static Player clientPlayer() {
        return clientPlayer.get();
    }

    public enum Side {
        S2C,
        C2S
    }

    public interface PacketContext {
        Player getPlayer();

        /** Runs the task on the receiving side's main thread (here: the calling thread, at once). */
        void queue(Runnable runnable);

        Env getEnvironment();
    }
}
