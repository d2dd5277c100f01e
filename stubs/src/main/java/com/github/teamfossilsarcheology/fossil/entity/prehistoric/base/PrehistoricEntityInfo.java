// Stand-in for Fossils and Archeology Revival's PrehistoricEntityInfo: the Fossils species the add-on borrows, with their resource name, display name and era.
package com.github.teamfossilsarcheology.fossil.entity.prehistoric.base;

import com.github.teamfossilsarcheology.fossil.util.TimePeriod;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.animal.Animal;

public enum PrehistoricEntityInfo implements EntityInfo {
    COMPSOGNATHUS(TimePeriod.MESOZOIC, false),
    CONFUCIUSORNIS(TimePeriod.MESOZOIC, false),
    DEINONYCHUS(TimePeriod.MESOZOIC, false),
    DIPLODOCUS(TimePeriod.MESOZOIC, false),
    DRYOSAURUS(TimePeriod.MESOZOIC, false),
    ELASMOTHERIUM(TimePeriod.CENOZOIC, true),
    MEGALANIA(TimePeriod.CENOZOIC, false),
    MOSASAURUS(TimePeriod.MESOZOIC, false),
    PACHYCEPHALOSAURUS(TimePeriod.MESOZOIC, false),
    PTERANODON(TimePeriod.MESOZOIC, false),
    QUETZALCOATLUS(TimePeriod.MESOZOIC, false),
    SMILODON(TimePeriod.CENOZOIC, true),
    STEGOSAURUS(TimePeriod.MESOZOIC, false),
    TIKTAALIK(TimePeriod.PALEOZOIC, false),
    TRICERATOPS(TimePeriod.MESOZOIC, false),
    TYRANNOSAURUS(TimePeriod.MESOZOIC, false);

    /** Lower-case name used for ids, data and textures, e.g. "tyrannosaurus". */
    public final String resourceName;
    final Supplier<Component> displayName;
    public final TimePeriod timePeriod;
    private final boolean mammal;

    PrehistoricEntityInfo(TimePeriod timePeriod, boolean mammal) {
        this.resourceName = name().toLowerCase(Locale.ROOT);
        this.displayName = () -> Component.m_237115_("entity.fossil." + resourceName);
        this.timePeriod = timePeriod;
        this.mammal = mammal;
    }

    @Override
    public Supplier<Component> displayName() {
        return displayName;
    }

    /** A prehistoric animal whose species is a mammal. */
    public static boolean isMammal(Animal animal) {
        return animal instanceof Prehistoric prehistoric && prehistoric.info().mammal;
    }

    /** The species (each has a skeleton) from any of the given eras, in declaration order. */
    public static List<PrehistoricEntityInfo> entitiesWithSkeleton(TimePeriod... periods) {
        Set<TimePeriod> wanted = Set.of(periods);
        List<PrehistoricEntityInfo> found = new ArrayList<>();
        for (PrehistoricEntityInfo info : values()) {
            if (wanted.contains(info.timePeriod)) {
                found.add(info);
            }
        }
        return found;
    }
}
