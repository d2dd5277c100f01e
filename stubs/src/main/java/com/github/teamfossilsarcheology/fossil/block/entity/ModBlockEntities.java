// Stand-in for Fossils and Archeology Revival's ModBlockEntities: the Fossils block entity types the stand-in needs.
package com.github.teamfossilsarcheology.fossil.block.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.block.ModBlocks;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ModBlockEntities {
    public static final BlockEntityType<FeederBlockEntity> FEEDER = Registry.m_122965_(BuiltInRegistries.f_257049_,
            FossilMod.location("feeder"), BlockEntityType.Builder.m_155273_(FeederBlockEntity::new, ModBlocks.FEEDER)
                    .m_58966_(null));

    private ModBlockEntities() {
    }
}
