/*
 * Adds behaviour to the Fossils Dinopedia screen through one injection and five redirects, all
 * keyed off the shadowed entity field. renderFirstPage gets four hooks: a tail injection draws a
 * pregnancy percentage for Prehistoric animals, and a redirect of the native embryo-progress call
 * serves every other Animal. loadBio has its bio key swapped for this mod's species. The remaining
 * renderFirstPage redirects rewrite egg entity names and blank the NO_SLEEP activity label and
 * description. The progress code paths split by Prehistoric versus other animals, so each animal
 * takes one of them.
 */
package com.raltavex.mixin;

import com.github.teamfossilsarcheology.fossil.capabilities.ModCapabilities;
import com.github.teamfossilsarcheology.fossil.config.FossilConfig;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfoAI;
import com.raltavex.entity.Acrocanthosaurus;
import com.raltavex.entity.Alaskacephale;
import com.raltavex.entity.Andrewsarchus;
import com.raltavex.entity.Baryonyx;
import com.raltavex.entity.BisonLatifrons;
import com.raltavex.entity.Dakotaraptor;
import com.raltavex.entity.HydrodamalisGigas;
import com.raltavex.entity.Kronosaurus;
import com.raltavex.entity.Leptictidium;
import com.raltavex.entity.Majungasaurus;
import com.raltavex.entity.Miracinonyx;
import com.raltavex.entity.Polycotylus;
import com.raltavex.entity.Sacabambaspis;
import com.raltavex.entity.Scipionyx;
import com.raltavex.entity.Raltavex;
import com.raltavex.entity.Thylacine;
import com.raltavex.item.MammalSyringeItem;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adjusts the Dinopedia for this mod's animals: pregnancy progress from the
 * mammal syringe, bio keys for the add-on species, species names for eggs and
 * hidden "No Sleep" activity text.
 */
@Mixin(targets = "com.github.teamfossilsarcheology.fossil.client.gui.DinopediaScreen")
public class DinopediaScreenMixin {

    /**
     * The animal the screen is showing; each hook reads it, but only the egg-name redirect checks
     * it for null.
     */
    @Shadow(remap = false)
    private LivingEntity entity;

    /**
     * The pedia frame origin.
     */
    @Shadow(remap = false)
    private int leftPos;

    /**
     * Paired with leftPos; the pregnancy text is placed at an offset of 30 across and 95 down from
     * this origin.
     */
    @Shadow(remap = false)
    private int topPos;

    /**
     * Draws the pregnancy percentage for prehistoric animals, taken from the
     * syringe record or, failing that, from the embryo capability.
     */
    @Inject(method = "renderFirstPage", at = @At("TAIL"), remap = false)
    private void raltavex$showPregnancyProgress(GuiGraphics graphics, int mouseX, int mouseY,
                                                     CallbackInfo ci) {
        // Non-Prehistoric animals leave here; their progress goes through the getEmbryoProgress
        // redirect below.
        if (!(entity instanceof Prehistoric animal)) {
            return;
        }
        // A syringe record wins; null means the syringe holds nothing for this animal.
        Integer progress = MammalSyringeItem.getPregnancyProgressForDinopedia(animal);
        // The capability is read only when it reports an embryo, so an animal with neither source
        // keeps progress null.
        if (progress == null && ModCapabilities.hasEmbryo(animal)) {
            progress = ModCapabilities.getEmbryoProgress(animal);
        }
        // Null, zero or negative progress draws nothing.
        if (progress == null || progress <= 0) {
            return;
        }

        // Math.max keeps a config value of 0 or less from dividing by zero. Example with duration
        // 1000 and progress 333: 333 * 200 / 1000 = 66.6, which rounds to 67, and halving gives
        // 33.5. Progress above the duration is clamped, so it shows 100.
        int duration = Math.max(1, FossilConfig.getInt("pregnancyDuration"));
        // Percentage rounded to the nearest half.
        float percent = Math.round(Math.min(progress, duration) * 200f / duration) / 2f;
        Component pregnantText = Component.m_237110_("pedia.fossil.pregnantTime", new Object[]{percent});

        // Draws with the Minecraft font field at the frame offset, using the colour int and false
        // as given.
        graphics.m_280614_(Minecraft.m_91087_().f_91062_, pregnantText, leftPos + 30, topPos + 95, 10321511, false);
    }

    /**
     * Prehistoric animals get 0 here, since their progress is drawn by the
     * injection above; other animals get the syringe record if there is one,
     * otherwise their embryo progress.
     */
    @Redirect(method = "renderFirstPage",
            remap = false,
            at = @At(value = "INVOKE",
                    target = "Lcom/github/teamfossilsarcheology/fossil/capabilities/ModCapabilities;getEmbryoProgress(Lnet/minecraft/world/entity/animal/Animal;)I",
                    remap = false))
    private int raltavex$pregnancyProgress(Animal animal) {
        // The check is on the call's argument, not the shadow field, so any Prehistoric reaching
        // the native call yields 0.
        if (animal instanceof Prehistoric) {
            return 0;
        }
        // Unlike the injection, this fallback calls getEmbryoProgress without checking hasEmbryo
        // first.
        Integer recorded = MammalSyringeItem.getPregnancyProgressForDinopedia(animal);
        return recorded != null
                ? recorded
                : ModCapabilities.getEmbryoProgress(animal);
    }

