// Stand-in for Minecraft 1.20.1's MobEffects (Mojang name, SRG members): the vanilla effects the mod names.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("effect.minecraft.slowness");
    public static final MobEffect f_19614_ = new MobEffect("effect.minecraft.poison");

    private MobEffects() {
    }
}
