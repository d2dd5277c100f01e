// Stand-in for Minecraft 1.20.1's ParticleType: a kind of particle, named for printing.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    private final String name;

    protected ParticleType(boolean overrideLimiter, String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
