// Stand-in for Minecraft 1.20.1's FlyingAnimal (Mojang name, SRG members): an animal that can be in flight.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal {
    boolean m_29443_();
}