    /**
     * Picks the bio key for this mod's species; everything else keeps
     * PrehistoricEntityInfo.resourceName. require = 0 keeps the mixin optional
     * if the read is not found.
     */
    @Redirect(method = "loadBio",
            remap = false,
            require = 0,
            at = @At(value = "FIELD",
                    target = "Lcom/github/teamfossilsarcheology/fossil/entity/prehistoric/base/PrehistoricEntityInfo;resourceName:Ljava/lang/String;",
                    remap = false))
    private String raltavex$bioKey(PrehistoricEntityInfo info) {
        // Checks run in order and the first match wins, so a class listed after one of its
        // supertypes would never be reached. The shadow entity decides the result; the info
        // argument is used only for the fallback.
        if (entity instanceof Andrewsarchus) {
            return "andrewsarchus";
        }
        if (entity instanceof Leptictidium) {
            return "leptictidium";
        }
        if (entity instanceof BisonLatifrons) {
            return "bisonlatifrons";
        }
        if (entity instanceof Miracinonyx) {
            return "miracinonyx";
        }
        if (entity instanceof Raltavex) {
            return "raltavex";
        }
        if (entity instanceof Kronosaurus) {
            // Kronosaurus, HydrodamalisGigas and Polycotylus get keys with a raltavex_ prefix; the
            // other species use their bare lowercase name.
            return "raltavex_kronosaurus";
        }
        if (entity instanceof HydrodamalisGigas) {
            return "raltavex_hydrodamalis";
        }
        if (entity instanceof Polycotylus) {
            return "raltavex_polycotylus";
        }
        if (entity instanceof Sacabambaspis) {
            return "sacabambaspis";
        }
        if (entity instanceof Majungasaurus) {
            return "majungasaurus";
        }
        if (entity instanceof Baryonyx) {
            return "baryonyx";
        }
        if (entity instanceof Thylacine) {
            return "thylacine";
        }
        if (entity instanceof Alaskacephale) {
            return "alaskacephale";
        }
        if (entity instanceof Acrocanthosaurus) {
            return "acrocanthosaurus";
        }
        if (entity instanceof Scipionyx) {
            return "scipionyx";
        }
        if (entity instanceof Dakotaraptor) {
            return "dakotaraptor";
        }
        // Any entity not matched keeps the bio key the screen would have read itself.
        return info.resourceName;
    }

    /**
     * For this mod's egg entities, show the species name instead of the egg
     * name ("entity.raltavex.<species>_egg[_entity]" becomes
     * "entity.raltavex.<species>").
     */
    @Redirect(method = "renderFirstPage",
            remap = false,
            require = 0,
            at = @At(value = "INVOKE",
                    target = "Ljava/util/function/Supplier;get()Ljava/lang/Object;",
                    remap = false))
    private Object raltavex$eggDisplayName(Supplier<?> displayName) {
        // Every Supplier.get call in renderFirstPage lands here, so any case that is not an egg
        // must return displayName.get() unchanged.
        if (this.entity != null) {
            String entityPrefix = "entity.raltavex.";
            String entityKey = this.entity.m_6095_().m_20675_();
            // Only description ids under entity.raltavex. are rewritten; other mods' eggs keep
            // their own name.
            if (entityKey.startsWith(entityPrefix)) {
                String suffix = entityKey.substring(entityPrefix.length());
                String key = null;
                // Example: "entity.raltavex.foo_egg_entity" and
                // "entity.raltavex.foo_egg" both become "entity.raltavex.foo".
                if (suffix.endsWith("_egg_entity")) {
                    key = suffix.substring(0, suffix.length() - "_egg_entity".length());
                } else if (suffix.endsWith("_egg")) {
                    key = suffix.substring(0, suffix.length() - "_egg".length());
                }
                // An id such as "entity.raltavex._egg" strips to an empty key and falls back to
                // the normal name.
                if (key != null && !key.isEmpty()) {
                    return Component.m_237115_(entityPrefix + key);
                }
            }
        }
        // Reached for a null entity, for a foreign id, or when the suffix ends in neither
        // "_egg_entity" nor "_egg".
        return displayName.get();
    }

    /**
     * Hide the "No Sleep" Dinopedia text. Other activities keep their native
     * label.
     */
    @Redirect(method = "renderFirstPage",
            remap = false,
            at = @At(value = "INVOKE",
                    target = "Lcom/github/teamfossilsarcheology/fossil/entity/prehistoric/base/PrehistoricEntityInfoAI$Activity;getName()Lnet/minecraft/network/chat/Component;",
                    remap = false))
    private Component raltavex$hideActivityName(PrehistoricEntityInfoAI.Activity activity) {
        // Enum constants are compared by identity; NO_SLEEP gets the component from
        // Component.m_237119_ in place of its name.
        if (activity == PrehistoricEntityInfoAI.Activity.NO_SLEEP) {
            return Component.m_237119_();
        }
        return activity.getName();
    }

    /**
     * Hide the "No Sleep" description as well.
     */
    @Redirect(method = "renderFirstPage",
            remap = false,
            at = @At(value = "INVOKE",
                    target = "Lcom/github/teamfossilsarcheology/fossil/entity/prehistoric/base/PrehistoricEntityInfoAI$Activity;getDescription()Lnet/minecraft/network/chat/Component;",
                    remap = false))
    private Component raltavex$hideActivityDescription(PrehistoricEntityInfoAI.Activity activity) {
        // Must match the name redirect above so the label and the description of NO_SLEEP are both
        // replaced together.
        if (activity == PrehistoricEntityInfoAI.Activity.NO_SLEEP) {
            return Component.m_237119_();
        }
        return activity.getDescription();
    }
}
