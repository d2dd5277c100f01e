// Stand-in for Fossils and Archeology Revival's EntityInfo: what any kind of creature (prehistoric or vanilla) tells about itself.
package com.github.teamfossilsarcheology.fossil.entity.prehistoric.base;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public interface EntityInfo {
    Supplier<Component> displayName();
}
