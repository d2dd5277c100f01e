// Stand-in for Minecraft 1.20.1's DifficultyInstance: the difficulty that applies at a place and time.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    /** The effective value grows from 0.75 to 1.0 times the base over the first days of the world. */
    public DifficultyInstance(Difficulty base, long dayTime) {
        this.base = base;
        float ramp = Math.max(0.0F, Math.min(1.0F, (dayTime - 72000.0F) / 1440000.0F));
        this.effectiveDifficulty = base == Difficulty.PEACEFUL ? 0.0F : base.m_19028_() * (0.75F + ramp * 0.25F);
    }

    public Difficulty m_19048_() {
        return base;
    }

    public float m_19056_() {
        return effectiveDifficulty;
    }
}
