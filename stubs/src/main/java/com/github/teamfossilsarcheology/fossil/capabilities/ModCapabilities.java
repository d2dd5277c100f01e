// Stand-in for Fossils and Archeology Revival's ModCapabilities: reads and ends a mammal's Fossils pregnancy through its capability.
package com.github.teamfossilsarcheology.fossil.capabilities;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.EntityInfo;
import com.github.teamfossilsarcheology.fossil.forge.capabilities.mammal.MammalCapProvider;
import net.minecraft.world.entity.animal.Animal;

public final class ModCapabilities {
    private ModCapabilities() {
    }

    /** Whether the animal carries an embryo; false when it has no mammal capability. */
    public static boolean hasEmbryo(Animal animal) {
        return getEmbryo(animal) != null;
    }

    /** The embryo's progress in ticks, 0 when none. */
    public static int getEmbryoProgress(Animal animal) {
        return animal.getCapability(MammalCapProvider.MAMMAL_CAPABILITY)
                .map(MammalCapProvider.MammalCap::getEmbryoProgress).orElse(0);
    }

    public static EntityInfo getEmbryo(Animal animal) {
        return animal.getCapability(MammalCapProvider.MAMMAL_CAPABILITY)
                .map(MammalCapProvider.MammalCap::getEmbryo).orElse(null);
    }

    /** Drops the embryo and its progress. */
    public static void stopPregnancy(Animal animal) {
        animal.getCapability(MammalCapProvider.MAMMAL_CAPABILITY).ifPresent(cap -> {
            cap.setEmbryo(null);
            cap.setEmbryoProgress(0);
        });
    }
}
