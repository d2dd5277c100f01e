// Stand-in for Fossils and Archeology Revival's PrehistoricEntityInfo: the Fossils species the add-on borrows (with the three Expanded Fossils' skeleton picker places), with their resource name, display name, era, size and data.
package com.github.teamfossilsarcheology.fossil.entity.prehistoric.base;

import com.github.teamfossilsarcheology.fossil.entity.ModEntities;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.util.TimePeriod;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;

public enum PrehistoricEntityInfo implements EntityInfo {
    COMPSOGNATHUS(TimePeriod.MESOZOIC, false, 0.5F, 0.6F),
    CONFUCIUSORNIS(TimePeriod.MESOZOIC, false, 0.5F, 0.6F),
    CORYTHOSAURUS(TimePeriod.MESOZOIC, false, 1.5F, 2.0F),
    DEINONYCHUS(TimePeriod.MESOZOIC, false, 0.8F, 1.0F),
    DIPLODOCUS(TimePeriod.MESOZOIC, false, 2.0F, 3.0F),
    DRYOSAURUS(TimePeriod.MESOZOIC, false, 0.8F, 1.0F),
    ELASMOTHERIUM(TimePeriod.CENOZOIC, true, 1.5F, 1.8F),
    KRONOSAURUS(TimePeriod.MESOZOIC, false, 2.0F, 1.2F),
    LEPTICTIDIUM(TimePeriod.CENOZOIC, true, 0.4F, 0.4F),
    MEGALANIA(TimePeriod.CENOZOIC, false, 1.2F, 0.8F),
    MOSASAURUS(TimePeriod.MESOZOIC, false, 2.0F, 1.2F),
    PACHYCEPHALOSAURUS(TimePeriod.MESOZOIC, false, 1.0F, 1.4F),
    PTERANODON(TimePeriod.MESOZOIC, false, 1.0F, 1.0F),
    QUETZALCOATLUS(TimePeriod.MESOZOIC, false, 1.5F, 2.0F),
    SMILODON(TimePeriod.CENOZOIC, true, 1.0F, 1.1F),
    STEGOSAURUS(TimePeriod.MESOZOIC, false, 1.5F, 1.8F),
    TIKTAALIK(TimePeriod.PALEOZOIC, false, 0.8F, 0.4F),
    TRICERATOPS(TimePeriod.MESOZOIC, false, 1.5F, 1.8F),
    TYRANNOSAURUS(TimePeriod.MESOZOIC, false, 1.8F, 2.4F);

    /** Lower-case name used for ids, data and textures, e.g. "tyrannosaurus". */
    public final String resourceName;
    final Supplier<Component> displayName;
    public final TimePeriod timePeriod;
    private final boolean mammal;
    /** The size of the species' entity type at scale 1. */
    public final float width;
    public final float height;

    PrehistoricEntityInfo(TimePeriod timePeriod, boolean mammal, float width, float height) {
        this.resourceName = name().toLowerCase(Locale.ROOT);
        this.displayName = () -> Component.m_237115_("entity.fossil." + resourceName);
        this.timePeriod = timePeriod;
        this.mammal = mammal;
        this.width = width;
        this.height = height;
    }

    /** The species' entity type, registered as fossil:&lt;resourceName&gt;. */
    public EntityType<?> entityType() {
        return ModEntities.typeOf(this);
    }

    /** The species' data, from data/fossil/entity_info/&lt;resourceName&gt;.json. */
    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData(resourceName);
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
