// Stand-in's own: a packet the stand-in hands to the client in the same JVM instead of sending it over a connection.
package net.minecraftforge.network;

public interface InProcessPacket {
    /** Handles the packet on the client side, if a client is present. */
    void handleOnClient();
}
