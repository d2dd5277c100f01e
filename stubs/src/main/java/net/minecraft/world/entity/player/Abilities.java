// Stand-in for Minecraft 1.20.1's Abilities (Mojang name, SRG members): what a player may do.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative: items are not used up. */
    public boolean f_35937_;
}
