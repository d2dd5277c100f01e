// Stand-in for Minecraft 1.20.1's ParticleTypes (SRG field names): the particle kinds the mod spawns.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /** HEART */
    public static final SimpleParticleType f_123750_ = new SimpleParticleType(false, "heart");
    /** ITEM */
    public static final ParticleType<ItemParticleOption> f_123752_ = new ParticleType<>(false, "item");
    /** HAPPY_VILLAGER */
    public static final SimpleParticleType f_123762_ = new SimpleParticleType(false, "happy_villager");
    /** POOF */
    public static final SimpleParticleType f_123796_ = new SimpleParticleType(false, "poof");

    private ParticleTypes() {
    }
}
