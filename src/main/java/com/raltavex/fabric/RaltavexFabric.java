package com.raltavex.fabric;

import com.raltavex.RaltavexMod;

import net.fabricmc.api.ModInitializer;

/**
 * Fabric common entry point. All shared setup is delegated to RaltavexMod.init().
 */
public class RaltavexFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        RaltavexMod.init();
    }
}
