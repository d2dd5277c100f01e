// Stand-in for Minecraft 1.20.1's FeatureFlagSet: the feature flags an element needs; here only the empty set.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    private static final FeatureFlagSet EMPTY = new FeatureFlagSet();

    private FeatureFlagSet() {
    }

    public static FeatureFlagSet m_246902_() {
        return EMPTY;
    }
}
