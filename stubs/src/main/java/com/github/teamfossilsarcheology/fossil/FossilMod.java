// Stand-in for Fossils and Archeology Revival's FossilMod: the mod id, its logger and ids in its namespace.
package com.github.teamfossilsarcheology.fossil;

import com.github.teamfossilsarcheology.fossil.block.ModBlocks;
import com.github.teamfossilsarcheology.fossil.block.entity.ModBlockEntities;
import com.github.teamfossilsarcheology.fossil.client.ClientInit;
import com.github.teamfossilsarcheology.fossil.entity.ModEntities;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.github.teamfossilsarcheology.fossil.recipe.ModRecipes;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import net.minecraft.resources.ResourceLocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FossilMod {
    public static final String MOD_ID = "fossil";
    public static final Logger LOGGER = LoggerFactory.getLogger("Fossil");

    private FossilMod() {
    }

    /**
     * Fossils' start, as its loader entrypoint runs it before the add-ons': its items, blocks,
     * block entities, entity types and recipe types get registered.
     */
    public static void init() {
        // Reading one entry of each class makes the class register all of its entries.
        LOGGER.debug("Fossils registered {}, {}, {}, {}, {} and {} with the others of their kind",
                ModItems.DINOPEDIA.get(), ModBlocks.FEEDER, ModBlockEntities.FEEDER, ModEntities.SKELETON.get(),
                ModRecipes.ANALYZER_TYPE.get(), ModSounds.ALLOSAURUS_AMBIENT.get());
    }

    /** Fossils' client start: its client event handlers. */
    public static void initClient() {
        ClientInit.registerEventHandlers();
    }

    public static ResourceLocation location(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
