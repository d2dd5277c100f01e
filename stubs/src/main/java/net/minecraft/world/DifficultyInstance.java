// Stand-in for Minecraft 1.20.1's DifficultyInstance: the difficulty that applies at a place and time.
package net.minecraft.world;

public class DifficultyInstance {
    public DifficultyInstance(Difficulty base, long dayTime) {
    }
}
