// Stand-in for Minecraft 1.20.1's SoundType (SRG field names): how a block sounds; no sound plays here.
package net.minecraft.world.level.block;

public class SoundType {
    /** METAL */
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.5F);

    public SoundType(float volume, float pitch) {
    }
}
