// Stand-in for Minecraft 1.20.1's ItemDisplayContext (Mojang name): where an item is shown.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    GROUND
}
