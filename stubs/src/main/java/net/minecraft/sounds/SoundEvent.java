// Stand-in for Minecraft 1.20.1's SoundEvent (Mojang name, SRG members): a sound named by id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location, float range, boolean newSystem) {
        this.location = location;
    }

    /** A sound heard up to 16 blocks, or further when played louder. */
    public static SoundEvent m_262824_(ResourceLocation location) {
        return new SoundEvent(location, 16.0F, false);
    }

    @Override
    public String toString() {
        return "SoundEvent[" + location + "]";
    }
}
