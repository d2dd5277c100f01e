// Stand-in for Minecraft 1.20.1's ClientLevel (Mojang name): the client side's in-memory level.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(long seed) {
        super(true, seed);
    }
}
