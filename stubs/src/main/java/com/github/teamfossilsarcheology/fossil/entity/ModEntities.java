// Stand-in for Fossils and Archeology Revival's ModEntities: the Fossils entity types the add-on names, registered under fossil:<name>.
package com.github.teamfossilsarcheology.fossil.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.monster.Failuresaurus;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class ModEntities {
    public static final Supplier<EntityType<PrehistoricSkeleton>> SKELETON = register("skeleton",
            EntityType.Builder.m_20704_(PrehistoricSkeleton::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));
    public static final Supplier<EntityType<Failuresaurus>> FAILURESAURUS = register("failuresaurus",
            EntityType.Builder.m_20704_(Failuresaurus::new, MobCategory.MONSTER).m_20699_(1.0F, 1.2F));
    /**
     * One type per Fossils species, with the species' size. Fossils' own creature classes are not
     * part of the stand-in, so these types make no entity.
     */
    private static final Map<PrehistoricEntityInfo, EntityType<?>> SPECIES = new EnumMap<>(PrehistoricEntityInfo.class);

    static {
        for (PrehistoricEntityInfo info : PrehistoricEntityInfo.values()) {
            SPECIES.put(info, register(info.resourceName,
                    EntityType.Builder.m_20710_(MobCategory.CREATURE).m_20699_(info.width, info.height)).get());
        }
    }

    private ModEntities() {
    }

    public static EntityType<?> typeOf(PrehistoricEntityInfo info) {
        return SPECIES.get(info);
    }

    /** Registers the type when this class loads; the supplier hands out that one type. */
    private static <T extends Entity> Supplier<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
        EntityType<T> type = Registry.m_122965_(BuiltInRegistries.f_256780_, FossilMod.location(name),
                builder.m_20712_(name));
        return () -> type;
    }
}
