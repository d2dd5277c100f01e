// Stand-in for Fossils and Archeology Revival's FossilMod: the mod id, its logger and ids in its namespace.
package com.github.teamfossilsarcheology.fossil;

import net.minecraft.resources.ResourceLocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FossilMod {
    public static final String MOD_ID = "fossil";
    public static final Logger LOGGER = LoggerFactory.getLogger("Fossil");

    private FossilMod() {
    }

    public static ResourceLocation location(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
