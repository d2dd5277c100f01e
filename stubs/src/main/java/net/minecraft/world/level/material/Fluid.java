// Stand-in for Minecraft 1.20.1's Fluid (SRG members): a kind of fluid and the tags it is in.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class Fluid {
    private final Set<TagKey<Fluid>> tags;
    private final FluidState defaultFluidState;

    public Fluid(Set<TagKey<Fluid>> tags) {
        this.tags = Set.copyOf(tags);
        this.defaultFluidState = new FluidState(this);
    }

    public final FluidState m_76145_() {
        return defaultFluidState;
    }

    public boolean m_205067_(TagKey<Fluid> tag) {
        return tags.contains(tag);
    }
}
