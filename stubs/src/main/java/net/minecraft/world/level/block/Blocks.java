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
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50126_ = register("ice", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F)));

    static {
        // Vanilla plants the mod names only by id (its diet mappings): registered, without fields.
        for (String name : new String[] { "seagrass", "tall_seagrass", "sea_pickle", "kelp_plant", "bamboo",
                "bamboo_sapling", "fern", "large_fern", "vine", "cave_vines", "cave_vines_plant", "moss_block",
                "moss_carpet", "hanging_roots", "big_dripleaf", "small_dripleaf", "dead_bush", "wheat" }) {
            BlockBehaviour.Properties properties = BlockBehaviour.Properties.m_284310_();
            // Each of these plants becomes a plain Block with either a hardness or no collision.
            // In the game they have their own block classes with their own behaviour.
            register(name, new Block(name.equals("moss_block") ? properties.m_60978_(0.1F) : properties.m_60910_()));
        }
    }

    private Blocks() {
    }

    private static Block register(String name, Block block) {
        return Registry.m_122965_(BuiltInRegistries.f_256975_, new ResourceLocation(name), block);
    }
}
