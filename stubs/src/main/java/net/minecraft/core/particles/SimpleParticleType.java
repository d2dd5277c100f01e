// Stand-in for Minecraft 1.20.1's SimpleParticleType: a particle type with no options of its own.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter, String name) {
        super(overrideLimiter, name);
    }
}
