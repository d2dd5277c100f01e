// Stand-in for Minecraft 1.20.1's ParticleType: a kind of particle, named for printing.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;
    private final String name;

    protected ParticleType(boolean overrideLimiter, String name) {
        this.overrideLimiter = overrideLimiter;
        this.name = name;
    }

    public boolean m_123742_() {
        return overrideLimiter;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
