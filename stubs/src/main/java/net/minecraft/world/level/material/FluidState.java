// Stand-in for Minecraft 1.20.1's FluidState (SRG members): the fluid in one block; here always a full source
// or nothing.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public final class FluidState {
    private final Fluid type;

    FluidState(Fluid type) {
        this.type = type;
    }

    public boolean m_76178_() {
        return type == Fluids.f_76191_;
    }

    /** A source block: any fluid that is there at all. */
    public boolean m_76170_() {
        return !m_76178_();
    }

    public boolean m_205070_(TagKey<Fluid> tag) {
        return type.m_205067_(tag);
    }
}
