// Stand-in for Minecraft 1.20.1's Bucketable (Mojang name, SRG members): a mob that can be caught in a bucket.
package net.minecraft.world.entity.animal;

import net.minecraft.world.item.ItemStack;

public interface Bucketable {
    /** The filled bucket this mob turns into. */
    ItemStack m_28282_();
}
