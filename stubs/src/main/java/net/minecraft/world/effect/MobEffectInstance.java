// Stand-in for Minecraft 1.20.1's MobEffectInstance (Mojang name, SRG members): an effect with duration and level.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
    }

    public MobEffect m_19544_() {
        return effect;
    }

    public int m_19557_() {
        return duration;
    }

    /** Counts one tick down; false once the effect has run out. */
    public boolean tickDown() {
        if (duration > 0) {
            duration--;
        }
        return duration > 0;
    }
}
