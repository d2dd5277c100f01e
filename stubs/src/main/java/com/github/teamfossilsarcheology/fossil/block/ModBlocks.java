// Stand-in for Fossils and Archeology Revival's ModBlocks: the Fossils blocks the stand-in needs, registered under fossil:<name>.
package com.github.teamfossilsarcheology.fossil.block;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class ModBlocks {
    public static final Block FEEDER = Registry.m_122965_(BuiltInRegistries.f_256975_, FossilMod.location("feeder"),
            new FeederBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.0F)));

    private ModBlocks() {
    }
}
