// Stand-in for Minecraft 1.20.1's Blocks (SRG field names): the vanilla blocks a level needs.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block f_50016_ = register("air",
            new AirBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_280170_()));
    public static final Block f_49990_ = register("water",
            new LiquidBlock(Fluids.f_76193_, BlockBehaviour.Properties.m_284310_().m_60910_().m_280170_()));

    private Blocks() {
    }

    private static Block register(String name, Block block) {
        return Registry.m_122965_(BuiltInRegistries.f_256975_, new ResourceLocation(name), block);
    }
}
