// Stand-in for Minecraft 1.20.1's Item (Mojang name, SRG members).
package net.minecraft.world.item;

import net.minecraft.world.flag.FeatureFlagSet;

public class Item {
    private final int maxStackSize;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    public int m_41459_() {
        return maxStackSize;
    }

    public FeatureFlagSet m_245183_() {
        return FeatureFlagSet.m_246902_();
    }

    public static class Properties {
        int maxStackSize = 64;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
