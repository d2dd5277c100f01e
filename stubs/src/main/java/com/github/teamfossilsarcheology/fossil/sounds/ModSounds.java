// Stand-in for Fossils and Archeology Revival's ModSounds: its sound events, registered under fossil:<name>.
package com.github.teamfossilsarcheology.fossil.sounds;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;

/**
 * Each sound event is registered in the built-in sound registry under fossil:<name> while the
 * class initializes, built from that same location, and its supplier returns that one instance.
 */
public final class ModSounds {
    public static final Supplier<SoundEvent> ALLOSAURUS_AMBIENT = register("allosaurus_ambient");
    public static final Supplier<SoundEvent> ALLOSAURUS_DEATH = register("allosaurus_death");
    public static final Supplier<SoundEvent> ALLOSAURUS_HURT = register("allosaurus_hurt");
    public static final Supplier<SoundEvent> ARTHROPLEURA_AMBIENT = register("arthropleura_ambient");
    public static final Supplier<SoundEvent> ARTHROPLEURA_DEATH = register("arthropleura_death");
    public static final Supplier<SoundEvent> ARTHROPLEURA_HURT = register("arthropleura_hurt");
    public static final Supplier<SoundEvent> COMPSOGNATHUS_AMBIENT = register("compsognathus_ambient");
    public static final Supplier<SoundEvent> COMPSOGNATHUS_DEATH = register("compsognathus_death");
    public static final Supplier<SoundEvent> COMPSOGNATHUS_HURT = register("compsognathus_hurt");
    public static final Supplier<SoundEvent> CONFUCIUSORNIS_AMBIENT = register("confuciusornis_ambient");
    public static final Supplier<SoundEvent> CONFUCIUSORNIS_DEATH = register("confuciusornis_death");
    public static final Supplier<SoundEvent> CONFUCIUSORNIS_HURT = register("confuciusornis_hurt");
    public static final Supplier<SoundEvent> DEINONYCHUS_AMBIENT = register("deinonychus_ambient");
    public static final Supplier<SoundEvent> DEINONYCHUS_DEATH = register("deinonychus_death");
    public static final Supplier<SoundEvent> DEINONYCHUS_HURT = register("deinonychus_hurt");
    public static final Supplier<SoundEvent> DIPLODOCUS_AMBIENT = register("diplodocus_ambient");
    public static final Supplier<SoundEvent> DIPLODOCUS_DEATH = register("diplodocus_death");
    public static final Supplier<SoundEvent> DIPLODOCUS_HURT = register("diplodocus_hurt");
    public static final Supplier<SoundEvent> EDAPHOSAURUS_AMBIENT = register("edaphosaurus_ambient");
    public static final Supplier<SoundEvent> EDAPHOSAURUS_DEATH = register("edaphosaurus_death");
    public static final Supplier<SoundEvent> EDAPHOSAURUS_HURT = register("edaphosaurus_hurt");
    public static final Supplier<SoundEvent> ELASMOTHERIUM_AMBIENT = register("elasmotherium_ambient");
    public static final Supplier<SoundEvent> ELASMOTHERIUM_DEATH = register("elasmotherium_death");
    public static final Supplier<SoundEvent> ELASMOTHERIUM_HURT = register("elasmotherium_hurt");
    public static final Supplier<SoundEvent> HENODUS_AMBIENT = register("henodus_ambient");
    public static final Supplier<SoundEvent> LIOPLEURODON_AMBIENT_INSIDE = register("liopleurodon_ambient_inside");
    public static final Supplier<SoundEvent> LIOPLEURODON_AMBIENT_OUTSIDE = register("liopleurodon_ambient_outside");
    public static final Supplier<SoundEvent> LIOPLEURODON_DEATH = register("liopleurodon_death");
    public static final Supplier<SoundEvent> LIOPLEURODON_HURT = register("liopleurodon_hurt");
    public static final Supplier<SoundEvent> MEGALANIA_AMBIENT = register("megalania_ambient");
    public static final Supplier<SoundEvent> MEGALANIA_DEATH = register("megalania_death");
    public static final Supplier<SoundEvent> MEGALANIA_HURT = register("megalania_hurt");
    public static final Supplier<SoundEvent> MOSASAURUS_AMBIENT_INSIDE = register("mosasaurus_ambient_inside");
    public static final Supplier<SoundEvent> MOSASAURUS_AMBIENT_OUTSIDE = register("mosasaurus_ambient_outside");
    public static final Supplier<SoundEvent> MOSASAURUS_DEATH = register("mosasaurus_death");
    public static final Supplier<SoundEvent> MOSASAURUS_HURT = register("mosasaurus_hurt");
    public static final Supplier<SoundEvent> MUSIC_MATING = register("music_mating");
    public static final Supplier<SoundEvent> PACHYCEPHALOSAURUS_AMBIENT = register("pachycephalosaurus_ambient");
    public static final Supplier<SoundEvent> PACHYCEPHALOSAURUS_DEATH = register("pachycephalosaurus_death");
    public static final Supplier<SoundEvent> PACHYCEPHALOSAURUS_HURT = register("pachycephalosaurus_hurt");
    public static final Supplier<SoundEvent> PARASAUROLOPHUS_AMBIENT = register("parasaurolophus_ambient");
    public static final Supplier<SoundEvent> PARASAUROLOPHUS_DEATH = register("parasaurolophus_death");
    public static final Supplier<SoundEvent> PARASAUROLOPHUS_HURT = register("parasaurolophus_hurt");
    public static final Supplier<SoundEvent> PTERANODON_AMBIENT = register("pteranodon_ambient");
    public static final Supplier<SoundEvent> PTERANODON_DEATH = register("pteranodon_death");
    public static final Supplier<SoundEvent> PTERANODON_HURT = register("pteranodon_hurt");
    public static final Supplier<SoundEvent> SMILODON_AMBIENT = register("smilodon_ambient");
    public static final Supplier<SoundEvent> SMILODON_DEATH = register("smilodon_death");
    public static final Supplier<SoundEvent> SMILODON_HURT = register("smilodon_hurt");
    public static final Supplier<SoundEvent> SPINOSAURUS_AMBIENT = register("spinosaurus_ambient");
    public static final Supplier<SoundEvent> SPINOSAURUS_DEATH = register("spinosaurus_death");
    public static final Supplier<SoundEvent> SPINOSAURUS_HURT = register("spinosaurus_hurt");
    public static final Supplier<SoundEvent> STEGOSAURUS_AMBIENT = register("stegosaurus_ambient");
    public static final Supplier<SoundEvent> STEGOSAURUS_DEATH = register("stegosaurus_death");
    public static final Supplier<SoundEvent> STEGOSAURUS_HURT = register("stegosaurus_hurt");
    public static final Supplier<SoundEvent> TIKTAALIK_AMBIENT = register("tiktaalik_ambient");
    public static final Supplier<SoundEvent> TIKTAALIK_DEATH = register("tiktaalik_death");
    public static final Supplier<SoundEvent> TIKTAALIK_HURT = register("tiktaalik_hurt");
    public static final Supplier<SoundEvent> TRICERATOPS_AMBIENT = register("triceratops_ambient");
    public static final Supplier<SoundEvent> TRICERATOPS_DEATH = register("triceratops_death");
    public static final Supplier<SoundEvent> TRICERATOPS_HURT = register("triceratops_hurt");

    private ModSounds() {
    }

    /** Registers the sound when this class loads; the supplier hands out that one event. */
    private static Supplier<SoundEvent> register(String name) {
        SoundEvent event = Registry.m_122965_(BuiltInRegistries.f_256894_, FossilMod.location(name),
                SoundEvent.m_262824_(FossilMod.location(name)));
        return () -> event;
    }
}
