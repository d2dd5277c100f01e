/*
 * Appends this mod's skeletons to the Expanded Fossils skeleton picker after its buildCatalogue
 * runs. The screen's fossilKind enum name selects the entries: TAR adds one, BIO adds two, and any
 * other kind adds none. Each entry is created reflectively and skipped if its key is already
 * listed. Any failure is logged and the picker keeps its native list.
 */
package com.raltavex.mixin;

import com.mojang.logging.LogUtils;
import com.raltavex.RaltavexMod;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.world.entity.EntityType;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lists this mod's skeletons in Expanded Fossils' skeleton picker.
 *
 * {@code Option} is bound through its six-parameter constructor
 * ({@code key, label, Habitat, Origin, null, entityType}) by reflection rather
 * than naming the private type, and the {@code Habitat}/{@code Origin} enum
 * constants are resolved by name.
 */
@Mixin(targets = "com.ariseq.expandedfossils.gui.EFSkeletonSelectionScreen", remap = false)
public abstract class ExpandedSelectorCatalogueMixin {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Binary names with $ for nested classes, as Class.forName needs; they must match the target
     * screen's inner types exactly.
     */
    private static final String OPTION = "com.ariseq.expandedfossils.gui.EFSkeletonSelectionScreen$Option";
    private static final String HABITAT = "com.ariseq.expandedfossils.gui.EFSkeletonSelectionScreen$Habitat";
    private static final String ORIGIN = "com.ariseq.expandedfossils.gui.EFSkeletonSelectionScreen$Origin";

    /**
     * The picker's own list, mutated in place by raltavex$add.
     */
    @Shadow
    private List<Object> catalogue;

    @Inject(method = "buildCatalogue", at = @At("TAIL"), remap = false)
    private void raltavex$addAddonSkeletons(CallbackInfo ci) {
        try {
            // An unreadable kind comes back as "", so no branch matches and nothing is added.
            String kind = raltavex$kindName();
            // Which skeletons are added depends on the screen's fossil kind.
            if ("TAR".equals(kind)) {
                // The ts: prefix is what ExpandedSelectorRenderMixin uses to badge and preview
                // these rows.
                raltavex$add("ts:leptictidium", "Leptictidium", "LAND",
                    RaltavexMod.LEPTICTIDIUM_SKELETON_DISPLAY.get());
            } else if ("BIO".equals(kind)) {
                raltavex$add("ts:kronosaurus", "Kronosaurus", "MARINE",
                    RaltavexMod.KRONOSAURUS_SKELETON_DISPLAY.get());
                raltavex$add("ts:corythosaurus", "Corythosaurus", "LAND",
                    RaltavexMod.CORYTHOSAURUS_SKELETON_DISPLAY.get());
            }
        } catch (Throwable error) {
            // Throwable also covers a registry supplier's get failing, so the screen still opens.
            LOGGER.warn("Could not add the add-on skeletons to the Expanded Fossils picker", error);
        }
    }

    private String raltavex$kindName() {
        try {
            // getClass() is the target screen at runtime; getDeclaredField does not search
            // superclasses.
            Field field = getClass().getDeclaredField("fossilKind");
            field.setAccessible(true);
            Object value = field.get(this);
            // A null or non-enum value yields "".
            return value instanceof Enum<?> enumValue ? enumValue.name() : "";
        } catch (ReflectiveOperationException | RuntimeException error) {
            return "";
        }
    }

    private void raltavex$add(String key, String displayName, String habitatName,
            EntityType<?> entityType) throws ReflectiveOperationException {
        // Matching by key makes a repeated buildCatalogue call add no duplicates.
        for (Object opt : catalogue) {
            Method keyMethod = opt.getClass().getMethod("key");
            if (key.equals(keyMethod.invoke(opt))) {
                return; // already present
            }
        }

        Class<?> optionClass = Class.forName(OPTION);
        Object habitat = raltavex$constant(HABITAT, habitatName);
        // Every added entry gets the EF origin.
        Object origin = raltavex$constant(ORIGIN, "EF");

        Constructor<?> ctor = null;
        // The first six-parameter constructor is taken; getDeclaredConstructors has no guaranteed
        // order.
        for (Constructor<?> c : optionClass.getDeclaredConstructors()) {
            if (c.getParameterCount() == 6) {
                ctor = c;
                break;
            }
        }
        // If no constructor has six parameters, the entry is silently left out.
        if (ctor == null) {
            return;
        }
        ctor.setAccessible(true);
        // Arguments follow the constructor order key, label, habitat, origin, null, entityType.
        catalogue.add(ctor.newInstance(key, displayName, habitat, origin, null, entityType));
    }

    private static Object raltavex$constant(String enumClass, String name) throws ClassNotFoundException {
        Class<?> type = Class.forName(enumClass);
        Object[] constants = type.getEnumConstants();
        // For a class that is not an enum, getEnumConstants returns null and this loop throws,
        // which the caller's handler logs. An unknown name such as "LAND" missing from the enum
        // yields its first constant.
        for (Object constant : constants) {
            if (((Enum<?>) constant).name().equals(name)) {
                return constant;
            }
        }
        // Fall back to the first constant.
        return constants[0];
    }
}
