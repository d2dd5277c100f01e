// Stand-in for Minecraft 1.20.1's SoundEvents (SRG field names): the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only these ten sounds, whereas the real class registers every vanilla sound.
 */
public final class SoundEvents {
    public static final SoundEvent f_11711_ = register("entity.generic.eat");
    public static final SoundEvent f_11752_ = register("entity.turtle.egg_crack");
    public static final SoundEvent f_11770_ = register("item.bottle.fill");
    public static final SoundEvent f_11779_ = register("item.bucket.empty_fish");
    public static final SoundEvent f_11944_ = register("entity.chicken.egg");
    public static final SoundEvent f_11973_ = register("item.book.put");
    public static final SoundEvent f_12019_ = register("entity.item.pickup");
    public static final SoundEvent f_12344_ = register("entity.sheep.shear");
    public static final SoundEvent f_12423_ = register("block.stone.place");
    public static final SoundEvent f_12535_ = register("entity.turtle.egg_hatch");

    private SoundEvents() {
    }

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation(name);
        return Registry.m_122965_(BuiltInRegistries.f_256894_, id, SoundEvent.m_262824_(id));
    }
}
