// Stand-in for Minecraft 1.20.1's SoundSource: the volume category a sound plays in.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS("block"),
    NEUTRAL("neutral");

    SoundSource(String name) {
    }
}
