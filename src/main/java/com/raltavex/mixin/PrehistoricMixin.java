/*
 * Redirects the read of PrehistoricEntityInfo.displayName inside Prehistoric's m_6071_. Add-on
 * species hand back a supplier of their own translatable name, while other mobs keep the info's
 * supplier.
 */
package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.raltavex.entity.Argentavis;
import com.raltavex.entity.Baryonyx;
import com.raltavex.entity.Corythosaurus;
import com.raltavex.entity.Gyrodus;
import com.raltavex.entity.Heliobatis;
import com.raltavex.entity.Iniopteryx;
import com.raltavex.entity.Kronosaurus;
import com.raltavex.entity.Ornithoprion;
import com.raltavex.entity.Polycotylus;
import com.raltavex.entity.Sacabambaspis;
import com.raltavex.entity.Raltavex;
import com.raltavex.entity.Thalassodromeus;
import com.raltavex.entity.Thanatosdrakon;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Where Fossil's interaction handler reads the entity info's display name, add-on
 * species get their own translated name instead.
 */
@Mixin(targets = "com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric")
public abstract class PrehistoricMixin {

    /**
     * Because this targets a field read, only the display name accessed in m_6071_ changes. Reads
     * of displayName elsewhere keep the info's value.
     */
    @Redirect(method = "m_6071_",
              at = @At(value = "FIELD",
                       target = "Lcom/github/teamfossilsarcheology/fossil/entity/prehistoric/base/PrehistoricEntityInfo;"
                               + "displayName:Ljava/util/function/Supplier;"))
    private Supplier<Component> raltavex$tamedDisplayName(PrehistoricEntityInfo info) {
        // Widening to Object lets instanceof test against the add-on entity classes, which are
        // unrelated to the mixin class's type at compile time.
        Object self = this;
        // The checks run top to bottom and the first match wins. Each returns a supplier of a
        // translatable component keyed entity.raltavex.<species>; for example, Kronosaurus gives
        // entity.raltavex.kronosaurus.
        if (self instanceof Kronosaurus) {
            return () -> Component.m_237115_("entity.raltavex.kronosaurus");
        }
        if (self instanceof Polycotylus) {
            return () -> Component.m_237115_("entity.raltavex.polycotylus");
        }
        if (self instanceof Raltavex) {
            return () -> Component.m_237115_("entity.raltavex.raltavex");
        }
        if (self instanceof Sacabambaspis) {
            return () -> Component.m_237115_("entity.raltavex.sacabambaspis");
        }
        if (self instanceof Corythosaurus) {
            return () -> Component.m_237115_("entity.raltavex.corythosaurus");
        }
        if (self instanceof Gyrodus) {
            return () -> Component.m_237115_("entity.raltavex.gyrodus");
        }
        if (self instanceof Heliobatis) {
            return () -> Component.m_237115_("entity.raltavex.heliobatis");
        }
        if (self instanceof Ornithoprion) {
            return () -> Component.m_237115_("entity.raltavex.ornithoprion");
        }
        if (self instanceof Iniopteryx) {
            return () -> Component.m_237115_("entity.raltavex.iniopteryx");
        }
        if (self instanceof Thanatosdrakon) {
            return () -> Component.m_237115_("entity.raltavex.thanatosdrakon");
        }
        if (self instanceof Thalassodromeus) {
            return () -> Component.m_237115_("entity.raltavex.thalassodromeus");
        }
        if (self instanceof Argentavis) {
            return () -> Component.m_237115_("entity.raltavex.argentavis");
        }
        // A new species needs its own branch with its key, placed before the fallback below.
        if (self instanceof Baryonyx) {
            return () -> Component.m_237115_("entity.raltavex.baryonyx");
        }
        // Any other mob gets the same supplier it would have read without the redirect, taken from
        // the info object whose field was read.
        return info.displayName();
    }
}
